/*
 * Serializable holder for an extra add-on's text name, price and quantity, plus an integer limit.
 */
package www.mwt.com.mamulkart.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing members
 * breaks reading older serialized copies.
 */
public class ExtraAdon implements Serializable {

    String ProductName, Price, Qty;
    int Limit;

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }
}
