/*
 * Carries one wallet entry's order id, total, timestamp, status and type as a serializable bean;
 * TotalPrice and DateTime are kept as text, with no parsing or format check here.
 */
package www.mwt.com.mamulkart.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; changing its
 * members makes earlier serialized forms fail to read back.
 */
public class WalletTransaction implements Serializable {
    String OrderId,TotalPrice,DateTime;
    int Status,Type;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
