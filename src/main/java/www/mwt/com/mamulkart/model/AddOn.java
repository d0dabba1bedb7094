/*
 * Mutable holder for one add-on: setters store each value exactly as given and getters hand it
 * back, with no checks or conversion.
 */
package www.mwt.com.mamulkart.model;

public class AddOn {
    /**
     * Price and QTY stay text, so any sum needs parsing first; unset strings read as null, and
     * Status reads as 0.
     */
    String ProductName, ImageURL, Price;
    int Status;
    String QTY;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }


    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

}
