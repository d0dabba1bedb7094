/*
 * Mutable holder for one area record, tying an id to a city name, an area name and a PINCODE with
 * an integer STATUS; nothing validates or links these values.
 */
package www.mwt.com.mamulkart.model;

public class Area {

    /**
     * PINCODE is kept as a String, so leading zeros survive; unset strings read as null and STATUS
     * as 0.
     */
    String Id, CITY_NAME, AREA_NAME,PINCODE;
    int STATUS;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }


}
