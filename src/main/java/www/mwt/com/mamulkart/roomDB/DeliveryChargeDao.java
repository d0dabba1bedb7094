/*
 * Declares fee lookup by amount, bulk insert and removal of all delivery charges.
 */
package www.mwt.com.mamulkart.roomDB;

import java.util.ArrayList;

import www.mwt.com.mamulkart.model.DeliveryCharge;

public interface DeliveryChargeDao {
    Double findDeliveryFee(Double amount);

    void insertAll(ArrayList<DeliveryCharge> deliveryCharges);

    void deleteAll();
}
