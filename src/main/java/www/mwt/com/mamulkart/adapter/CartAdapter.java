/*
 * Shows the cart's OrderDetails rows, each with a name, a quantity and a price, plus add and
 * subtract buttons. Each button press works out the new quantity and total, writes them straight
 * into the row's text views, and stores them on the shared list entry. It then reports the changed
 * or removed item to the OrderDetailsListener. The list is kept by reference, so every update and
 * removal also changes the caller's list. Only a removal triggers a full rebind of the list.
 */
package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;

import java.util.List;

import www.mwt.com.mamulkart.listener.OrderDetailsListener;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.util.AppUtils;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    /**
     * The same list the caller passed in, so remove and set here act on the caller's data.
     */
    List<OrderDetails> items;
    OrderDetailsListener listener;

    public CartAdapter(List<OrderDetails> items, Context context, OrderDetailsListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cart_item_layout, parent, false);

        return new CartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {

        // Both click listeners below capture this object and this position, and read its quantity
        // and total at click time, not at bind time.
        OrderDetails orderDetails = items.get(position);

        //setting values
        holder.nameView.setText(orderDetails.getPRODUCT_NAME());
        System.out.println("Cart Product-" + orderDetails.getPRODUCT_NAME());


        // A zero total shows the unit price and turns off adding for this row. Otherwise the
        // stored total is shown and adding is on again (the holder may come from a zero row).
        if (orderDetails.getTOTAL_PRICE() == 0 || orderDetails.getTOTAL_PRICE() == 0.0) {
            holder.addButton.setEnabled(false);
            holder.qtyView.setText(orderDetails.getREQUIRED_QTY() + "");
            holder.priceView.setText(AppUtils.formatPrice(orderDetails.getPRODUCT_PRICE()));
        } else {
            holder.addButton.setEnabled(true);
            holder.priceView.setText(AppUtils.formatPrice(orderDetails.getTOTAL_PRICE()));
            holder.qtyView.setText(orderDetails.getREQUIRED_QTY() + "");
        }

        //on add item
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding one unit raises the total by one unit price: quantity 2 with total 200
                // and unit price 100 becomes quantity 3 with total 300.
                int qty = orderDetails.getREQUIRED_QTY() + 1;
                Double totalPrice = orderDetails.getTOTAL_PRICE() + orderDetails.getPRODUCT_PRICE();

                //update view
                holder.qtyView.setText(qty + "");
                holder.priceView.setText(AppUtils.formatPrice(totalPrice));

                // update object
                updateQuantity(qty, position);
                // Both helpers fetch the entry at the captured position, which is the same object
                // as orderDetails, so the listener below receives the updated values.
                updateTotalPrice(totalPrice, position);


                //notify listener
                listener.onItemChanged(orderDetails);
            }
        });

        //on subtract item
        holder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity 3 with total 300 and unit price 100 becomes 2 and 200. Quantity 1 drops
                // to 0 and takes the removal branch instead. A quantity already at 0 gives -1,
                // which matches neither branch, so nothing changes.
                int qty = orderDetails.getREQUIRED_QTY() - 1;
                Double totalPrice = orderDetails.getTOTAL_PRICE() - orderDetails.getPRODUCT_PRICE();

                //update view
                if (qty > 0) {
                    holder.qtyView.setText(qty + "");
                    holder.priceView.setText(AppUtils.formatPrice(totalPrice));

                    // update object
                    updateQuantity(qty, position);
                    updateTotalPrice(totalPrice, position);

                    //notify listener
                    listener.onItemChanged(orderDetails);
                }

                //remove
                if (qty == 0) {
                    // The entry leaves the list before the listener is told, and the listener gets
                    // the removed object.
                    removeItem(position);
                    listener.onItemRemoved(orderDetails);
                    // A full rebind refreshes the positions captured by every row's listeners, so
                    // later clicks match the shifted list.
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void removeItem(int position) {
        items.remove(position);
    }

    /**
     * The setter changes the object in place, and set then stores that same reference back at its
     * index.
     */
    private void updateQuantity(int qty, int position) {
        OrderDetails orderDetails = items.get(position);
        orderDetails.setREQUIRED_QTY(qty);
        items.set(position, orderDetails);
    }

    private void updateTotalPrice(Double total, int position) {
        OrderDetails orderDetails = items.get(position);
        orderDetails.setTOTAL_PRICE(total);
        items.set(position, orderDetails);
        System.out.println(orderDetails.getPRODUCT_PRICE() + "rs");
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so a removal shrinks it on the next layout.
        return items.size();
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, qtyView, priceView;
        public Button addButton, subButton;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_food_name);
            qtyView = itemView.findViewById(R.id.tv_qty);
            priceView = itemView.findViewById(R.id.tv_price);
            addButton = itemView.findViewById(R.id.btn_add);
            subButton = itemView.findViewById(R.id.btn_sub);
            LinearLayout addCart = itemView.findViewById(R.id.layout_add_cart);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


        }
    }
}
