/*
 * Holds one promo code's fields as a mutable bean with getters and setters and no behaviour of its
 * own; no check of the date range, status or amounts is made here.
 */
package www.mwt.com.mamulkart.model;

import java.util.Date;

public class PromoCode {
    /**
     * The String field PromoCode shares the class's name; Java resolves each use by context, so a
     * bare PromoCode in an expression inside this class means the field.
     */
    String Id,PromoCode,Type;
    Date FromDate,ToDate;
    int Status,OfferPercentage;
    /**
     * Both Double fields may be null, and nothing here requires FromDate to come before ToDate.
     */
    Double Amount,onAboveOrderAmt;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Date getFromDate() {
        return FromDate;
    }

    public void setFromDate(Date fromDate) {
        FromDate = fromDate;
    }

    public Date getToDate() {
        return ToDate;
    }

    public void setToDate(Date toDate) {
        ToDate = toDate;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getOfferPercentage() {
        return OfferPercentage;
    }

    public void setOfferPercentage(int offerPercentage) {
        OfferPercentage = offerPercentage;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public Double getOnAboveOrderAmt() {
        return onAboveOrderAmt;
    }

    public void setOnAboveOrderAmt(Double onAboveOrderAmt) {
        this.onAboveOrderAmt = onAboveOrderAmt;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
