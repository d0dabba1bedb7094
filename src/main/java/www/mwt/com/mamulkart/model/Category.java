/*
 * Mutable holder for one product category with its store link, delivery and display settings,
 * timestamps and the pincodes it serves; each accessor reads or writes one field with no checks or
 * derived values.
 */
package www.mwt.com.mamulkart.model;

import java.util.Date;
import java.util.List;

public class Category {

    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this category.
     */
    List<String> ALLOCATED_PINCODE;
    String Id, CATEGORY, CATEGORY_IMAGE,CATEGORY_ID,DELIVERY_DAYS,STORE_ID,CART;
    /**
     * Both ints default to 0 when never set.
     */
    int STATUS,TAB_POS;
    /**
     * The accessors are isVeg() and setVeg(), so JavaBeans-style tools name this property veg, not
     * isVeg.
     */
    boolean isVeg;

    public String getCART() {
        return CART;
    }

    public void setCART(String CART) {
        this.CART = CART;
    }

    public String getSTORE_ID() {
        return STORE_ID;
    }

    public void setSTORE_ID(String STORE_ID) {
        this.STORE_ID = STORE_ID;
    }

    public Date getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(Date CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public Date getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public void setUPDATED_DATE(Date UPDATED_DATE) {
        this.UPDATED_DATE = UPDATED_DATE;
    }

    /**
     * These fields are declared after their accessors; Java lets instance fields be used anywhere
     * in the class, so this placement has no effect.
     */
    Date CREATED_DATE,UPDATED_DATE;



    public int getTAB_POS() {
        return TAB_POS;
    }

    public void setTAB_POS(int TAB_POS) {
        this.TAB_POS = TAB_POS;
    }

    public String getDELIVERY_DAYS() {
        return DELIVERY_DAYS;
    }

    public void setDELIVERY_DAYS(String DELIVERY_DAYS) {
        this.DELIVERY_DAYS = DELIVERY_DAYS;
    }

    public boolean isVeg() {
        return isVeg;
    }

    public void setVeg(boolean veg) {
        isVeg = veg;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public String getCATEGORY_IMAGE() {
        return CATEGORY_IMAGE;
    }

    public void setCATEGORY_IMAGE(String CATEGORY_IMAGE) {
        this.CATEGORY_IMAGE = CATEGORY_IMAGE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public List<String> getALLOCATED_PINCODE() {
        return ALLOCATED_PINCODE;
    }

    public void setALLOCATED_PINCODE(List<String> ALLOCATED_PINCODE) {
        this.ALLOCATED_PINCODE = ALLOCATED_PINCODE;
    }
}
