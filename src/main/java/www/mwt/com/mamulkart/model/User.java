/*
 * Holds one account's profile, delivery contact, address parts, device details and a geographic
 * point as a mutable bean whose getters return values unchanged and whose setters store them
 * unchanged. The LOCATION field uses the Firestore GeoPoint type, which ties this model to that
 * library. The counters and codes are primitive ints that start at zero and the flag starts false,
 * while strings, dates and the location start null until set.
 */
package www.mwt.com.mamulkart.model;

import com.google.firebase.firestore.GeoPoint;

import java.util.Date;

public class User {
    /**
     * The address is split over LANDMARK, FLAT_NO, ADDRESS1, AREA_NAME and PINCODE with no
     * combined form here; PINCODE and MOBILE are held as text, so leading zeros are kept and no
     * format is checked.
     */
    String UserId,NAME,EMAIL,MOBILE,DELIVERY_NAME,DELIVERY_CONTACT_NO,Token,Route,
            LANDMARK,FLAT_NO,ADDRESS1,AREA_NAME,PINCODE,MOBILE_MODEL,OS_VER,APP_VER;
    /**
     * CREATED_ON and LAST_LOGGED_IN are mutable Dates that are stored and returned by reference.
     */
    Date CREATED_ON,LAST_LOGGED_IN;
    int STATUS,TYPES_OF_USER,TOTAL_ORDER;
    /**
     * IsVeg is read through getIsVeg rather than isIsVeg; JavaBeans allows the get form for a
     * boolean, and this pair names the property isVeg.
     */
    boolean IsVeg;
    /**
     * A null LOCATION is accepted by the setter and returned by the getter as it is.
     */
    GeoPoint LOCATION;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getDELIVERY_NAME() {
        return DELIVERY_NAME;
    }

    public void setDELIVERY_NAME(String DELIVERY_NAME) {
        this.DELIVERY_NAME = DELIVERY_NAME;
    }

    public String getDELIVERY_CONTACT_NO() {
        return DELIVERY_CONTACT_NO;
    }

    public void setDELIVERY_CONTACT_NO(String DELIVERY_CONTACT_NO) {
        this.DELIVERY_CONTACT_NO = DELIVERY_CONTACT_NO;
    }

    public Date getCREATED_ON() {
        return CREATED_ON;
    }

    public void setCREATED_ON(Date CREATED_ON) {
        this.CREATED_ON = CREATED_ON;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getToken() {
        return Token;
    }

    /**
     * The parameter token differs from the field Token only by case, so the unqualified assignment
     * targets the field.
     */
    public void setToken(String token) {
        Token = token;
    }

    public Date getLAST_LOGGED_IN() {
        return LAST_LOGGED_IN;
    }

    public void setLAST_LOGGED_IN(Date LAST_LOGGED_IN) {
        this.LAST_LOGGED_IN = LAST_LOGGED_IN;
    }

    public boolean getIsVeg() {
        return IsVeg;
    }

    public void setIsVeg(boolean veg) {
        IsVeg = veg;
    }

    public GeoPoint getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(GeoPoint LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getLANDMARK() {
        return LANDMARK;
    }

    public void setLANDMARK(String LANDMARK) {
        this.LANDMARK = LANDMARK;
    }

    public String getFLAT_NO() {
        return FLAT_NO;
    }

    public void setFLAT_NO(String FLAT_NO) {
        this.FLAT_NO = FLAT_NO;
    }

    public String getADDRESS1() {
        return ADDRESS1;
    }

    public void setADDRESS1(String ADDRESS1) {
        this.ADDRESS1 = ADDRESS1;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getPINCODE() {
        return PINCODE;
    }

    public void setPINCODE(String PINCODE) {
        this.PINCODE = PINCODE;
    }

    public int getTYPES_OF_USER() {
        return TYPES_OF_USER;
    }

    public void setTYPES_OF_USER(int TYPES_OF_USER) {
        this.TYPES_OF_USER = TYPES_OF_USER;
    }

    /**
     * TOTAL_ORDER is only stored: no method here increments it, so it changes only through this
     * setter or through direct package access.
     */
    public int getTOTAL_ORDER() {
        return TOTAL_ORDER;
    }

    public void setTOTAL_ORDER(int TOTAL_ORDER) {
        this.TOTAL_ORDER = TOTAL_ORDER;
    }

    public String getMOBILE_MODEL() {
        return MOBILE_MODEL;
    }

    public void setMOBILE_MODEL(String MOBILE_MODEL) {
        this.MOBILE_MODEL = MOBILE_MODEL;
    }

    public String getOS_VER() {
        return OS_VER;
    }

    public void setOS_VER(String OS_VER) {
        this.OS_VER = OS_VER;
    }

    public String getAPP_VER() {
        return APP_VER;
    }

    public void setAPP_VER(String APP_VER) {
        this.APP_VER = APP_VER;
    }
}
