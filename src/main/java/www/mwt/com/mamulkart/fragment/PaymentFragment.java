/*
 * Shows the checkout totals, lets the user choose cash on delivery or online payment and apply a
 * promo code, then writes the order to Firestore. Confirm opens a dialog whose onConfirm callback
 * reserves a new order document id. Cash on delivery goes straight to placeOrder. Online payment
 * first posts an order request through Retrofit in CreateOrderTask, then opens Razorpay Checkout
 * with the returned server order id, and onRazorpayResult calls placeOrder on success. placeOrder
 * writes the order document; when that write succeeds, saveOrderDetails copies each cart row under
 * it, clears the local cart, raises dashboard and user counters, sends a notification and finishes
 * the activity. Totals, the chosen payment method and the reserved ids live in fields shared
 * across these steps, and the totals are filled by refreshTotals on resume.
 */
package www.mwt.com.mamulkart.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.SetOptions;
import com.newbiriyanicentre.app.R;
import com.razorpay.Checkout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.mwt.com.mamulkart.MainCartActivity;
import www.mwt.com.mamulkart.listener.ConfirmListener;
import www.mwt.com.mamulkart.listener.PromoCodeListener;
import www.mwt.com.mamulkart.util.AppUtils;
import www.mwt.com.mamulkart.model.CreateOrderResponse;
import www.mwt.com.mamulkart.model.Order;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.model.PromoCode;
import www.mwt.com.mamulkart.network.MamulkartApi;
import www.mwt.com.mamulkart.network.SendNotificationIS;
import www.mwt.com.mamulkart.network.ServiceGenerator;

/**
 * Acts as its own PromoCodeListener and ConfirmListener. The promo and confirm dialogs receive it
 * through the self field and report back through onPromoApplied and onConfirm.
 */
public class PaymentFragment extends Fragment implements PromoCodeListener, ConfirmListener {
    private static final String TAG = PaymentFragment.class.getSimpleName();
    private Context context;
    /**
     * Discount in rupees taken off grandTotal. It stays 0.0 until a promo is accepted, and
     * placeOrder stores it on the order.
     */
    Double discountValue = 0.0;
    MainCartActivity cartActivity;
    /**
     * Set to this in onCreate, so anonymous click listeners can pass the fragment to dialogs as
     * their listener.
     */
    PaymentFragment self;
    ConfirmDialogFragment confirmDialog;

    TextView applyPromoButton;
    TextView subTotalView;
    TextView discountView;
    TextView deliveryChargeView;
    TextView totalView;
    CheckBox codCheckBox, payOnlineCheckBox;
    TextView promoMsgView;
    TextView billingButton;
    TextView confirmButton;
    /**
     * firestoreOrderId, orderRef and dispOrderId are set together in onConfirm before either
     * payment path starts. placeOrder and saveOrderDetails read them later, so a second confirm
     * replaces them.
     */
    String firestoreOrderId;
    DocumentReference orderRef;
    String dispOrderId;
    PromoCodeDialogFragment promoDialog;
    PromoCode appliedPromo;

    /**
     * grandTotal is subTotal plus deliveryCharge. paymentAmount is grandTotal less discountValue,
     * and it is the amount charged online.
     */
    Double grandTotal;
    Double deliveryCharge;
    Double subTotal;
    Double paymentAmount;
    /**
     * Static, so the choice is shared by every instance and survives fragment recreation within
     * the process. The value 0 means no method is selected, and it blocks confirm.
     */
    static int paymentMethod = AppUtils.PAYMENT_COD;
    /**
     * Order id returned by the create-order call. placeOrder stores it as SERVER_ORDER_ID.
     */
    String serverOrderId = "";
    /**
     * Payer email from a successful online payment. updateUserStats reads it later.
     */
    String email;


    /**
     * Runs the create-order request from a background task. The Retrofit call is enqueued, so
     * doInBackground returns at once, and the progress dialog is closed from the Retrofit
     * callbacks, not from onPostExecute.
     */
    private class CreateOrderTask extends AsyncTask<String, String, String> {

        private String errorMessage;

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // Shown before the request starts. It is dismissed in onFailure or at the end of
            // onResponse.
            progressDialog = ProgressDialog.show(cartActivity, "Please wait",
                    "Loading...");
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected String doInBackground(String... args) {
            this.publishProgress("Loading...");
            try {
                // args[0] is the JSON request built in onConfirm, with the amount in paise.
                String json = args[0];
                MamulkartApi service =
                        ServiceGenerator.createFunctionsService(MamulkartApi.class);

                // Sent as a raw JSON body, so the request carries exactly the fields put into it
                // in onConfirm.
                Call<CreateOrderResponse> call =
                        service.createOrders(RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                json.toString()
                        ));
                call.enqueue(new Callback<CreateOrderResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<CreateOrderResponse> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(@NonNull Call<CreateOrderResponse> call, @NonNull Response<CreateOrderResponse> response) {
                        if (response.isSuccessful()) {
                            final CreateOrderResponse responseBody = response.body();
                            // Besides a successful HTTP response, the reply's own status field
                            // must be 200. Only then is the returned id kept in serverOrderId, so
                            // that placeOrder can store it once payment completes.
                            if (responseBody.getStatus() == 200) {
                                serverOrderId = responseBody.getData().getId();
                                openRazorpayCheckout(serverOrderId);
                            } else {

                                Toast.makeText(context, "Something went wrong. Please use COD",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                        progressDialog.dismiss();
                    }
                });


            } catch (Exception ex) {
                ex.printStackTrace();
                errorMessage = ex.getMessage();
            }
            // Holds only a message from an exception raised while building or enqueuing the call.
            // Network errors arrive later, in onFailure.
            return errorMessage;
        }

    }

    public static PaymentFragment newInstance() {
        PaymentFragment fragment = new PaymentFragment();
        return fragment;
    }


    /**
     * Looks up the views. The buttons and both checkboxes stored in fields must be bound before
     * setListeners runs, because it attaches listeners to them.
     */
    private void bindViews(View view) {

        billingButton = view.findViewById(R.id.tv_btn_billing);
        confirmButton = view.findViewById(R.id.tv_btn_confirm);
        TextView codLabel = view.findViewById(R.id.tvCOD);
        applyPromoButton = view.findViewById(R.id.tvPromoCodeApply);
        TextView promoTitle = view.findViewById(R.id.tvPromoTitle);
        discountView = view.findViewById(R.id.tvDiscountAmt);
        promoMsgView = view.findViewById(R.id.tvPromoMsg);
        TextView payOnlineLabel = view.findViewById(R.id.tvPayOnline);
        subTotalView = view.findViewById(R.id.tvSubTotal);
        deliveryChargeView = view.findViewById(R.id.tvDeliveryCharge);
        totalView = view.findViewById(R.id.tvTotal);
        TextView walletAmtView = view.findViewById(R.id.tvWalletAmount);
        CheckBox walletCheckBox = view.findViewById(R.id.checkbox_wallet);
        RelativeLayout codRLayout = view.findViewById(R.id.rlCOD);
        RelativeLayout payOnlineRLayout = view.findViewById(R.id.rlPayOnline);
        codCheckBox = view.findViewById(R.id.chkCOD);
        payOnlineCheckBox = view.findViewById(R.id.chkPayOnline);


    }


    /**
     * Passes the title, message and topic text to the SendNotificationIS service as intent extras.
     * The topic is the store id in lower case, so a store id "ABC12" gives the topic "abc12".
     */
    private void sendOrderNotification(String title, String msg, String topicMsg) {


        Intent msgIntent = new Intent(cartActivity, SendNotificationIS.class);
        msgIntent.putExtra("msg", msg);
        msgIntent.putExtra("title", title);
        msgIntent.putExtra("topicMsg", topicMsg);

        msgIntent.putExtra("topic", cartActivity.appData.getPrefs().getStoreId().toLowerCase());

        cartActivity.startService(msgIntent);

    }

    /**
     * Builds an Order from the current totals, the payment data and the saved delivery
     * preferences, then writes it to the document reserved in onConfirm. For cash on delivery
     * every payment argument is an empty string. The progress shown here is hidden either in the
     * failure listener or at the end of saveOrderDetails.
     */
    private void placeOrder(String key, String msg, String orderId, String paymentId, String signature, String contact, String payEmail) {

        cartActivity.showProgress("Please wait...");

        Date date = new Date();
        // The delivery date is the moment the order is placed; the notification promises delivery
        // within an hour of it.
        Date deliveryDt = new Date();
        Order order = new Order();
        order.setADDRESS(cartActivity.appData.getPrefs().getAddress());
        order.setORDER_DATE(date);
        order.setDELIVERY_DATE(deliveryDt);
        order.setGRAND_TOTAL(grandTotal);
        order.setSUB_TOTAL(subTotal);
        order.setDELIVERY_CHARGE(deliveryCharge);
        order.setDISCOUNT(discountValue);
        order.setDISCOUNT_TYPE(AppUtils.DISCOUNT_TYPE);
        order.setSMSSend(false);
        order.setPAYMENT_METHOD(paymentMethod);
        order.setPAYMENT_AMOUNT(paymentAmount);

        order.setRAZ_ORDER_ID(orderId);
        order.setRAZ_PAY_ID(paymentId);
        order.setRAZ_SIGNATURE(signature);
        order.setPAY_CONTACT_NO(contact);
        order.setPAY_CONTACT_EMAIL(payEmail);
        order.setSERVER_ORDER_ID(serverOrderId);

        if (appliedPromo != null) {
            order.setOFFER_APPLIED(true);
            order.setPROMO_CODE(appliedPromo.getPromoCode());
            order.setPROMO_CODE_ID(appliedPromo.getId());

        } else {
            order.setOFFER_APPLIED(false);
        }
        order.setROUTE(cartActivity.appData.getPrefs().getRoute());
        order.setSTORE_ID(cartActivity.appData.getPrefs().getStoreId());
        order.setTOTAL_QTY(cartActivity.appData.getPrefs().getTotalQty());
        order.setORDER_STATUS(AppUtils.ORDER_STATUS_PLACED);
        order.setUSER_ID(key);
        order.setDELIVERY_NAME(cartActivity.appData.getPrefs().getDeliveryName());
        order.setDELIVERY_MOBILE(cartActivity.appData.getPrefs().getDeliveryContactNo());
        order.setDELIVERY_SLOT(cartActivity.appData.getPrefs().getSlotTime());
        order.setFLAT_NO(cartActivity.appData.getPrefs().getFlatNo());
        order.setADDRESS(cartActivity.appData.getPrefs().getAddress());
        order.setLANDMARK(cartActivity.appData.getPrefs().getLandmark());
        order.setPINCODE(cartActivity.appData.getPrefs().getPincode());
        // Latitude and longitude are stored in preferences as strings. Double.parseDouble throws
        // if either is empty or not a number, so both must be saved before checkout.
        order.setDELIVERY_LOCATION(new GeoPoint(Double.parseDouble(cartActivity.appData.getPrefs().getLatitude()), Double.parseDouble(cartActivity.appData.getPrefs().getLongitude())));
        order.setUPDATED_DATE(date);
        order.setDISP_ORDER_ID(dispOrderId);

        // set replaces the whole document at orderRef. The success listener chains
        // saveOrderDetails, so the line items are written only after the parent order exists.
        Task<Void> task = orderRef.set(order);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                saveOrderDetails(key, firestoreOrderId, dispOrderId, deliveryDt);

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the local cart is kept and the progress is hidden, so the user can
                // confirm again.
                Toast.makeText(context, "ERROR" + e.toString(), Toast.LENGTH_SHORT).show();
                Log.d("TAG", e.toString());

                cartActivity.hideProgress();

            }
        });


    }


    /**
     * Copies each local cart row into the ORDER_DETAILS subcollection of the order, adding the
     * order id, pincode and delivery date, each under a generated document id. These writes are
     * started without waiting for their results.
     */
    private void saveOrderDetails(String key, String orderId, String dispOrderId, Date deliveryDate) {
        for (OrderDetails details : cartActivity.appData.getDatabase().cartDao().getAllCartItems()) {
            details.setORDER_ID(orderId);
            details.setPINCODE(cartActivity.appData.getPrefs().getPincode());
            details.setDELIVERY_DATE(deliveryDate);
            cartActivity.appData.getFirestore().collection("USER").document(key).collection("ORDER").document(orderId).collection("ORDER_DETAILS").document().set(details);
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("Area", "-");

        // Creates the document for the order's pincode if it does not exist. The merge option
        // keeps any fields the document already has.
        cartActivity.appData.getFirestore().collection("PINCODE").document(cartActivity.appData.getPrefs().getPincode()).set(maps, SetOptions.merge());
        // The cart is cleared only after the loop above, because that loop reads the rows from it.
        cartActivity.appData.getDatabase().cartDao().clearCart();

        cartActivity.hideProgress();

        updateDashboard();
        updateUserStats();
        // The second argument is the customer message, and the third is the topic text with the
        // delivery date, amount and address. Both use grandTotal, which does not include a promo
        // discount.
        sendOrderNotification("Order Placed", "Your order ID is " + dispOrderId + " amounting to Rs " + AppUtils.formatAmount(grandTotal)
                        + ". You can expect delivery by " + AppUtils.formatDate(deliveryDate) + " within a hour. We will send you an update when your order is dispatched. Thank you.",
                "Delivery Date " + AppUtils.formatDate(deliveryDate) + "\nOrder Amount " + AppUtils.formatAmount(grandTotal)
                        + "\nAddress " + cartActivity.appData.getPrefs().getAddress());


        Toast.makeText(context, "Thank you. Your order placed", Toast.LENGTH_SHORT).show();
        cartActivity.finishWithResult(Activity.RESULT_OK);
    }


    private void setListeners() {
        billingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cartActivity.showScreen(14, 15);

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 0 is the unselected state, set when the user unticks the ticked payment
                // checkbox.
                if (paymentMethod == 0) {
                    Toast.makeText(context, "Please select the payment method", Toast.LENGTH_SHORT).show();

                } else {

                    // When offline, a snackbar offers the wireless settings screen instead of
                    // opening the confirm dialog.
                    if (!cartActivity.appData.getApp().isNetworkConnected()) {
                        final Snackbar snackbar = Snackbar.make(cartActivity.contentFrame, "Enable internet connection", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Settings", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

                            }
                        });
                        snackbar.show();

                    } else {
                        // self is passed as the listener, so the user's answer returns to
                        // onConfirm, where ordering continues.
                        confirmDialog = new ConfirmDialogFragment("Confirmation", "Do you want to confirm the order?", "C", self);
                        confirmDialog.show(getFragmentManager(), "Confirm");
                    }


                }
            }
        });


        // The two checkboxes act as a radio pair. Ticking one unticks the other, and unticking the
        // ticked one resets the method to 0.
        codCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ch = (CheckBox) v;
                if (ch.isChecked()) {
                    payOnlineCheckBox.setChecked(false);
                    paymentMethod = AppUtils.PAYMENT_COD;

                } else {
                    paymentMethod = 0;
                }


            }
        });

        payOnlineCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ch = (CheckBox) v;
                if (ch.isChecked()) {
                    codCheckBox.setChecked(false);
                    paymentMethod = AppUtils.PAYMENT_ONLINE;
                } else {
                    paymentMethod = 0;

                }

            }
        });

        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        // onPromoApplied dismisses it through promoDialog.
        applyPromoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                promoDialog = new PromoCodeDialogFragment("Apply Promo Code", cartActivity.appData, self);
                promoDialog.show(getChildFragmentManager(), "ApplyPromo");

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept from onCreate because toasts raised in later async callbacks use it.
        this.context = getActivity();
        self = this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainCartActivity, or the cast throws. Its appData supplies the
        // preferences, the local database and Firestore used throughout this fragment.
        cartActivity = (MainCartActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the listeners are set, because setListeners uses the bound
        // fields.
        View view = inflater.inflate(R.layout.payment_fragment, container, false);
        bindViews(view);
        setListeners();
        return view;
    }

    /**
     * Raises new_order by one with an atomic increment, both in the master document and in today's
     * document under days/details. Because of the merge option, either document is created if it
     * is absent.
     */
    private void updateDashboard() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("new_order", FieldValue.increment(1L));
        CollectionReference collection = cartActivity.appData.getFirestore().collection("DASHBOARD");
        collection.document("master").set(maps, SetOptions.merge());
        collection.document("days").collection("details").document(AppUtils.getCurrentDate()).set(maps, SetOptions.merge());


    }

    /**
     * Raises total_ORDER by one and sets last_ORDER_DATE on the user's document. When no email is
     * saved in preferences, it also writes the payer email held in the email field. A Firestore
     * update fails if the document does not exist.
     */
    private void updateUserStats() {

        if (cartActivity.appData.getPrefs().getEmail().equals("")) {

            cartActivity.appData.getFirestore().collection("USER").document(cartActivity.appData.getPrefs().getUserId()).update("total_ORDER",
                    FieldValue.increment(1L), "last_ORDER_DATE",
                    new Date(), "email", email);

        } else {
            cartActivity.appData.getFirestore().collection("USER").document(cartActivity.appData.getPrefs().getUserId()).update("total_ORDER",
                    FieldValue.increment(1L), "last_ORDER_DATE",
                    new Date());

        }

    }

    /**
     * Only action 1 continues with the order; any other value just closes the dialog.
     */
    @Override
    public void onConfirm(int action, int id, String tagName) {
        confirmDialog.dismiss();
        if (action == 1) {

            if (cartActivity.appData.getApp().isNetworkConnected()) {

                // document() with no path only creates a new id locally and writes nothing. The id
                // is kept so that both payment paths write to the same order.
                orderRef = cartActivity.appData.getFirestore().collection("USER").document(cartActivity.appData.getPrefs().getUserId()).collection("ORDER").document();
                firestoreOrderId = orderRef.getId();
                // The display id is the first five characters of the user id followed by the first
                // five of the order id, in upper case. For example, user "ab12cdXYZ" and order
                // "k9PqrStu" give "AB12CK9PQR". Both ids need at least five characters, or
                // substring throws.
                dispOrderId = cartActivity.appData.getPrefs().getUserId().substring(0, 5) + firestoreOrderId.substring(0, 5);
                dispOrderId = dispOrderId.toUpperCase();

                if (paymentMethod == AppUtils.PAYMENT_ONLINE) {
                    try {
                        // The amount is converted to paise and rounded, so 249.5 rupees becomes
                        // 24950.
                        int actualAmount = (int) Math.round(paymentAmount * 100);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("amount", actualAmount);
                        jsonObject.put("currency", "INR");
                        jsonObject.put("receipt", firestoreOrderId);
                        jsonObject.put("paymentCapture", "0");
                        new CreateOrderTask().execute(jsonObject.toString());

                    } catch (JSONException e) {

                    }

                } else if (paymentMethod == AppUtils.PAYMENT_COD) {
                    // Cash on delivery skips the payment gateway and passes every payment field as
                    // an empty string.
                    placeOrder(cartActivity.appData.getPrefs().getUserId(), "", "", "", "", "", "");

                }


            } else {
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();

            }

        }


    }

    /**
     * Receives the checkout outcome from outside this fragment. Only result 200 places the order,
     * passing the gateway's order id, payment id, signature and contact details on to the stored
     * order. Every other code only shows a toast and leaves the cart untouched.
     */
    public void onRazorpayResult(int result, String msg, String orderId, String paymentId, String signature, String contact, String email) {
        if (result == 2) {
            Toast.makeText(context, "There was a network error, for example loss of internet connectivity.", Toast.LENGTH_LONG).show();

        } else if (result == 3) {
            Toast.makeText(context, "An issue with options passed in checkout.open.", Toast.LENGTH_LONG).show();

        } else if (result == 0) {
            Toast.makeText(context, "Payment canceled", Toast.LENGTH_LONG).show();

        } else if (result == 6) {
            Toast.makeText(context, "Device does not support online payment. Please use COD", Toast.LENGTH_LONG).show();
        } else if (result == 200) {

            // Kept for updateUserStats, which runs later from saveOrderDetails.
            this.email = email;

            placeOrder(cartActivity.appData.getPrefs().getUserId(), msg, orderId, paymentId, signature, contact, email);


        } else {
            Toast.makeText(context, "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Called by the promo dialog with the chosen code, or with null. A code is accepted only when
     * grandTotal reaches its minimum order amount. The discount is then the offer percentage of
     * grandTotal, capped at the code's amount. For example, grandTotal 500 with a 10% offer and a
     * cap of 40 gives 50, which is capped to 40, so paymentAmount is 460.
     */
    @Override
    public void onPromoApplied(int action, PromoCode promoCode, String tagName) {
        if (promoCode != null) {
            promoMsgView.setVisibility(View.VISIBLE);
            promoMsgView.setText("Promo code applied successfully");
            if (grandTotal < promoCode.getOnAboveOrderAmt()) {
                // Not kept, and the button stays open for another code.
                appliedPromo = null;
                promoMsgView.setText("Promo code is not applied. Order amount should be higher than Rs" + AppUtils.formatAmount(promoCode.getOnAboveOrderAmt()));

            } else {
                appliedPromo = promoCode;
                applyPromoButton.setText("Applied");
                applyPromoButton.setBackgroundColor(Color.GRAY);
                // Once a code is accepted the button is disabled, so at most one promo applies in
                // this fragment.
                applyPromoButton.setEnabled(false);
                applyPromoButton.setClickable(false);
                discountValue = grandTotal * promoCode.getOfferPercentage() / 100;
                if (discountValue > promoCode.getAmount()) {
                    discountValue = promoCode.getAmount();
                }

                paymentAmount = grandTotal - discountValue;
                totalView.setText(AppUtils.formatAmount(paymentAmount));
                payOnlineCheckBox.setEnabled(false);
                // A promo is paid cash on delivery; setChecked runs no click listener.
                payOnlineCheckBox.setChecked(false);
                codCheckBox.setChecked(true);
                paymentMethod = AppUtils.PAYMENT_COD;


            }
            // Shows the current discountValue. A rejected code leaves that value unchanged.
            discountView.setText(AppUtils.formatAmount(discountValue));

        } else {
            appliedPromo = null;
        }

        // Dismissed on every path, because the dialog hands control back through this callback.
        promoDialog.dismiss();
    }


    /**
     * Opens the Razorpay payment screen for the server order, charging paymentAmount in paise.
     * Checkout reports the outcome to the activity it was opened with.
     */
    public void openRazorpayCheckout(String serverOrderId) {

        Checkout checkout = new Checkout();
        checkout.setKeyID(cartActivity.appData.getPrefs().getRkey());
        checkout.setImage(R.drawable.app_logo_trans);

        final Activity activity = getActivity();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Store ");
            options.put("description", "-" + serverOrderId);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", serverOrderId);
            options.put("currency", "INR");
            // Rounded the same way as the amount sent when the server order was created in
            // onConfirm.
            options.put("amount", (int) Math.round(paymentAmount * 100));
            options.put("prefill.name", cartActivity.appData.getPrefs().getName());
            options.put("prefill.contact", cartActivity.appData.getPrefs().getMobileNo());
            options.put("theme.color", "#6ab118");
            options.put("notes", dispOrderId);

            checkout.open(activity, options);
        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }


    /**
     * Recomputes the totals from the local cart, looking up the delivery fee by subtotal. For
     * example, a subtotal of 300 with a fee of 30 gives grandTotal 330, and with a discount of 33
     * paymentAmount is 297. When the cart total query returns null, nothing changes and the
     * earlier values stay.
     */
    public void refreshTotals() {
        subTotal = cartActivity.appData.getDatabase().cartDao().getCartTotal();
        if (subTotal != null) {
            subTotalView.setText(AppUtils.formatAmount(subTotal));
            deliveryCharge = cartActivity.appData.getDatabase().deliveryChargeDao().findDeliveryFee(subTotal);
            deliveryChargeView.setText(AppUtils.formatAmount(deliveryCharge));
            grandTotal = subTotal + deliveryCharge;
            // An applied promo's discount stays off the amount to pay.
            paymentAmount = grandTotal - discountValue;
            totalView.setText(AppUtils.formatAmount(paymentAmount));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("Issues 105 onresume");

        // Totals are refreshed on every resume, so cart changes made while the fragment was paused
        // are reflected.
        refreshTotals();
    }
}
