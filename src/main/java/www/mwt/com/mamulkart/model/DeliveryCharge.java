/*
 * Mutable holder for one delivery fee band: a fee tied to a from amount and a to amount, with an
 * id and an update time. It performs no range check itself.
 */
package www.mwt.com.mamulkart.model;

import java.util.Date;

public class DeliveryCharge {
    /**
     * All three are boxed Doubles, so a missing value reads as null rather than 0.
     */
    Double DeliveryFees,FromAmount,ToAmount;
    Date UpdatedOn;
    String Id;

    public Double getDeliveryFees() {
        return DeliveryFees;
    }

    public void setDeliveryFees(Double deliveryFees) {
        DeliveryFees = deliveryFees;
    }

    public Double getFromAmount() {
        return FromAmount;
    }

    public void setFromAmount(Double fromAmount) {
        FromAmount = fromAmount;
    }

    public Double getToAmount() {
        return ToAmount;
    }

    public void setToAmount(Double toAmount) {
        ToAmount = toAmount;
    }

    public Date getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        UpdatedOn = updatedOn;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
