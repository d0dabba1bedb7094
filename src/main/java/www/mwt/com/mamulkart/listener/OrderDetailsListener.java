/*
 * Callbacks fired when an order details item is removed or changed.
 */
package www.mwt.com.mamulkart.listener;

import www.mwt.com.mamulkart.model.OrderDetails;

public interface OrderDetailsListener {

	    void onItemRemoved(OrderDetails orderDetails);

	    void onItemChanged(OrderDetails orderDetails);
}
