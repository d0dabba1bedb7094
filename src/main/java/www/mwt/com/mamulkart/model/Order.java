/*
 * Serializable record of one placed order: who placed it and where it goes, its money totals, its
 * dates and status, and the payment and promo details tied to it. Each accessor reads or writes
 * exactly one field and nothing is computed, so totals, discount and payment amount stay
 * consistent only if the code that fills them keeps them so. Fields mix private and
 * package-private access, so classes in this package can change the package-private ones directly
 * without the setters.
 */
package www.mwt.com.mamulkart.model;

import com.google.firebase.firestore.GeoPoint;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and older serialized orders then fail to read.
 */
public class Order implements Serializable {

    private String ORDER_ID, USER_ID, PINCODE;
    private String ADDRESS, FLAT_NO, ROUTE,
            LANDMARK, DELIVERY_MOBILE, DELIVERY_NAME, DELIVERY_SLOT, DISP_ORDER_ID;
    /**
     * Boxed Doubles start as null, so reading one into a double before its setter runs throws
     * NullPointerException; treat null as not yet set rather than zero.
     */
    private Double GRAND_TOTAL, DELIVERY_CHARGE, SUB_TOTAL,
            DISCOUNT;
    /**
     * Each getter and setter passes the Date object itself, so mutating a returned date also
     * changes the order.
     */
    private Date UPDATED_DATE, ORDER_DATE, DELIVERY_DATE;
    /**
     * These ints default to 0 when unset, and nothing here limits their values to a range.
     */
    private int ORDER_STATUS, TOTAL_QTY, DISCOUNT_TYPE;
    /**
     * Null until set; the object is stored and returned as given.
     */
    private GeoPoint DELIVERY_LOCATION;

    /**
     * The accessors are isSMSSend() and setSMSSend(), so JavaBeans-style tools see a property
     * named SMSSend; it keeps its capitals because its first two letters are upper case.
     */
    private boolean isSMSSend;

    /**
     * These fields have no access modifier, so unlike the fields above they are package-private,
     * and code in this package can read or write them directly.
     */
    String RAZ_ORDER_ID,SERVER_ORDER_ID,STORE_ID,PROMO_CODE_ID,PROMO_CODE,
            PAY_CONTACT_NO,PAY_CONTACT_EMAIL,RAZ_PAY_ID,RAZ_SIGNATURE;
    /**
     * Starts false until setOFFER_APPLIED(true) is called; this class does not tie it to
     * PROMO_CODE or DISCOUNT.
     */
    boolean OFFER_APPLIED;
    /**
     * Stored separately from GRAND_TOTAL; nothing here copies one into the other, so the two can
     * differ.
     */
    Double PAYMENT_AMOUNT;
    /**
     * An int, so an unset payment method reads as 0 and cannot be told apart from a method stored
     * as 0.
     */
    int PAYMENT_METHOD;

    public Double getPAYMENT_AMOUNT() {
        return PAYMENT_AMOUNT;
    }

    public void setPAYMENT_AMOUNT(Double PAYMENT_AMOUNT) {
        this.PAYMENT_AMOUNT = PAYMENT_AMOUNT;
    }

    public boolean isOFFER_APPLIED() {
        return OFFER_APPLIED;
    }

    public void setOFFER_APPLIED(boolean OFFER_APPLIED) {
        this.OFFER_APPLIED = OFFER_APPLIED;
    }

    public String getSERVER_ORDER_ID() {
        return SERVER_ORDER_ID;
    }

    public void setSERVER_ORDER_ID(String SERVER_ORDER_ID) {
        this.SERVER_ORDER_ID = SERVER_ORDER_ID;
    }

    public String getRAZ_ORDER_ID() {
        return RAZ_ORDER_ID;
    }

    public void setRAZ_ORDER_ID(String RAZ_ORDER_ID) {
        this.RAZ_ORDER_ID = RAZ_ORDER_ID;
    }

    public GeoPoint getDELIVERY_LOCATION() {
        return DELIVERY_LOCATION;
    }

    public void setDELIVERY_LOCATION(GeoPoint DELIVERY_LOCATION) {
        this.DELIVERY_LOCATION = DELIVERY_LOCATION;
    }

    public int getPAYMENT_METHOD() {
        return PAYMENT_METHOD;
    }

    public void setPAYMENT_METHOD(int PAYMENT_METHOD) {
        this.PAYMENT_METHOD = PAYMENT_METHOD;
    }

    public String getPAY_CONTACT_NO() {
        return PAY_CONTACT_NO;
    }

    public void setPAY_CONTACT_NO(String PAY_CONTACT_NO) {
        this.PAY_CONTACT_NO = PAY_CONTACT_NO;
    }

    public String getPAY_CONTACT_EMAIL() {
        return PAY_CONTACT_EMAIL;
    }

    public void setPAY_CONTACT_EMAIL(String PAY_CONTACT_EMAIL) {
        this.PAY_CONTACT_EMAIL = PAY_CONTACT_EMAIL;
    }

    public String getRAZ_PAY_ID() {
        return RAZ_PAY_ID;
    }

    public void setRAZ_PAY_ID(String RAZ_PAY_ID) {
        this.RAZ_PAY_ID = RAZ_PAY_ID;
    }

    public String getRAZ_SIGNATURE() {
        return RAZ_SIGNATURE;
    }

    public void setRAZ_SIGNATURE(String RAZ_SIGNATURE) {
        this.RAZ_SIGNATURE = RAZ_SIGNATURE;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getSTORE_ID() {
        return STORE_ID;
    }

    public void setSTORE_ID(String STORE_ID) {
        this.STORE_ID = STORE_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getPINCODE() {
        return PINCODE;
    }

    public void setPINCODE(String PINCODE) {
        this.PINCODE = PINCODE;
    }

    public String getPROMO_CODE_ID() {
        return PROMO_CODE_ID;
    }

    public void setPROMO_CODE_ID(String PROMO_CODE_ID) {
        this.PROMO_CODE_ID = PROMO_CODE_ID;
    }

    public Double getSUB_TOTAL() {
        return SUB_TOTAL;
    }

    public void setSUB_TOTAL(Double SUB_TOTAL) {
        this.SUB_TOTAL = SUB_TOTAL;
    }

    public String getPROMO_CODE() {
        return PROMO_CODE;
    }

    public void setPROMO_CODE(String PROMO_CODE) {
        this.PROMO_CODE = PROMO_CODE;
    }

    public Double getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(Double DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public Double getDELIVERY_CHARGE() {
        return DELIVERY_CHARGE;
    }

    public void setDELIVERY_CHARGE(Double DELIVERY_CHARGE) {
        this.DELIVERY_CHARGE = DELIVERY_CHARGE;
    }

    /**
     * Returns the stored total as is; it is not recomputed from SUB_TOTAL, DELIVERY_CHARGE or
     * DISCOUNT when those setters run.
     */
    public Double getGRAND_TOTAL() {
        return GRAND_TOTAL;
    }

    public void setGRAND_TOTAL(Double GRAND_TOTAL) {
        this.GRAND_TOTAL = GRAND_TOTAL;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getFLAT_NO() {
        return FLAT_NO;
    }

    public void setFLAT_NO(String FLAT_NO) {
        this.FLAT_NO = FLAT_NO;
    }

    public String getROUTE() {
        return ROUTE;
    }

    public void setROUTE(String ROUTE) {
        this.ROUTE = ROUTE;
    }

    public String getLANDMARK() {
        return LANDMARK;
    }

    public void setLANDMARK(String LANDMARK) {
        this.LANDMARK = LANDMARK;
    }

    public String getDELIVERY_MOBILE() {
        return DELIVERY_MOBILE;
    }

    public void setDELIVERY_MOBILE(String DELIVERY_MOBILE) {
        this.DELIVERY_MOBILE = DELIVERY_MOBILE;
    }

    public String getDELIVERY_NAME() {
        return DELIVERY_NAME;
    }

    public void setDELIVERY_NAME(String DELIVERY_NAME) {
        this.DELIVERY_NAME = DELIVERY_NAME;
    }

    public String getDELIVERY_SLOT() {
        return DELIVERY_SLOT;
    }

    public void setDELIVERY_SLOT(String DELIVERY_SLOT) {
        this.DELIVERY_SLOT = DELIVERY_SLOT;
    }

    public Date getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public void setUPDATED_DATE(Date UPDATED_DATE) {
        this.UPDATED_DATE = UPDATED_DATE;
    }

    public Date getORDER_DATE() {
        return ORDER_DATE;
    }

    public void setORDER_DATE(Date ORDER_DATE) {
        this.ORDER_DATE = ORDER_DATE;
    }

    public Date getDELIVERY_DATE() {
        return DELIVERY_DATE;
    }

    public void setDELIVERY_DATE(Date DELIVERY_DATE) {
        this.DELIVERY_DATE = DELIVERY_DATE;
    }

    public int getORDER_STATUS() {
        return ORDER_STATUS;
    }

    /**
     * Accepts any int; no status transition is checked here.
     */
    public void setORDER_STATUS(int ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public int getTOTAL_QTY() {
        return TOTAL_QTY;
    }

    public void setTOTAL_QTY(int TOTAL_QTY) {
        this.TOTAL_QTY = TOTAL_QTY;
    }

    public String getDISP_ORDER_ID() {
        return DISP_ORDER_ID;
    }

    public void setDISP_ORDER_ID(String DISP_ORDER_ID) {
        this.DISP_ORDER_ID = DISP_ORDER_ID;
    }

    public int getDISCOUNT_TYPE() {
        return DISCOUNT_TYPE;
    }

    /**
     * Stored with no link to DISCOUNT; the meaning of each type number is left to the callers.
     */
    public void setDISCOUNT_TYPE(int DISCOUNT_TYPE) {
        this.DISCOUNT_TYPE = DISCOUNT_TYPE;
    }

    public boolean isSMSSend() {
        return isSMSSend;
    }

    public void setSMSSend(boolean SMSSend) {
        isSMSSend = SMSSend;
    }
}
