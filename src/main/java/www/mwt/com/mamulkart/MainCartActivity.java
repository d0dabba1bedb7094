/*
 * Runs checkout as three fragments in one frame: cart (13), delivery (14) and payment (15).
 * showScreen hides the previous fragment, then shows or adds the new one and reveals the frame
 * with a scale-and-fade transition; the static currentScreen records which is visible. onCreate
 * must build the fragments before bindViews, which shows the cart at once. It also copies delivery
 * charges from Firestore into the local database and preloads Razorpay checkout, whose results are
 * handed to the payment fragment.
 */
package www.mwt.com.mamulkart;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.newbiriyanicentre.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.transitionseverywhere.extra.Scale;

import java.util.ArrayList;

import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.fragment.BillingFragment;
import www.mwt.com.mamulkart.fragment.CartFragment;
import www.mwt.com.mamulkart.fragment.PaymentFragment;
import www.mwt.com.mamulkart.model.DeliveryCharge;

public class MainCartActivity extends BaseActivity implements PaymentResultWithDataListener {


    /**
     * Static, so its value outlives this instance: -1 before the first showScreen, then 13, 14 or
     * 15.
     */
    public static int currentScreen;
    public FrameLayout contentFrame;
    public Toolbar toolbar;
    public ServiceLocator appData;
    TextView titleView;
    TextView logoTitleView;
    CartFragment cartFragment;
    BillingFragment deliveryFragment;
    PaymentFragment paymentFragment;

    /**
     * Replaces the stored charges only when the query returned at least one document, so an empty
     * collection keeps the previous rows; a failed query only shows a toast.
     */
    private void loadDeliveryCharges() {

        final ArrayList<DeliveryCharge> deliveryCharges = new ArrayList<>();
        appData.getFirestore().collection("DELIVERY_FEES").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {
                                    for (QueryDocumentSnapshot document : task.getResult()) {

                                        DeliveryCharge charge = document.toObject(DeliveryCharge.class);
                                        // The document id is not one of the mapped fields, so it
                                        // is copied onto the object separately.
                                        charge.setId(document.getId());
                                        deliveryCharges.add(charge);
                                        System.out.println("Delivery charge " + document.getData().toString());

                                    }

                                    if (deliveryCharges.size() > 0) {
                                        appData.getDatabase().deliveryChargeDao().deleteAll();
                                        appData.getDatabase().deliveryChargeDao().insertAll(deliveryCharges);
                                    }

                                } else {
                                    Toast.makeText(MainCartActivity.this, "Something went wrong. Please try again",
                                            Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                );
    }

    private void bindViews() {
        contentFrame = findViewById(R.id.content_framelayout);
        titleView = findViewById(R.id.tv_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        logoTitleView = toolbar.findViewById(R.id.tv_title_logo);
        // -1 means nothing is shown yet, so showScreen skips hiding a previous fragment.
        currentScreen = -1;
        showScreen(13, currentScreen);

    }

    private void setupBackButton() {
        logoTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void createFragments() {
        cartFragment = CartFragment.newInstance();
        deliveryFragment = BillingFragment.newInstance();
        paymentFragment = PaymentFragment.newInstance();

    }


    public void finishWithResult(int resultCode) {
        Intent intent = new Intent();
        setResult(resultCode, intent);
        finish();
    }

    /**
     * screenId picks the fragment and title to show and previousScreenId the one to hide; e.g.
     * showScreen(14, 13) hides the cart and adds the delivery fragment on its first visit, then
     * only shows it on later visits.
     */
    public void showScreen(int screenId, int previousScreenId) {

        Fragment newScreen = null;
        String tag = "";
        // Hidden before the transaction and made visible after the delayed transition begins, so
        // the reveal itself is animated.
        contentFrame.setVisibility(View.INVISIBLE);

        if (screenId == 13) {
            currentScreen = 13;
            newScreen = cartFragment;
            titleView.setText("Cart");
            tag = "cart";

        } else if (screenId == 14) {
            currentScreen = 14;
            newScreen = deliveryFragment;
            titleView.setText("Delivery");
            tag = "deliverys";
        } else if (screenId == 15) {
            currentScreen = 15;
            newScreen = paymentFragment;
            titleView.setText("Payment");
            tag = "payment";
        }

        Fragment prevScreen = null;

        if (previousScreenId == 13) {
            prevScreen = cartFragment;

        } else if (previousScreenId == 14) {
            prevScreen = deliveryFragment;
        } else if (previousScreenId == 15) {
            prevScreen = paymentFragment;
        }

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Skipped for -1, the value bindViews passes on the first call.
        if (previousScreenId != -1)
            trans.hide(prevScreen);

        if (newScreen.isAdded()) {
            trans.show(newScreen);
            trans.commit();
            // Totals are refreshed only when an already added payment fragment is shown again; the
            // first add does not call refreshTotals.
            if (screenId == 15) {
                if (paymentFragment != null)
                    paymentFragment.refreshTotals();
            }
            System.out.println("Already Added-" + tag);
        } else {
            trans.add(R.id.content_framelayout, newScreen);
            trans.commit();
            System.out.println("New Added-" + tag);
        }

        TransitionSet transitionSet = new TransitionSet();

        // The scale starts at 10% of full size and runs together with the fade.
        transitionSet.addTransition(new Scale(0.1f));

        transitionSet.addTransition(new Fade());
        transitionSet.setInterpolator(new LinearOutSlowInInterpolator());

        TransitionManager.beginDelayedTransition(contentFrame, transitionSet);
        contentFrame.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cart);
        appData = ServiceLocator.getInstance(getApplication());
        createFragments();
        bindViews();
        setupBackButton();
        loadDeliveryCharges();
        Checkout.preload(getApplicationContext());

    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {

        // Success is passed as code 200 with message "Success" plus the ids Razorpay returned.
        paymentFragment.onRazorpayResult(200, "Success", paymentData.getOrderId(), paymentData.getPaymentId(), paymentData.getSignature(), paymentData.getUserContact(), paymentData.getUserEmail());

    }

    @Override
    public void onPaymentError(int code, String message, PaymentData paymentData) {
        // Errors pass Razorpay's code and message with empty strings for every id field.
        paymentFragment.onRazorpayResult(code, message, "", "", "", "", "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; the snackbar action opens wireless settings and finishes this
        // activity, so the user returns to whatever screen lies below it.
        if (!appData.getApp().isNetworkConnected()) {

            Snackbar snackbar = Snackbar.make(contentFrame, "Enable internet connection", Snackbar.LENGTH_LONG);
            snackbar.setAction("Settings", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                    finish();
                }
            });
            snackbar.show();

        }
    }
}
