/*
 * Lists the signed-in user's orders, newest first, from the ORDER subcollection under their USER
 * document in Firestore, and opens OrderDetailsActivity for a chosen row. onCreateView binds the
 * views, builds an OrderAdapter over the orders list and starts a one-time query. The completion
 * callback refills that same list in place and notifies the adapter, which was built with that
 * list. openOrderDetails takes a row position that indexes the same list. The host must be a
 * HomeActivity, whose appServices supply Firestore and the prefs holding the user id.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.newbiriyanicentre.app.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import www.mwt.com.mamulkart.HomeActivity;
import www.mwt.com.mamulkart.OrderDetailsActivity;
import www.mwt.com.mamulkart.adapter.OrderAdapter;
import www.mwt.com.mamulkart.model.Order;
import www.mwt.com.mamulkart.util.AppUtils;

public class OrderListFragment extends Fragment {
    Context context;
    HomeActivity homeActivity;
    ProgressBar progressBar;
    TextView messageView;
    private OrderAdapter orderAdapter;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter. loadOrders clears and refills it in place rather than replacing it.
     */
    private List<Order> orders = new ArrayList<>();

    public OrderListFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the context, so a host other than HomeActivity throws ClassCastException here.
        this.homeActivity = (HomeActivity)context;
        BottomNavigationView bottomNavigationView = ((HomeActivity)this.getActivity()).bottomNavigation;
        ViewGroup transitionsContainer = ((HomeActivity)this.getActivity()).transitionContainer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_order_fragment, container, false);
        this.progressBar = rootView.findViewById(R.id.progress);
        this.messageView = rootView.findViewById(R.id.msg);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        // Loading starts from onCreateView, so orders are fetched once per view creation, not on
        // each resume.
        this.setupRecyclerView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupRecyclerView() {
        this.orderAdapter = new OrderAdapter(this.orders, this.context, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(mLayoutManager);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.orderAdapter);
        this.loadOrders();
    }

    private void loadOrders() {
        // The spinner is hidden again in both the success and the failure branch of the callback.
        this.progressBar.setVisibility(View.VISIBLE);
        // The server sorts on order_DATE, newest first. get() reads once and does not listen for
        // later changes.
        this.homeActivity.appServices.getFirestore().collection("USER").document(this.homeActivity.appServices.getPrefs().getUserId()).collection("ORDER").orderBy("order_DATE", Query.Direction.DESCENDING).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // Clearing first stops rows from an earlier load from being duplicated.
                    OrderListFragment.this.orders.clear();

                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Order order = document.toObject(Order.class);
                        // Copies the document id into the order so openOrderDetails can pass it on
                        // as orderId.
                        order.setORDER_ID(document.getId());
                        OrderListFragment.this.orders.add(order);
                        // The adapter is notified after each added document, not once after the
                        // loop.
                        if (OrderListFragment.this.orderAdapter != null) {
                            OrderListFragment.this.orderAdapter.notifyDataSetChanged();
                        }
                    }

                    if (OrderListFragment.this.orders.size() == 0) {
                        OrderListFragment.this.messageView.setText("No orders found");
                        OrderListFragment.this.messageView.setVisibility(View.VISIBLE);
                    } else {
                        OrderListFragment.this.messageView.setVisibility(View.GONE);
                    }

                    OrderListFragment.this.progressBar.setVisibility(View.GONE);
                } else {
                    OrderListFragment.this.progressBar.setVisibility(View.GONE);
                    // On failure the list and message keep their previous state and only a toast
                    // is shown.
                    Toast.makeText(OrderListFragment.this.homeActivity, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * adapterPosition indexes orders, so it must be below orders.size(). Nothing happens unless
     * the context is a HomeActivity.
     */
    public void openOrderDetails(int adapterPosition, View v) {
        if (this.context instanceof HomeActivity) {
            Order order = this.orders.get(adapterPosition);
            Intent in = new Intent(this.getActivity(), OrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The transition name is built from the position, so row 3 gives "transition3". Every
            // value goes across as a String, with numbers converted by concatenation.
            bundle.putString("transitionName", "transition" + adapterPosition);
            bundle.putString("orderId", order.getORDER_ID());
            bundle.putString("disporderId", order.getDISP_ORDER_ID());
            bundle.putString("qty", "" + order.getTOTAL_QTY());
            bundle.putString("status", "" + order.getORDER_STATUS());
            // DELIVERY_DATE must be non-null here. toGMTString formats it in GMT.
            bundle.putString("date", "" + order.getDELIVERY_DATE().toGMTString());
            // The amount is formatted before sending, so the receiver gets display text rather
            // than a number.
            bundle.putString("amt", AppUtils.formatAmount(order.getGRAND_TOTAL()));
            bundle.putString("slot", order.getDELIVERY_SLOT());
            in.putExtras(bundle);
            this.startActivity(in);
        }

    }
}
