/*
 * Shows the cart rows stored through cartDao with their totals, and leads on to checkout. The list
 * is reloaded from the database on each onResume. The adapter reports removals and changes back
 * through the OrderDetailsListener callbacks, which write to the DAO and then recompute totals
 * with updateCartSummary. The checkout button saves the last computed totals to prefs before
 * asking the host MainCartActivity to switch screens, and refuses while the total is zero.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;

import java.util.ArrayList;
import java.util.List;

import www.mwt.com.mamulkart.MainCartActivity;
import www.mwt.com.mamulkart.adapter.CartAdapter;
import www.mwt.com.mamulkart.listener.OrderDetailsListener;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.util.AppUtils;

public class CartFragment extends Fragment implements OrderDetailsListener {
    Context context;
    MainCartActivity cartActivity;
    View rootView;
    private RecyclerView recyclerView;
    private CartAdapter cartAdapter;
    private List<OrderDetails> orderDetailsList = new ArrayList<>();
    TextView addonButton;
    TextView checkoutButton;
    /**
     * Null only before updateCartSummary first runs. When the DAO gives no total it becomes 0.0,
     * which is how checkout detects an empty cart.
     */
    Double totalPrice;
    int totalQty;

    public CartFragment() {
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the host, so this fragment works only inside MainCartActivity.
        this.cartActivity =  (MainCartActivity)this.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.cart_fragment, container, false);
        this.bindViews(this.rootView);
        this.setClickListeners();
        // Debug print of the product count. Like every DAO call in this class, it queries
        // synchronously on the calling thread.
        System.out.println("Product db size " + this.cartActivity.appData.getDatabase().productDao().getAllProducts().size());
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume picks up cart rows written while this fragment was not in
        // front.
        this.setupRecyclerView();
    }

    private void bindViews(View rootView) {
        this.addonButton =  rootView.findViewById(R.id.tv_btn_addon);
        this.checkoutButton =  rootView.findViewById(R.id.tv_btn_checkout);
        this.recyclerView =  rootView.findViewById(R.id.recycler_view);
        // Totals are computed here at bind time. After that, only the adapter callbacks refresh
        // them.
        this.updateCartSummary();
    }

    private void setupRecyclerView() {
        this.orderDetailsList = this.cartActivity.appData.getDatabase().cartDao().getAllCartItems();
        // A new adapter over the freshly queried list replaces the old one. The fragment passes
        // itself as the change listener.
        this.cartAdapter = new CartAdapter(this.orderDetailsList, this.context, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(mLayoutManager);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.cartAdapter);
    }

    private void setClickListeners() {
        this.addonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartFragment.this.cartActivity.showScreen(13, 13);
            }
        });
        this.checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checkout needs a non-null, non-zero total. For example, a cart summing to 0.0
                // shows the toast and stays on this screen.
                if (CartFragment.this.totalPrice != null && CartFragment.this.totalPrice != 0.0) {
                    CartFragment.this.cartActivity.appData.getPrefs().saveCartTotals(CartFragment.this.totalQty, CartFragment.this.totalPrice.floatValue());
                    CartFragment.this.cartActivity.showScreen(14, 13);
                } else {
                    Toast.makeText(CartFragment.this.context, "Please add product before checkout.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void updateCartSummary() {
        this.totalPrice = this.cartActivity.appData.getDatabase().cartDao().getCartTotal();
        // A null total from the DAO is treated as an empty cart. That case shows the message and a
        // shopping button that finishes the host with result 0.
        if (this.totalPrice != null ) {
            ((TextView) this.rootView.findViewById(R.id.tvMsg)).setVisibility(View.GONE);
            ((TextView) this.rootView.findViewById(R.id.tv_btn_shoping)).setVisibility(View.GONE);
        } else {
            // Replacing null with 0.0 lets formatAmount and the checkout check work on a number.
            this.totalPrice = 0.0D;
            ((TextView) this.rootView.findViewById(R.id.tvMsg)).setText("Your cart is empty");
            ((TextView) this.rootView.findViewById(R.id.tvMsg)).setVisibility(View.VISIBLE);
            ((TextView) this.rootView.findViewById(R.id.tv_btn_shoping)).setVisibility(View.VISIBLE);
            ((TextView) this.rootView.findViewById(R.id.tv_btn_shoping)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CartFragment.this.cartActivity.finishWithResult(0);
                }
            });
        }

        // The quantity comes from its own DAO query, so it reflects the table after the write that
        // triggered this update.
        this.totalQty = this.cartActivity.appData.getDatabase().cartDao().getTotalQuantity();
        ((TextView) this.rootView.findViewById(R.id.tvTotalqty)).setText("" + this.totalQty);
        ((TextView) this.rootView.findViewById(R.id.tvTotalPrice)).setText(AppUtils.formatAmount(this.totalPrice));
    }

    @Override
    public void onItemRemoved(OrderDetails order) {
        // Requires at least one stored row for this product id; otherwise get(0) throws
        // IndexOutOfBoundsException. Only the first match is deleted.
        OrderDetails orderDetails = this.cartActivity.appData.getDatabase().cartDao().getByProductId(order.getPRODUCT_ID()).get(0);
        this.cartActivity.appData.getDatabase().cartDao().delete(orderDetails);
        // The adapter's list is not reloaded here; only the totals are recomputed.
        this.updateCartSummary();
    }

    @Override
    public void onItemChanged(OrderDetails orderDetails) {
        // Replace the stored entry for this product with the given one
        List<OrderDetails> orderDetailsDB = this.cartActivity.appData.getDatabase().cartDao().getByProductId(orderDetails.getPRODUCT_ID());
        // With no stored row the change becomes a plain insert. With matches, only the first one
        // is removed before the insert.
        if (orderDetailsDB.size() > 0) {
            OrderDetails orderDetailsFromDB = orderDetailsDB.get(0);
            this.cartActivity.appData.getDatabase().cartDao().delete(orderDetailsFromDB);
        }

        this.cartActivity.appData.getDatabase().cartDao().insert(orderDetails);
        this.updateCartSummary();
    }
}
