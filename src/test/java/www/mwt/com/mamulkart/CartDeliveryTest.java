/*
 * Drives the cart, delivery and address screens through Robolectric, against the Room cart table
 * and a Firestore USER document. addToCart seeds cart rows and writeUser seeds user fields. Each
 * test then opens MainCartActivity, clicks its buttons and checks totals, view visibility, shared
 * preferences and the static MainCartActivity.currentScreen, which the tests read as the current
 * step. openDelivery keeps its ActivityController in cartScreen so a test can later pause, stop
 * and destroy that screen. Cart rows are inserted before the screen is launched, while the USER
 * document is written either before or after.
 */
package www.mwt.com.mamulkart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.SetOptions;
import com.newbiriyanicentre.app.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import www.mwt.com.mamulkart.model.OrderDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 7-9: the cart, the delivery step and the address screen, with MainCartActivity opened the
 * way HomeActivity and ProductListActivity open it (no extras).
 */
public class CartDeliveryTest extends AppTestBase {

    /** A cart line with the fields ProductListActivity.updateCart sets. */
    private void addToCart(String id, String name, double price, int qty) {
        // TOTAL_PRICE is stored as price times quantity, so a line of 180 at quantity 2 holds 360;
        // the first test's two lines together hold 360 + 120 = 480.
        OrderDetails details = new OrderDetails();
        details.setTOTAL_PRICE(price * qty);
        details.setREQUIRED_QTY(qty);
        details.setPRODUCT_ID(id);
        details.setPRODUCT_IMAGE("https://example.com/images/product/" + id + ".png");
        details.setPRODUCT_NAME(name);
        details.setPRODUCT_PRICE(price);
        details.setPRODUCT_DESC(name);
        details.setCategoryId("1");
        app.getDatabase().cartDao().insert(details);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Clicks a button of the cart row at the position. */
    private void clickRow(Activity activity, int position, int button) {
        // idle() runs the work the click queued, so the totals and table rows the caller reads
        // next already reflect it.
        row(activity, position).findViewById(button).performClick();
        idle();
    }

    /**
     * Kept so a test can drive the cart screen's lifecycle after openDelivery returns, as the
     * address-and-payment test does when it destroys the screen.
     */
    private ActivityController<MainCartActivity> cartScreen;

    /** The cart with one line, then checkout: the delivery screen. */
    private MainCartActivity openDelivery() {
        // Checkout is refused on an empty cart (see the empty-cart test), so one line of 120 is
        // added first.
        addToCart("prod_egg_biryani", "Egg Biryani", 120, 1);
        cartScreen = launch(MainCartActivity.class);
        MainCartActivity activity = cartScreen.get();
        click(activity, R.id.tv_btn_checkout);
        idle();
        // 14 is the step value the tests pair with the Delivery title; a failure here means
        // checkout did not move on.
        assertEquals(14, MainCartActivity.currentScreen);
        return activity;
    }

    /** The USER document as UpdateNameActivity leaves it, plus the given fields. */
    private void writeUser(String uid, Map<String, Object> fields) {
        // name and userId are overwritten on every call, while address1 is set to NDF only when
        // the caller gave none. The caller's map is changed in place, so reusing it carries these
        // keys into the next call.
        fields.put("name", "Ravi");
        fields.put("userId", uid);
        fields.putIfAbsent("address1", "NDF");
        // SetOptions.merge keeps fields already in the document that the map lacks; idle() lets
        // the write and any listener that reacts to it run before the next assertion.
        FirebaseFirestore.getInstance().collection("USER").document(uid).set(fields, SetOptions.merge());
        idle();
    }

    @Test
    public void cartShowsLinesPlusMinusUpdateAndCheckoutOpensDelivery() {
        signInWithName("Ravi");
        addToCart("prod_chicken_biryani", "Chicken Biryani", 180, 2);
        addToCart("prod_egg_biryani", "Egg Biryani", 120, 1);
        MainCartActivity activity = start(MainCartActivity.class);
        assertEquals("Cart", text(activity, R.id.tv_title));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("3", text(activity, R.id.tvTotalqty));
        // 2 + 1 = 3 items and 2×180 + 1×120 = 480, shown with two decimals.
        assertEquals("480.00", text(activity, R.id.tvTotalPrice));

        // "+" on the chicken row takes its quantity from 2 to 3 and its line to 540, so the cart
        // shows 4 items and 540 + 120 = 660; the stored row is updated as well.
        clickRow(activity, 0, R.id.btn_add);
        assertEquals("4", text(activity, R.id.tvTotalqty));
        assertEquals("660.00", text(activity, R.id.tvTotalPrice));
        OrderDetails chicken = app.getDatabase().cartDao().getByProductId("prod_chicken_biryani").get(0);
        assertEquals(3, chicken.getREQUIRED_QTY());
        assertEquals(540.0, chicken.getTOTAL_PRICE(), 0.001);

        // "-" from one removes the line
        clickRow(activity, 1, R.id.btn_sub);
        // The egg line had quantity 1, so "-" deletes the row, leaving one row with 3 items and
        // 540.
        assertEquals(1, app.getDatabase().cartDao().getCartCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("3", text(activity, R.id.tvTotalqty));
        assertEquals("540.00", text(activity, R.id.tvTotalPrice));
        // The empty-cart message stays hidden while any line remains.
        assertEquals(View.GONE, activity.findViewById(R.id.tvMsg).getVisibility());

        click(activity, R.id.tv_btn_checkout);
        idle();
        assertEquals(14, MainCartActivity.currentScreen);
        assertEquals("Delivery", text(activity, R.id.tv_title));
        // Checkout saves the cart quantity and subtotal; the float is read straight from the
        // MamulKartPref file in private mode (0) under TOTAL_SUB_TOTAL.
        assertEquals(3, prefs().getTotalQty());
        assertEquals(540f, context.getSharedPreferences("MamulKartPref", 0).getFloat("TOTAL_SUB_TOTAL", 0f), 0.001);
    }

    @Test
    public void minusDownToEmptyCartShowsMessageAndRefusesCheckout() {
        signInWithName("Ravi");
        addToCart("prod_chicken_biryani", "Chicken Biryani", 180, 2);
        MainCartActivity activity = start(MainCartActivity.class);
        // From quantity 2, "-" lowers the row to 1 and the total to 180 without removing it.
        clickRow(activity, 0, R.id.btn_sub);
        assertEquals("1", text(activity, R.id.tvTotalqty));
        assertEquals("180.00", text(activity, R.id.tvTotalPrice));
        assertEquals(1, app.getDatabase().cartDao().getByProductId("prod_chicken_biryani").get(0).getREQUIRED_QTY());

        // The second "-" starts from 1, so the row is deleted, the table is empty, and the screen
        // shows the message and zero totals.
        clickRow(activity, 0, R.id.btn_sub);
        assertEquals(0, app.getDatabase().cartDao().getCartCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvMsg).getVisibility());
        assertEquals("Your cart is empty", text(activity, R.id.tvMsg));
        assertEquals("0", text(activity, R.id.tvTotalqty));
        assertEquals("0.00", text(activity, R.id.tvTotalPrice));

        click(activity, R.id.tv_btn_checkout);
        idle();
        // The refusal is a toast: the step stays at 13 and no quantity is written to preferences.
        assertEquals("Please add product before checkout.", ShadowToast.getTextOfLatestToast());
        assertEquals(13, MainCartActivity.currentScreen);
        assertEquals(0, prefs().getTotalQty());
    }

    @Test
    public void aFreeLineCannotBeAddedToTheLineAfterItCan() {
        signInWithName("Ravi");
        addToCart("free_water", "Water", 0, 1);
        addToCart("prod_chicken_biryani", "Chicken Biryani", 180, 2);
        MainCartActivity activity = start(MainCartActivity.class);
        // A zero-price line gets a disabled "+", while the priced line after it keeps it enabled.
        assertFalse(row(activity, 0).findViewById(R.id.btn_add).isEnabled());
        assertTrue(row(activity, 1).findViewById(R.id.btn_add).isEnabled());

        // The free line had quantity 1, so "-" removes it and chicken moves to position 0; its "+"
        // must be enabled there, so the state follows the line and not the row that held that
        // position before.
        clickRow(activity, 0, R.id.btn_sub);
        assertTrue(row(activity, 0).findViewById(R.id.btn_add).isEnabled());
    }

    @Test
    public void deliveryWithoutAddressShowsAddAndRefusesPayment() {
        String uid = signInWithName("Ravi");
        // no USER document, then one as the name screen leaves it (address1 "NDF")
        MainCartActivity activity = openDelivery();
        // With no USER document the label reads Add. A document with address1 NDF and no other
        // address fields is then written, and it still leaves Add and hides the address block.
        assertEquals("Add", text(activity, R.id.tvAdd));
        writeUser(uid, new HashMap<>());
        assertEquals("Add", text(activity, R.id.tvAdd));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_address_details).getVisibility());

        // Payment is refused with a toast and the step stays at 14.
        click(activity, R.id.tv_btn_payment);
        idle();
        assertEquals("Please add the delivery location", ShadowToast.getTextOfLatestToast());
        assertEquals(14, MainCartActivity.currentScreen);
    }

    @Test
    public void deliveryShowsUserAddressAndPaymentOpens() {
        String uid = signInWithName("Ravi");
        Map<String, Object> fields = new HashMap<>();
        fields.put("flat_NO", "12B");
        fields.put("address1", "MG Road");
        fields.put("landmark", "");
        fields.put("pincode", "600001");
        fields.put("delivery_NAME", "Ravi");
        fields.put("delivery_CONTACT_NO", "9876543210");
        // These are the fields the delivery screen reads. landmark is empty, so the second address
        // line falls back to its placeholder.
        fields.put("location", new GeoPoint(13.08, 80.27));
        writeUser(uid, fields);
        MainCartActivity activity = openDelivery();
        assertEquals("Change", text(activity, R.id.tvAdd));
        // Built as "flat_NO, address1-pincode" and "delivery_NAME delivery_CONTACT_NO"; only
        // address1 is copied into preferences.
        assertEquals("12B, MG Road-600001", text(activity, R.id.tvAddress1));
        assertEquals("Landmark not given", text(activity, R.id.tvAddress2));
        assertEquals("Ravi 9876543210", text(activity, R.id.tvContactDetails));
        assertEquals("MG Road", prefs().getAddress());

        click(activity, R.id.tv_btn_payment);
        idle();
        // 15 is the value the tests pair with the Payment title.
        assertEquals(15, MainCartActivity.currentScreen);
        assertEquals("Payment", text(activity, R.id.tv_title));

        // a closed cart screen no longer follows the USER document
        cartScreen.pause().stop().destroy();
        fields.put("address1", "Anna Salai");
        writeUser(uid, fields);
        assertEquals("MG Road", prefs().getAddress());
    }

    @Test
    public void addressScreenChecksFieldsThenSavesToUserAndDeliveryShowsIt() {
        String uid = signInWithName("Ravi");
        writeUser(uid, new HashMap<>());
        MainCartActivity cart = openDelivery();
        click(cart, R.id.tvAdd);
        // tvAdd fires an intent for LocateAddressActivity; the test starts that screen itself with
        // the returned intent.
        Intent intent = nextStarted(cart);
        assertEquals(LocateAddressActivity.class.getName(), intent.getComponent().getClassName());

        LocateAddressActivity screen = start(LocateAddressActivity.class, intent);
        // A save with every field empty flags the flat number first.
        click(screen, R.id.btnSave);
        assertEquals("Enter Flat No", ((EditText) screen.findViewById(R.id.edFlatNo)).getError().toString());
        ((EditText) screen.findViewById(R.id.edFlatNo)).setText("12B");
        ((EditText) screen.findViewById(R.id.edAddress)).setText("MG Road");
        ((EditText) screen.findViewById(R.id.edPincode)).setText("600001");
        ((EditText) screen.findViewById(R.id.edDeliveryName)).setText("Ravi");
        // With four fields filled and the contact number empty, the error moves to that field and
        // the screen stays open.
        click(screen, R.id.btnSave);
        assertEquals("Enter Contact No", ((EditText) screen.findViewById(R.id.edContactNo)).getError().toString());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.edContactNo)).setText("9876543210");
        // With all five fields filled, save writes the USER document and finishes; idle() lets the
        // write land before it is read back.
        click(screen, R.id.btnSave);
        idle();
        assertTrue(screen.isFinishing());
        Map<String, Object> user = read(FirebaseFirestore.getInstance().collection("USER").document(uid));
        assertEquals("12B", user.get("flat_NO"));
        assertEquals("MG Road", user.get("address1"));
        assertEquals("600001", user.get("pincode"));
        assertEquals("Ravi", user.get("delivery_NAME"));
        assertEquals("9876543210", user.get("delivery_CONTACT_NO"));
        // location is stored as a GeoPoint, though no field for it was typed.
        assertTrue(user.get("location") instanceof GeoPoint);

        // The cart screen is still open beneath the address screen, and it picks up the new
        // document and switches to Change.
        assertEquals("Change", text(cart, R.id.tvAdd));
        assertEquals("12B, MG Road-600001", text(cart, R.id.tvAddress1));
        assertEquals("Ravi 9876543210", text(cart, R.id.tvContactDetails));
    }
}
