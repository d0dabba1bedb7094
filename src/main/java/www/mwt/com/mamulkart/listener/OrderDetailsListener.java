package www.mwt.com.mamulkart.listener;

import www.mwt.com.mamulkart.model.OrderDetails;

public interface OrderDetailsListener {

	    void onOrderAccepted(OrderDetails orderOverview);

	    void onOrderCancelled(OrderDetails orderOverview);
}
