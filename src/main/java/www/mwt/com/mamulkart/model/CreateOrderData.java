/*
 * Holds only an id string, which is null until setId is called.
 */
package www.mwt.com.mamulkart.model;

public class CreateOrderData {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
