/*
 * Lists wallet transactions, one row each, showing order id, date and time, a debit or credit
 * label, and the total price. Every value is read straight from the WalletTransaction at the bound
 * position. Rows are inflated from wallet_transaction_item_layout, and the adapter keeps no state
 * beyond the list it was given.
 */
package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;

import java.util.List;

import www.mwt.com.mamulkart.model.WalletTransaction;

public class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.WalletTransactionViewHolder> {

    /**
     * Held by reference; each bind reads the entry at its position, and the size sets the row
     * count.
     */
    List<WalletTransaction> transactions;

    public WalletTransactionAdapter(List<WalletTransaction> transactions, Context context) {
        this.transactions = transactions;
    }

    @Override
    public void onBindViewHolder(WalletTransactionViewHolder holder, int position) {

        WalletTransaction transaction = transactions.get(position);

        holder.orderId.setText(transaction.getOrderId());
        holder.dateTime.setText(transaction.getDateTime());
        // Type 1 is labeled Debit; every other value, including 0 and negatives, is labeled
        // Credit.
        holder.type.setText(transaction.getType() == 1 ? "Debit" : "Credit");
        holder.totalPrice.setText(transaction.getTotalPrice());

    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public WalletTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_transaction_item_layout, parent, false);
        WalletTransactionViewHolder holder = new WalletTransactionViewHolder(view);
        return holder;
    }

    public class WalletTransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView orderId, dateTime, type, totalPrice;

        /**
         * Finds the four TextViews once per holder so that each bind only has to set text.
         */
        public WalletTransactionViewHolder(View v) {
            super(v);
            orderId = (TextView) v.findViewById(R.id.tv_order_id);
            dateTime = (TextView) v.findViewById(R.id.tv_datetime);
            type = (TextView) v.findViewById(R.id.tv_type);
            totalPrice = (TextView) v.findViewById(R.id.tv_totla_price);
        }
    }
}
