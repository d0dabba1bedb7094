/*
 * Robolectric tests for placing an order: each test puts one line into the local cart database,
 * walks MainCartActivity from cart through checkout to its payment fragment, then checks totals,
 * promo codes, confirmation, and what is written to Firestore. server() is a mock web server that
 * receives the notification posts and answers the order-creation request. Tests therefore enqueue
 * responses before the call and read back the recorded requests. Setup drains leftover requests,
 * then stores a delivery address for the signed-in user. Checkout results are fed straight to the
 * activity's onPaymentSuccess and onPaymentError callbacks.
 */
package www.mwt.com.mamulkart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.newbiriyanicentre.app.R;
import com.razorpay.PaymentData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import www.mwt.com.mamulkart.model.Order;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.model.User;
import www.mwt.com.mamulkart.network.SendNotificationIS;
import www.mwt.com.mamulkart.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10, 11 and 15: the payment screen reached through the cart, and Razorpay checkout. */
public class PaymentTest extends AppTestBase {
    /**
     * This is the uid signed in by setup. Order assertions read USER/<uid>/ORDER.
     */
    private String uid;
    /**
     * Kept so tests can pause, resume or recreate the same cart activity after openPayment
     * returns.
     */
    private ActivityController<MainCartActivity> cartScreen;

    @Before
    public void signedInWithAddress() throws Exception {
        while (server().takeRequest(1, TimeUnit.MILLISECONDS) != null) ; // another test's leftovers
        // The user document gets a full delivery address with pincode 600001. A placed order
        // copies that pincode and adds it to the PINCODE collection.
        uid = signInWithName("Asha");
        User user = new User();
        user.setFLAT_NO("12");
        user.setADDRESS1("MG Road");
        user.setLANDMARK("");
        user.setPINCODE("600001");
        user.setLOCATION(new GeoPoint(13.0, 80.2));
        user.setDELIVERY_NAME("Asha");
        user.setDELIVERY_CONTACT_NO("9876543210");
        FirebaseFirestore.getInstance().collection("USER").document(uid).set(user);
        idle();
    }

    /** A cart line, then cart -> checkout -> delivery -> payment as the user goes. */
    private MainCartActivity openPayment(String productId, int qty, double price) {
        OrderDetails line = new OrderDetails();
        line.setPRODUCT_ID(productId);
        line.setPRODUCT_NAME(productId);
        line.setREQUIRED_QTY(qty);
        line.setPRODUCT_PRICE(price);
        // TOTAL_PRICE is stored precomputed as quantity times price. For example, 2 * 180 = 360,
        // which the payment screen shows as the subtotal.
        line.setTOTAL_PRICE(qty * price);
        // The line goes into the Room cart before the activity launches, so the cart screen finds
        // it on start.
        app.getDatabase().cartDao().insert(line);
        cartScreen = launch(MainCartActivity.class);
        MainCartActivity activity = cartScreen.get();
        // Checkout, then payment, moves through the fragments. idle() after each click lets the
        // next fragment attach before its button is looked up.
        activity.findViewById(R.id.tv_btn_checkout).performClick();
        idle();
        activity.findViewById(R.id.tv_btn_payment).performClick();
        idle();
        return activity;
    }

    private String paymentText(MainCartActivity activity, int id) {
        return text(activity.paymentFragment.getView(), id);
    }

    /** Types a code into the promo dialog (opened once) and returns its message. */
    private String applyPromo(MainCartActivity activity, String code) {
        FragmentManager manager = activity.paymentFragment.getChildFragmentManager();
        // The promo dialog is a child fragment of the payment fragment under the tag ApplyPromo.
        // It is opened only when absent, so repeated calls type into the same dialog and read its
        // latest tvMsg.
        if (manager.findFragmentByTag("ApplyPromo") == null) {
            activity.paymentFragment.getView().findViewById(R.id.tvPromoCodeApply).performClick();
            idle();
        }
        View dialog = manager.findFragmentByTag("ApplyPromo").getView();
        ((EditText) dialog.findViewById(R.id.edPromoCode)).setText(code);
        dialog.findViewById(R.id.btnApply).performClick();
        idle();
        return ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString();
    }

    /**
     * Confirm opens a dialog in the activity's own fragment manager under the tag Confirm. Only
     * its Yes button places the order.
     */
    private void confirm(MainCartActivity activity) {
        activity.paymentFragment.getView().findViewById(R.id.tv_btn_confirm).performClick();
        idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Confirm"))
                .getView().findViewById(R.id.btnYes).performClick();
        idle();
    }

    private Order onlyOrder() {
        Map<String, DocumentSnapshot> orders = documents("USER/" + uid + "/ORDER");
        // Exactly one order must exist. Its document id is generated, so the first value is taken.
        assertEquals(1, orders.size());
        return orders.values().iterator().next().toObject(Order.class);
    }

    private static Number number(DocumentSnapshot document, String field) {
        // Counters are read as Number, because Firestore may hand them back as Long or Double.
        return (Number) document.getData().get(field);
    }

    @Test
    public void cashOnDeliveryWithPromoPlacesOrderAndSendsNotifications() throws Exception {
        // The FCM key is read from CONFIG/keys and saved in prefs. Both notification requests must
        // then carry it as key=<value>.
        String fcmKey = documents("CONFIG").get("keys").getString("fcm_api_key");
        prefs().setFcmKey(fcmKey); // as HomeActivity stores it
        MainCartActivity activity = openPayment("prod_chicken_biryani", 2, 180);
        // A subtotal of 2 * 180 = 360 plus a 30.00 delivery charge gives 390.00.
        assertEquals("360.00", paymentText(activity, R.id.tvSubTotal));
        assertEquals("30.00", paymentText(activity, R.id.tvDeliveryCharge));
        assertEquals("390.00", paymentText(activity, R.id.tvTotal));

        activity.paymentFragment.getView().findViewById(R.id.chkCOD).performClick();
        applyPromo(activity, "WELCOME10");
        // WELCOME10 takes 10 percent of the 390.00 total, which is 39.00, leaving 351.00.
        assertEquals("39.00", paymentText(activity, R.id.tvDiscountAmt));
        assertEquals("351.00", paymentText(activity, R.id.tvTotal));
        assertEquals("Promo code applied successfully", paymentText(activity, R.id.tvPromoMsg));

        confirm(activity);
        // The placed order stores these amounts, the promo id, the cash method and the delivery
        // pincode.
        Order order = onlyOrder();
        assertEquals(351.0, order.getPAYMENT_AMOUNT(), 0.001);
        assertEquals(39.0, order.getDISCOUNT(), 0.001);
        assertEquals(AppUtils.PAYMENT_COD, order.getPAYMENT_METHOD());
        assertEquals("promo_welcome", order.getPROMO_CODE_ID());
        assertEquals("600001", order.getPINCODE());
        String orderPath = "USER/" + uid + "/ORDER/" + documents("USER/" + uid + "/ORDER").keySet().iterator().next();
        assertEquals(2, documents(orderPath + "/ORDER_DETAILS").values().iterator().next().toObject(OrderDetails.class).getREQUIRED_QTY());
        // The counters are one new order on the master dashboard and on today's day entry, plus
        // total_ORDER on the user document.
        assertEquals(1, number(documents("DASHBOARD").get("master"), "new_order").intValue());
        assertEquals(1, number(documents("DASHBOARD/days/details").get(AppUtils.getCurrentDate()), "new_order").intValue());
        assertEquals(1, number(documents("USER").get(uid), "total_ORDER").intValue());
        assertTrue(documents("PINCODE").containsKey("600001"));
        // The cart is emptied and the activity finishes with RESULT_OK.
        assertEquals(0, app.getDatabase().cartDao().getCartCount());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Two empty responses are queued for the two posts the notification service sends: one to
        // the user and one to the admin topic.
        server().enqueue(new MockResponse());
        server().enqueue(new MockResponse());
        // The order flow only starts SendNotificationIS. The test takes that intent and runs
        // handleIntent itself, on this thread.
        Intent notify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(SendNotificationIS.class, notify).handleIntent();
        Map<String, String> bodies = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = server().takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/fcm/send", request.getPath());
            assertEquals("key=" + fcmKey, request.getHeader("Authorization"));
            String body = request.getBody().readUtf8();
            // The two bodies are told apart by the topic recipient. The JSON writes / as \/, so
            // the match includes the backslashes.
            bodies.put(body.contains("\"to\":\"\\/topics\\/mkadmin\"") ? "topic" : "user", body);
        }
        assertTrue(bodies.get("user").contains("Order Placed"));
        assertTrue(bodies.get("user").contains(order.getDISP_ORDER_ID()));
        assertTrue(bodies.get("topic").contains("One order placed"));

        // The next order finds WELCOME10 already used by this one.
        MainCartActivity next = openPayment("prod_egg_biryani", 3, 120);
        // The earlier order already used the code, so a second order is refused the same code.
        assertEquals("You already used this promo code. Please use some other promo code", applyPromo(next, "WELCOME10"));
    }

    @Test
    public void refusedPromoCodes() {
        MainCartActivity activity = openPayment("prod_egg_biryani", 1, 120);
        // A price of 120 plus the 30.00 delivery charge gives 150.00, below the promo minimum, so
        // WELCOME10 is refused and the total stays 150.00.
        assertEquals("150.00", paymentText(activity, R.id.tvTotal));
        // NOPE matches no promo, and DIWALI20 matches one that has expired. Both messages come
        // from the dialog's tvMsg.
        assertEquals("Invalid Promo code", applyPromo(activity, "NOPE"));
        assertEquals("Promo code is expired", applyPromo(activity, "DIWALI20"));
        applyPromo(activity, "WELCOME10");
        assertEquals("Promo code is not applied. Order amount should be higher than Rs200.00", paymentText(activity, R.id.tvPromoMsg));
        assertEquals("150.00", paymentText(activity, R.id.tvTotal));
        // another code can be tried, and the order carries no offer
        assertEquals("Apply", paymentText(activity, R.id.tvPromoCodeApply));
        // After a refused promo, the apply link reads Apply again and stays enabled.
        assertTrue(activity.paymentFragment.getView().findViewById(R.id.tvPromoCodeApply).isEnabled());
        activity.paymentFragment.getView().findViewById(R.id.chkCOD).performClick();
        confirm(activity);
        // The order placed afterwards has OFFER_APPLIED false.
        assertFalse(onlyOrder().isOFFER_APPLIED());
    }

    @Test
    public void aPromoTurnsOnlinePaymentToCashAndKeepsItsDiscountAfterComingBack() throws Exception {
        MainCartActivity activity = openPayment("prod_chicken_biryani", 2, 180);
        // Online payment is chosen before the promo. The assertions below show that applying the
        // promo switches the method to cash on delivery.
        activity.paymentFragment.getView().findViewById(R.id.chkPayOnline).performClick();
        applyPromo(activity, "WELCOME10");
        cartScreen.pause().resume(); // to the settings screen and back
        idle();
        // The discounted total must still read 351.00 after the pause and resume.
        assertEquals("351.00", paymentText(activity, R.id.tvTotal));

        confirm(activity);
        Order order = onlyOrder();
        assertEquals(AppUtils.PAYMENT_COD, order.getPAYMENT_METHOD());
        assertEquals(351.0, order.getPAYMENT_AMOUNT(), 0.001);
        // Nothing reaches the mock server, so no createOrders call was made.
        assertNull(server().takeRequest(100, TimeUnit.MILLISECONDS)); // no online order was created
    }

    @Test
    public void dialogsShownWhenTheScreenIsRecreatedAreClosed() {
        // Both dialogs are opened, promo then confirm, before the activity is recreated.
        openPayment("prod_egg_biryani", 1, 120).paymentFragment.getView().findViewById(R.id.tvPromoCodeApply).performClick();
        cartScreen.get().paymentFragment.getView().findViewById(R.id.tv_btn_confirm).performClick();
        idle();
        MainCartActivity activity = cartScreen.recreate().get();
        idle();
        // After recreation, neither the Confirm dialog nor any fragment's child ApplyPromo dialog
        // is restored.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Confirm"));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertNull(fragment.getChildFragmentManager().findFragmentByTag("ApplyPromo"));
        }
    }

    /**
     * Builds a PaymentData with order id, payment id and signature set through the declared
     * one-String methods named in values. Each method is looked up and made accessible by
     * reflection.
     */
    private static PaymentData paymentData(String orderId, String paymentId, String signature) throws Exception {
        PaymentData data = new PaymentData();
        // checkout 1.5.12 fills these through package-private setters under shortened names
        String[][] values = {{"d__1_", orderId}, {"G__G_", paymentId}, {"Q_$2$", signature}};
        for (String[] value : values) {
            Method setter = PaymentData.class.getDeclaredMethod(value[0], String.class);
            setter.setAccessible(true);
            setter.invoke(data, value[1]);
        }
        return data;
    }

    @Test
    public void onlinePaymentOpensCheckoutAndHandlesItsResults() throws Exception {
        // The createOrders response is queued before the flow starts. Its data.id, order_X, is the
        // id checkout must open with.
        server().enqueue(new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"order_X\"}}"));
        MainCartActivity activity = openPayment("prod_mutton_biryani", 2, 250);
        // The 2 * 250 = 500 subtotal carries no delivery charge, so the total is 500.00.
        assertEquals("0.00", paymentText(activity, R.id.tvDeliveryCharge));
        assertEquals("500.00", paymentText(activity, R.id.tvTotal));
        activity.paymentFragment.getView().findViewById(R.id.chkPayOnline).performClick();
        confirm(activity);

        RecordedRequest request = server().takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/app/api/createOrders", request.getPath());
        // The amount is sent in paise: 500.00 * 100 = 50000.
        assertTrue(request.getBody().readUtf8().contains("\"amount\":50000"));
        Intent checkout = null;
        // Checkout starts only after the HTTP response arrives off the main thread. The loop
        // therefore polls up to 200 times, 10 ms apart, idling between tries.
        for (int i = 0; i < 200 && (checkout = nextStarted(activity)) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("OPTIONS").contains("order_X"));

        // Each pair is an error code passed to onPaymentError and the toast text it must produce.
        Object[][] errors = {{2, "There was a network error, for example loss of internet connectivity."},
                {3, "An issue with options passed in checkout.open."}, {0, "Payment canceled"},
                {6, "Device does not support online payment. Please use COD"},
                {4, "Something went wrong, Please try again later."}};
        for (Object[] error : errors) {
            activity.onPaymentError((Integer) error[0], "failed", new PaymentData());
            assertEquals(error[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the errors creates an order.
        assertEquals(0, documents("USER/" + uid + "/ORDER").size());

        // Success with the order id, payment id and signature places the order carrying these
        // three values, SERVER_ORDER_ID order_X and the online method.
        activity.onPaymentSuccess("pay_1", paymentData("order_X", "pay_1", "sig_1"));
        idle();
        Order order = onlyOrder();
        assertEquals("pay_1", order.getRAZ_PAY_ID());
        assertEquals("order_X", order.getRAZ_ORDER_ID());
        assertEquals("sig_1", order.getRAZ_SIGNATURE());
        assertEquals("order_X", order.getSERVER_ORDER_ID());
        assertEquals(AppUtils.PAYMENT_ONLINE, order.getPAYMENT_METHOD());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void razorPayActivityOpensCheckoutForItsOrder() {
        // Started with only an orderId extra, the activity opens checkout at once, with that id as
        // order_id in the OPTIONS JSON.
        Activity activity = start(RazorPayActivity.class,
                new Intent(context, RazorPayActivity.class).putExtra("orderId", "order_Y"));
        Intent checkout = nextStarted(activity);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"order_id\":\"order_Y\""));
    }
}
