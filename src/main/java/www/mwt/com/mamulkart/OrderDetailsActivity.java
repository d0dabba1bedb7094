/*
 * Shows one order's header card and its line items. onCreate reads the order fields from the
 * intent extras, then setupHeader wires the title bar and bindViews fills the card from those
 * fields. On each onResume, setupRecyclerView attaches a new adapter over orderDetailsList and
 * loadOrderDetails fetches USER/{userId}/ORDER/{orderId}/ORDER_DETAILS from Firestore, refilling
 * that shared list. onCreate must bind the views first, because onResume uses recyclerView and
 * progressBar.
 */
package www.mwt.com.mamulkart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.newbiriyanicentre.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import www.mwt.com.mamulkart.adapter.OrderDetailsAdapter;
import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.util.AppUtils;
import www.mwt.com.mamulkart.model.OrderDetails;

/**
 * Show order info
 */
public class OrderDetailsActivity extends AppCompatActivity {
    /**
     * bindViews applies this as the order card's transition name, but only when an order id was
     * passed.
     */
    String transitionName;
    TextView orderIdText, statusText, dateTimeText, totalPriceText, deliverySlotText;
    CardView orderCard;
    private RecyclerView recyclerView;
    String orderId, displayOrderId, amount, slot;
    Date date;
    int status;
    ProgressBar progressBar;
    ServiceLocator dataManager;
    /**
     * One list instance, given to the adapter and refilled in place by the Firestore callback.
     */
    private List<OrderDetails> orderDetailsList = new ArrayList<>();
    private OrderDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Each extra is read as a String. getExtras() is null when no extras were sent, so the
        // activity needs its launcher to supply all of them.
        Bundle orderBundle = getIntent().getExtras();
        transitionName = orderBundle.getString("transitionName");
        orderId = orderBundle.getString("orderId");
        amount = orderBundle.getString("amt");
        displayOrderId = orderBundle.getString("disporderId");
        slot = orderBundle.getString("slot");
        // The "status" extra must hold an integer string, for example "3" becomes 3 and shows
        // Dispatched. Any other text makes parseInt throw NumberFormatException.
        status = Integer.parseInt(orderBundle.getString("status"));
        // Date(String) uses the legacy Date.parse rules, so the extra must be in a form it
        // accepts, such as the output of Date.toGMTString().
        date = new Date(orderBundle.getString("date"));
        // Supplies the Firestore instance, the prefs holding the user id, and the application
        // object used as the adapter's context.
        dataManager = ServiceLocator.getInstance(this.getApplication());
        setupHeader();
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen builds a new adapter and fetches the
        // items again.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new OrderDetailsAdapter(orderDetailsList, dataManager.getApp());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(dataManager.getApp());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadOrderDetails();
    }

    private void loadOrderDetails() {
        // Stays visible until the completion callback hides it, which both branches do.
        progressBar.setVisibility(View.VISIBLE);
        // Items live in a subcollection under the current user's order document, keyed by the
        // prefs user id and the orderId extra.
        dataManager.getFirestore().collection("USER")
                .document(dataManager.getPrefs().getUserId())
                .collection("ORDER").document(orderId).collection("ORDER_DETAILS").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Clearing first keeps a repeated load on a later onResume from
                            // appending the same items a second time.
                            orderDetailsList.clear();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                OrderDetails order = document.toObject(OrderDetails.class);
                                // toObject fills only the document's fields, so the document id is
                                // stored on each item separately.
                                order.setORDER_PRODUCT_ID(document.getId());
                                orderDetailsList.add(order);
                                // This runs inside the loop, so a result of n documents triggers n
                                // notifications.
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            }
                            progressBar.setVisibility(View.GONE);
                        } else {
                            // On failure the list keeps whatever an earlier load put in it.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(OrderDetailsActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setupHeader() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView tv = findViewById(R.id.tvTitle);
        tv.setText("Order Details");
    }

    private void bindViews() {
        progressBar = findViewById(R.id.progress);
        orderCard = findViewById(R.id.cardview_order);
        recyclerView = findViewById(R.id.recycler_view);
        orderIdText = findViewById(R.id.tv_order_id);
        dateTimeText = findViewById(R.id.tv_datetime);
        statusText = findViewById(R.id.tv_status);
        deliverySlotText = findViewById(R.id.tv_delivery_slot);
        totalPriceText = findViewById(R.id.tv_totla_price);

        // The card is filled only when an orderId extra exists; otherwise its views keep their
        // layout defaults.
        if (null != orderId) {
            orderCard.setTransitionName(transitionName);
            orderIdText.setText("Order ID " + displayOrderId);
            deliverySlotText.setText(slot);
            // Maps status codes 1 to 5 to labels. For example, 2 shows Packed in colorProcess.
            // Codes 4 and 5 share colorDelivered, and any other value, such as 0 or 6, shows
            // Canceled.
            if (status == 1) {
                statusText.setText("Ordered");
                statusText.setTextColor(getResources().getColor(R.color.colorOrdered));
            } else if (status == 2) {
                statusText.setText("Packed");
                statusText.setTextColor(getResources().getColor(R.color.colorProcess));
            } else if (status == 3) {
                statusText.setText("Dispatched");
                statusText.setTextColor(getResources().getColor(R.color.colorPacked));
            } else if (status == 4) {
                statusText.setText("Delivered");
                statusText.setTextColor(getResources().getColor(R.color.colorDelivered));
            } else if (status == 5) {
                statusText.setText("Returned");
                statusText.setTextColor(getResources().getColor(R.color.colorDelivered));
            } else {
                statusText.setText("Canceled");
                statusText.setTextColor(getResources().getColor(R.color.colorCanceled));
            }
            dateTimeText.setText(AppUtils.formatDate(date));
            // The amount extra is shown as passed, with no formatting, so "250" displays as "Total
            // 250".
            totalPriceText.setText("Total " + amount);
        }
    }
}
