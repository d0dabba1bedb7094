/*
 * Lists the user's orders, showing each one's display ID, a status label and colour, the delivery
 * date and the total after discount. The status is matched against the AppUtils constants, and
 * anything unmatched is shown as cancelled. Tapping a row hands its adapter position and its card
 * view to OrderListFragment.openOrderDetails.
 */
package www.mwt.com.mamulkart.adapter;

import static www.mwt.com.mamulkart.util.AppUtils.STATUS_DELIVERED;
import static www.mwt.com.mamulkart.util.AppUtils.STATUS_DISPATCHED;
import static www.mwt.com.mamulkart.util.AppUtils.STATUS_ORDERED;
import static www.mwt.com.mamulkart.util.AppUtils.STATUS_PACKED;
import static www.mwt.com.mamulkart.util.AppUtils.STATUS_RETURNED;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;

import java.util.List;

import www.mwt.com.mamulkart.fragment.OrderListFragment;
import www.mwt.com.mamulkart.model.Order;
import www.mwt.com.mamulkart.util.AppUtils;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    List<Order> orders;
    Context context;
    /**
     * Typed as the concrete fragment because the click handler calls openOrderDetails on it
     * directly.
     */
    OrderListFragment listener;

    public OrderAdapter(List<Order> orders, Context context, OrderListFragment listener) {
        this.orders = orders;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.my_order_item_layout, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {

        Order order = orders.get(position);
        holder.orderIdView.setText("Order ID " + order.getDISP_ORDER_ID());

        // The status is compared with ==. Packed and Dispatched share colorProcess, Returned
        // shares colorCanceled with the fallback branch, and any status not listed here shows
        // "Canceled".
        if (order.getORDER_STATUS() == STATUS_ORDERED) {
            holder.statusView.setText("Ordered");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorOrdered));
        } else if (order.getORDER_STATUS() == STATUS_PACKED) {
            holder.statusView.setText("Packed");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorProcess));

        } else if (order.getORDER_STATUS() == STATUS_DISPATCHED) {
            holder.statusView.setText("Dispatched");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorProcess));
        } else if (order.getORDER_STATUS() == STATUS_RETURNED) {
            holder.statusView.setText("Returned");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorCanceled));
        } else if (order.getORDER_STATUS() == STATUS_DELIVERED) {
            holder.statusView.setText("Delivered");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorDelivered));
        } else {
            holder.statusView.setText("Canceled");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorCanceled));
        }
        // The row shows the delivery date, not the order date.
        holder.dateView.setText(AppUtils.formatDate(order.getDELIVERY_DATE()));
        // The shown total is the grand total minus the discount, e.g. 500 and 50 give a formatted
        // 450.
        holder.totalView.setText("Total " + AppUtils
                .formatPrice(order.getGRAND_TOTAL() - order.getDISCOUNT()));

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView orderIdView, dateView, statusView, totalView;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderIdView = itemView.findViewById(R.id.tv_order_id);
            dateView = itemView.findViewById(R.id.tv_datetime);
            statusView = itemView.findViewById(R.id.tv_status);
            TextView slotView = itemView.findViewById(R.id.tv_delivery_slot);
            totalView = itemView.findViewById(R.id.tv_totla_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the position is current.
                    // RecyclerView returns NO_POSITION (-1) for a row that was removed or is
                    // waiting for layout. The card is looked up inside the tapped row.
                    listener.openOrderDetails(getAdapterPosition(), view.findViewById(R.id.cardview_order));
                }
            });
        }
    }
}
