/*
 * Serializable record of one product line in an order, holding product identity, the chosen
 * quantity type, the required count or weight, selling and cost prices, a status and a delivery
 * date. It has the same line fields as Cart plus STORE_ID and COST_PRICE. Every accessor only
 * stores or returns its own field; nothing is derived or checked.
 */
package www.mwt.com.mamulkart.model;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing members
 * makes older serialized copies unreadable.
 */
public class OrderDetails implements Serializable {
    /**
     * These fields are package-private, so code in this package can set them without the setters;
     * only DELIVERY_DATE is private.
     */
    String ORDER_ID,ORDER_PRODUCT_ID,PRODUCT_ID,PRODUCT_DESC,PRODUCT_IMAGE,PRODUCT_NAME,PINCODE,
            SELECTED_QTY_TYPE_ITEM,STORE_ID,categoryId;

    /**
     * These ints default to 0 when unset; REQUIRED_QTY is kept apart from REQUIRED_WEIGHT, and
     * nothing here picks which one applies.
     */
    int SELECTED_QTY_TYPE,REQUIRED_QTY,ROW_COUNT,STATUS,UNIT_TYPE;
    /**
     * Boxed Doubles start as null, and unboxing one before it is set throws NullPointerException;
     * TOTAL_PRICE is not recomputed from PRODUCT_PRICE or the quantity.
     */
    Double TOTAL_PRICE,PRODUCT_PRICE,REQUIRED_WEIGHT,COST_PRICE;

    private Date DELIVERY_DATE;

    /**
     * COST_PRICE is independent of PRODUCT_PRICE; nothing here compares them or derives a margin.
     */
    public Double getCOST_PRICE() {
        return COST_PRICE;
    }

    public void setCOST_PRICE(Double COST_PRICE) {
        this.COST_PRICE = COST_PRICE;
    }

    /**
     * Returns the stored Date itself, so mutating it changes this line too; Cart names the same
     * value delivery_Date, so copying between the two classes must map the two names.
     */
    public Date getDELIVERY_DATE() {
        return DELIVERY_DATE;
    }

    public void setDELIVERY_DATE(Date DELIVERY_DATE) {
        this.DELIVERY_DATE = DELIVERY_DATE;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getORDER_PRODUCT_ID() {
        return ORDER_PRODUCT_ID;
    }

    public void setORDER_PRODUCT_ID(String ORDER_PRODUCT_ID) {
        this.ORDER_PRODUCT_ID = ORDER_PRODUCT_ID;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getPRODUCT_DESC() {
        return PRODUCT_DESC;
    }

    public void setPRODUCT_DESC(String PRODUCT_DESC) {
        this.PRODUCT_DESC = PRODUCT_DESC;
    }

    public String getPRODUCT_IMAGE() {
        return PRODUCT_IMAGE;
    }

    public void setPRODUCT_IMAGE(String PRODUCT_IMAGE) {
        this.PRODUCT_IMAGE = PRODUCT_IMAGE;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getPINCODE() {
        return PINCODE;
    }

    public void setPINCODE(String PINCODE) {
        this.PINCODE = PINCODE;
    }

    public String getSELECTED_QTY_TYPE_ITEM() {
        return SELECTED_QTY_TYPE_ITEM;
    }

    public void setSELECTED_QTY_TYPE_ITEM(String SELECTED_QTY_TYPE_ITEM) {
        this.SELECTED_QTY_TYPE_ITEM = SELECTED_QTY_TYPE_ITEM;
    }

    public int getSELECTED_QTY_TYPE() {
        return SELECTED_QTY_TYPE;
    }

    public void setSELECTED_QTY_TYPE(int SELECTED_QTY_TYPE) {
        this.SELECTED_QTY_TYPE = SELECTED_QTY_TYPE;
    }

    public int getREQUIRED_QTY() {
        return REQUIRED_QTY;
    }

    public void setREQUIRED_QTY(int REQUIRED_QTY) {
        this.REQUIRED_QTY = REQUIRED_QTY;
    }

    public int getROW_COUNT() {
        return ROW_COUNT;
    }

    public void setROW_COUNT(int ROW_COUNT) {
        this.ROW_COUNT = ROW_COUNT;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getUNIT_TYPE() {
        return UNIT_TYPE;
    }

    public void setUNIT_TYPE(int UNIT_TYPE) {
        this.UNIT_TYPE = UNIT_TYPE;
    }

    public Double getTOTAL_PRICE() {
        return TOTAL_PRICE;
    }

    public void setTOTAL_PRICE(Double TOTAL_PRICE) {
        this.TOTAL_PRICE = TOTAL_PRICE;
    }

    public Double getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public void setPRODUCT_PRICE(Double PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public Double getREQUIRED_WEIGHT() {
        return REQUIRED_WEIGHT;
    }

    public void setREQUIRED_WEIGHT(Double REQUIRED_WEIGHT) {
        this.REQUIRED_WEIGHT = REQUIRED_WEIGHT;
    }

    public String getSTORE_ID() {
        return STORE_ID;
    }

    public void setSTORE_ID(String STORE_ID) {
        this.STORE_ID = STORE_ID;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
