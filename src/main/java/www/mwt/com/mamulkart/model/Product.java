/*
 * Holds one catalog item's data as plain mutable fields reached through getter and setter pairs,
 * with no logic of its own: each setter stores its argument as given and each getter returns the
 * stored value. Besides descriptive and pricing data, the same object carries per-item order
 * state: required quantity, selected quantity type and a stock flag. Only the implicit no-argument
 * constructor exists, so a new instance starts with null strings, lists, dates and Double prices,
 * zero ints and false until setters run.
 */
package www.mwt.com.mamulkart.model;

import java.util.Date;
import java.util.List;

/**
 * Fields have package access, so other classes in this package can read or write them directly and
 * bypass the setters; renaming a field keeps the accessors working but breaks such direct uses.
 */
public class Product {

    /**
     * Id and PRODUCT_ID are separate fields with separate accessors, and nothing here keeps them
     * equal.
     */
    String Id,PRODUCT_ID,PRODUCT_NAME,TAMIL_PRODUCT_NAME,PRODUCT_DESC
            ,PRODUCT_IMG,CATEGORY_ID,SUB_CATEGORY_ID,SUB_CATEGORY
            ,PRODUCT_CODE,STORE_ID;
    Date PRICE_DATE;
    /**
     * Prices are boxed Double and may be null, as on a new object; unboxing a null one into a
     * double, for example in arithmetic, throws NullPointerException.
     */
    Double PRICE,UPDATED_PRICE,MRP_PRICE,COST_PRICE;
    /**
     * Primitive ints default to zero, so an AVAILABLE_QTY or STATUS of zero cannot be told apart
     * from one that was never set.
     */
    int PRODUCT_TYPE,STATUS,UNIT_TYPE,DISPLAY_PRIORITY,QTY_TYPE,DISP_QTY,AVAILABLE_QTY;
    /**
     * The four list fields are independent references; nothing in this class checks that their
     * sizes match or that their entries line up by index.
     */
    List<String> QTY_TYPE_LIST;
    List<Double> PRICE_LIST;
    List<Double> MRP_PRICE_LIST;
    List<Double> WEIGHTAGE_LIST;
    List<String> SEARCH_KEYWORDS;

    /**
     * REQUIRED_QTY and SELECTED_QTY_TYPE are stored unchecked, so negative values or values beyond
     * any list's size are accepted as given.
     */
    int REQUIRED_QTY,SELECTED_QTY_TYPE;
    /**
     * Under JavaBeans naming, the pair isStockAvailable()/setStockAvailable names a property
     * called stockAvailable, not isStockAvailable.
     */
    boolean isStockAvailable;

    public int getAVAILABLE_QTY() {
        return AVAILABLE_QTY;
    }

    public void setAVAILABLE_QTY(int AVAILABLE_QTY) {
        this.AVAILABLE_QTY = AVAILABLE_QTY;
    }

    public List<Double> getMRP_PRICE_LIST() {
        return MRP_PRICE_LIST;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list, or to the
     * one the getter returns, change this product too; the other list setters behave the same way.
     */
    public void setMRP_PRICE_LIST(List<Double> MRP_PRICE_LIST) {
        this.MRP_PRICE_LIST = MRP_PRICE_LIST;
    }

    public Double getMRP_PRICE() {
        return MRP_PRICE;
    }

    /**
     * MRP_PRICE and MRP_PRICE_LIST are kept separately, so setting one leaves the other unchanged.
     */
    public void setMRP_PRICE(Double MRP_PRICE) {
        this.MRP_PRICE = MRP_PRICE;
    }

    public Double getCOST_PRICE() {
        return COST_PRICE;
    }

    public void setCOST_PRICE(Double COST_PRICE) {
        this.COST_PRICE = COST_PRICE;
    }



    public String getSTORE_ID() {
        return STORE_ID;
    }

    public void setSTORE_ID(String STORE_ID) {
        this.STORE_ID = STORE_ID;
    }

    public int getSELECTED_QTY_TYPE() {
        return SELECTED_QTY_TYPE;
    }

    public void setSELECTED_QTY_TYPE(int SELECTED_QTY_TYPE) {
        this.SELECTED_QTY_TYPE = SELECTED_QTY_TYPE;
    }

    public String getSUB_CATEGORY_ID() {
        return SUB_CATEGORY_ID;
    }

    public void setSUB_CATEGORY_ID(String SUB_CATEGORY_ID) {
        this.SUB_CATEGORY_ID = SUB_CATEGORY_ID;
    }

    public int getDISP_QTY() {
        return DISP_QTY;
    }

    public void setDISP_QTY(int DISP_QTY) {
        this.DISP_QTY = DISP_QTY;
    }

    public List<String> getQTY_TYPE_LIST() {
        return QTY_TYPE_LIST;
    }

    public void setQTY_TYPE_LIST(List<String> QTY_TYPE_LIST) {
        this.QTY_TYPE_LIST = QTY_TYPE_LIST;
    }

    public List<Double> getPRICE_LIST() {
        return PRICE_LIST;
    }

    public void setPRICE_LIST(List<Double> PRICE_LIST) {
        this.PRICE_LIST = PRICE_LIST;
    }

    public List<Double> getWEIGHTAGE_LIST() {
        return WEIGHTAGE_LIST;
    }

    public void setWEIGHTAGE_LIST(List<Double> WEIGHTAGE_LIST) {
        this.WEIGHTAGE_LIST = WEIGHTAGE_LIST;
    }

    public int getQTY_TYPE() {
        return QTY_TYPE;
    }

    public void setQTY_TYPE(int QTY_TYPE) {
        this.QTY_TYPE = QTY_TYPE;
    }

    public int getREQUIRED_QTY() {
        return REQUIRED_QTY;
    }

    public void setREQUIRED_QTY(int REQUIRED_QTY) {
        this.REQUIRED_QTY = REQUIRED_QTY;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getSUB_CATEGORY() {
        return SUB_CATEGORY;
    }

    public void setSUB_CATEGORY(String SUB_CATEGORY) {
        this.SUB_CATEGORY = SUB_CATEGORY;
    }

    public Double getUPDATED_PRICE() {
        return UPDATED_PRICE;
    }

    public void setUPDATED_PRICE(Double UPDATED_PRICE) {
        this.UPDATED_PRICE = UPDATED_PRICE;
    }

    public boolean isStockAvailable() {
        return isStockAvailable;
    }

    /**
     * The parameter name differs from the field name, so the assignment reaches the field without
     * this.
     */
    public void setStockAvailable(boolean stockAvailable) {
        isStockAvailable = stockAvailable;
    }

    public String getId() {
        return Id;
    }

    /**
     * The parameter id differs from the field Id only by case, so the bare assignment targets the
     * field.
     */
    public void setId(String id) {
        Id = id;
    }

    public List<String> getSEARCH_KEYWORDS() {
        return SEARCH_KEYWORDS;
    }

    public void setSEARCH_KEYWORDS(List<String> SEARCH_KEYWORDS) {
        this.SEARCH_KEYWORDS = SEARCH_KEYWORDS;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getTAMIL_PRODUCT_NAME() {
        return TAMIL_PRODUCT_NAME;
    }

    public void setTAMIL_PRODUCT_NAME(String TAMIL_PRODUCT_NAME) {
        this.TAMIL_PRODUCT_NAME = TAMIL_PRODUCT_NAME;
    }

    public String getPRODUCT_DESC() {
        return PRODUCT_DESC;
    }

    public void setPRODUCT_DESC(String PRODUCT_DESC) {
        this.PRODUCT_DESC = PRODUCT_DESC;
    }

    /**
     * Returns the stored Date object itself, and Date is mutable, so a caller that changes it
     * changes this product's PRICE_DATE.
     */
    public Date getPRICE_DATE() {
        return PRICE_DATE;
    }

    public void setPRICE_DATE(Date PRICE_DATE) {
        this.PRICE_DATE = PRICE_DATE;
    }

    public String getPRODUCT_IMG() {
        return PRODUCT_IMG;
    }

    public void setPRODUCT_IMG(String PRODUCT_IMG) {
        this.PRODUCT_IMG = PRODUCT_IMG;
    }

    public Double getPRICE() {
        return PRICE;
    }

    public void setPRICE(Double PRICE) {
        this.PRICE = PRICE;
    }

    public int getPRODUCT_TYPE() {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(int PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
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

    public int getDISPLAY_PRIORITY() {
        return DISPLAY_PRIORITY;
    }

    public void setDISPLAY_PRIORITY(int DISPLAY_PRIORITY) {
        this.DISPLAY_PRIORITY = DISPLAY_PRIORITY;
    }
}
