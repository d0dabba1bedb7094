/*
 * Holds one delivery slot's settings and daily counters as a mutable bean with getters and setters
 * only. TodayOrder and OrderLimit sit side by side, but no method compares them. TodayDate is
 * stored without any reset of TodayOrder, so whoever sets these fields must keep the counter tied
 * to its date.
 */
package www.mwt.com.mamulkart.model;

import java.util.Date;

public class Slot {

    String Id,DELIVERY_SLOT;
    Date CreatedOn,UpdatedOn,TodayDate;
    /**
     * OpenTime and ClosedTime are plain ints with no unit or order enforced, and an unset Position
     * or SlotDay reads as zero.
     */
    int Status,SlotDay,OpenTime,ClosedTime,OrderLimit,TodayOrder,Position;
    /**
     * The field isSlected pairs with isSlected()/setSlected(), so its JavaBeans property name is
     * slected; renaming either side changes that name.
     */
    boolean isSlected;

    public boolean isSlected() {
        return isSlected;
    }

    public void setSlected(boolean slected) {
        isSlected = slected;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    /**
     * Returns the stored mutable Date itself, not a copy.
     */
    public Date getTodayDate() {
        return TodayDate;
    }

    public void setTodayDate(Date todayDate) {
        TodayDate = todayDate;
    }

    public int getTodayOrder() {
        return TodayOrder;
    }

    public void setTodayOrder(int todayOrder) {
        TodayOrder = todayOrder;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDELIVERY_SLOT() {
        return DELIVERY_SLOT;
    }

    public void setDELIVERY_SLOT(String DELIVERY_SLOT) {
        this.DELIVERY_SLOT = DELIVERY_SLOT;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public Date getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(Date createdOn) {
        CreatedOn = createdOn;
    }

    public Date getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        UpdatedOn = updatedOn;
    }

    public int getSlotDay() {
        return SlotDay;
    }

    public void setSlotDay(int slotDay) {
        SlotDay = slotDay;
    }

    public int getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(int openTime) {
        OpenTime = openTime;
    }

    public int getClosedTime() {
        return ClosedTime;
    }

    public void setClosedTime(int closedTime) {
        ClosedTime = closedTime;
    }

    public int getOrderLimit() {
        return OrderLimit;
    }

    public void setOrderLimit(int orderLimit) {
        OrderLimit = orderLimit;
    }
}
