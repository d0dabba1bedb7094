/*
 * Holds the order function's answer: an int status code and a CreateOrderData payload, each read
 * and written through plain getters and setters.
 */
package www.mwt.com.mamulkart.model;

/**
 * Answer of the order function, e.g. {"status":200,"data":{"id":"order_..."}}.
 */
public class CreateOrderResponse {
    int status;
    CreateOrderData data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CreateOrderData getData() {
        return data;
    }

    public void setData(CreateOrderData data) {
        this.data = data;
    }
}
