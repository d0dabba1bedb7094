/*
 * Serializable holder for one menu item with its price as text, a status and the ExtraAdon options
 * attached to it; accessors only store and return fields.
 */
package www.mwt.com.mamulkart.model;

import java.io.Serializable;
import java.util.List;

public class FoodMenu implements Serializable {
    String FoodMenuId;
    String Price, ProductName, ImageUrl;
    int Status;
    /**
     * This list is serialized with the item, which needs both the list implementation and each
     * ExtraAdon to be Serializable; the getter returns the stored list itself.
     */
    List<ExtraAdon> extraAdonList;

    public List<ExtraAdon> getExtraAdonList() {
        return extraAdonList;
    }

    public void setExtraAdonList(List<ExtraAdon> extraAdonList) {
        this.extraAdonList = extraAdonList;
    }

    public String getFoodMenuId() {
        return FoodMenuId;
    }

    public void setFoodMenuId(String foodMenuId) {
        FoodMenuId = foodMenuId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getStatus() {
        return Status;
    }

}
