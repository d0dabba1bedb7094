/*
 * Robolectric tests that seed Firestore with a signed-in user's orders, profile and wallet data,
 * drive HomeActivity's bottom navigation to the orders and more tabs, and check the screens,
 * started intents and stored documents that result. A helper builds the user's USER document
 * reference, and another writes Order documents with fixed amounts and slot. tab() clicks a
 * navigation item and returns the fragment registered under the given tag. The last test calls the
 * messaging service's callbacks directly, checking where a new token is kept and which
 * notifications data messages post.
 */
package www.mwt.com.mamulkart;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.newbiriyanicentre.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import www.mwt.com.mamulkart.fcm.MyFirebaseInstanceService;
import www.mwt.com.mamulkart.model.Order;
import www.mwt.com.mamulkart.model.OrderDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12 to 14: the orders tab and order details, the more tab, and push messages. */
public class OrdersMorePushTest extends AppTestBase {

    /**
     * Every order, profile and token check in this class reads or writes under this reference to
     * the USER document of the given uid.
     */
    private DocumentReference user(String uid) {
        return FirebaseFirestore.getInstance().collection("USER").document(uid);
    }

    /** An order as PaymentFragment stores it, under USER/<uid>/ORDER/<id>. */
    private void order(String uid, String id, String dispId, long time, int status) {
        Order order = new Order();
        order.setORDER_DATE(new Date(time));
        order.setDELIVERY_DATE(new Date(time));
        // The list row is expected to show 450.00, which is this grand total of 500 minus the
        // discount of 50. The details screen shows the 500.00 grand total instead.
        order.setGRAND_TOTAL(500.0);
        order.setDISCOUNT(50.0);
        order.setTOTAL_QTY(2);
        order.setORDER_STATUS(status);
        order.setDELIVERY_SLOT("7-9 PM");
        order.setDISP_ORDER_ID(dispId);
        // The write is not awaited here, so callers run idle() before they read the list.
        user(uid).collection("ORDER").document(id).set(order);
    }

    private ActivityController<HomeActivity> home() {
        return launch(HomeActivity.class);
    }

    private Fragment tab(HomeActivity home, int item, String tag) {
        // Clicking the menu item swaps in that tab's fragment. The lookup by tag comes after
        // idle() so the swap has settled first.
        home.bottomNavigation.findViewById(item).performClick();
        idle();
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void ordersTabListsNewestFirstAndOpensDetailsWithLinesAndStatus() {
        // A zone Date.toString() names in a way Date(String) cannot read back.
        TimeZone zone = TimeZone.getDefault();
        // Every Date text conversion in ordersAndDetails happens under this zone. The finally
        // block puts the JVM default back, so later tests keep their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            ordersAndDetails();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void ordersAndDetails() {
        String uid = signInWithName("Asha");
        // The times differ, so the tab's newest-first sort puts NEW02 (1700000000000) above OLD01
        // (1600000000000). Status 4 is the one asserted to read Delivered.
        order(uid, "old", "OLD01", 1600000000000L, 1);
        order(uid, "new", "NEW02", 1700000000000L, 4);
        OrderDetails line = new OrderDetails();
        line.setPRODUCT_NAME("Rice");
        line.setREQUIRED_QTY(2);
        line.setPRODUCT_PRICE(100.0);
        line.setTOTAL_PRICE(200.0);
        // Only the newer order gets a detail line, and document() picks an auto id. The details
        // screen must list just this row: quantity 2 at 100.0, making 200.00.
        user(uid).collection("ORDER").document("new").collection("ORDER_DETAILS").document().set(line);
        idle();

        HomeActivity home = home().get();
        View list = tab(home, R.id.navigation_order, "myorder").getView();
        // msg is hidden once at least one order loads. The empty-list test checks the opposite
        // case.
        assertEquals(View.GONE, list.findViewById(R.id.msg).getVisibility());
        View first = row(list, 0);
        assertEquals("Order ID NEW02", text(first, R.id.tv_order_id));
        assertEquals("Delivered", text(first, R.id.tv_status));
        assertEquals("Total \u20B9450.00", text(first, R.id.tv_totla_price));
        assertEquals("Order ID OLD01", text(row(list, 1), R.id.tv_order_id));

        // Clicking row 0 passes the order's fields as string extras. The transition name carries
        // the row position, hence transition0.
        first.performClick();
        Intent intent = nextStarted(home);
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("new", intent.getStringExtra("orderId"));
        assertEquals("NEW02", intent.getStringExtra("disporderId"));
        assertEquals("2", intent.getStringExtra("qty"));
        assertEquals("4", intent.getStringExtra("status"));
        // The date extra must come back through the Date(String) parser to the same millisecond,
        // even under the zone chosen in the test method.
        assertEquals(1700000000000L, new Date(intent.getStringExtra("date")).getTime());
        assertEquals("500.00", intent.getStringExtra("amt"));
        assertEquals("7-9 PM", intent.getStringExtra("slot"));
        assertEquals("transition0", intent.getStringExtra("transitionName"));

        // The captured intent is fed back in to start the details activity, so it reads exactly
        // the extras the list sent.
        OrderDetailsActivity details = start(OrderDetailsActivity.class, intent);
        View root = details.getWindow().getDecorView();
        assertEquals("Delivered", text(root, R.id.tv_status));
        assertEquals("Order ID NEW02", text(root, R.id.tv_order_id));
        // Unlike the list row, the details total shows the amt extra: the 500.00 grand total, with
        // no currency sign and no discount taken off.
        assertEquals("Total 500.00", text(root, R.id.tv_totla_price));
        // Both screens must format the same date the same way, so the row's text serves as the
        // expected value.
        assertEquals(text(first, R.id.tv_datetime), text(root, R.id.tv_datetime));
        View lineRow = row(root, 0);
        assertEquals("Rice", text(lineRow, R.id.tv_food_name));
        // The quantity text uses the raw double price, hence 100.0. The line total is formatted to
        // two places with the rupee sign.
        assertEquals("QTY: 2 * 100.0", text(lineRow, R.id.tv_qty));
        assertEquals("\u20B9200.00", text(lineRow, R.id.tv_price));
    }

    @Test
    public void ordersTabWithoutOrdersSaysNoOrdersFound() {
        signInWithName("Asha");
        View list = tab(home().get(), R.id.navigation_order, "myorder").getView();
        // With no ORDER documents for the user, msg is shown with the empty text.
        assertEquals(View.VISIBLE, list.findViewById(R.id.msg).getVisibility());
        assertEquals("No orders found", text(list, R.id.msg));
    }

    @Test
    public void profileLoadsFromUserAndSavesNameAndEmail() {
        // The signed-in user has no USER document yet, so this first ProfileActivity has no loaded
        // profile to update.
        String uid = signInWithName("Asha");
        // no USER document read yet: nothing to update
        ProfileActivity empty = start(ProfileActivity.class);
        ((EditText) empty.findViewById(R.id.edName)).setText("Ravi");
        empty.findViewById(R.id.btnUpdate).performClick();
        idle();
        // Updating with nothing loaded shows a toast, writes nothing and keeps the screen open.
        assertEquals("Profile not loaded yet. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(read(user(uid)).isEmpty());
        assertFalse(empty.isFinishing());

        Map<String, Object> stored = new HashMap<>();
        stored.put("name", "Asha");
        stored.put("mobile", "9876543210");
        stored.put("email", "asha@example.in");
        // With the USER document stored, the profile fields load from it when ProfileActivity
        // starts from the more tab's intent.
        user(uid).set(stored);
        HomeActivity home = home().get();
        tab(home, R.id.navigation_more, "more").getView().findViewById(R.id.tv_btn_profile).performClick();
        Intent intent = nextStarted(home);
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());

        ProfileActivity profile = start(ProfileActivity.class, intent);
        EditText name = profile.findViewById(R.id.edName);
        EditText email = profile.findViewById(R.id.edEmail);
        assertEquals("Asha", name.getText().toString());
        assertEquals("asha@example.in", email.getText().toString());

        // An empty name is refused with a field error before anything is written, and the screen
        // stays open.
        name.setText("");
        profile.findViewById(R.id.btnUpdate).performClick();
        idle();
        assertEquals("Enter Name", name.getError().toString());
        assertFalse(profile.isFinishing());

        name.setText("Ravi");
        email.setText("ravi@example.in");
        profile.findViewById(R.id.btnUpdate).performClick();
        idle();
        // A valid update writes name and email into the USER document, shows the Updated toast and
        // finishes the activity.
        Map<String, Object> saved = read(user(uid));
        assertEquals("Ravi", saved.get("name"));
        assertEquals("ravi@example.in", saved.get("email"));
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void walletListsItsRowsOnceAfterComingBack() {
        signInWithName("Asha");
        // The controller is kept so the same activity can be taken through stop and restart below.
        ActivityController<HomeActivity> controller = home();
        tab(controller.get(), R.id.navigation_more, "more").getView().findViewById(R.id.tv_btn_wallet).performClick();
        idle();
        Fragment wallet = controller.get().getSupportFragmentManager().findFragmentByTag("wallet");
        RecyclerView list = wallet.getView().findViewById(R.id.recycler_view);
        // The wallet shows 11 rows on its first display.
        assertEquals(11, list.getAdapter().getItemCount());

        // Stopping and restarting runs the wallet fragment's lifecycle callbacks again. Still
        // having 11 rows afterwards shows the rows were not appended a second time.
        controller.pause().stop().restart().start().resume();
        idle();
        list = wallet.getView().findViewById(R.id.recycler_view);
        assertEquals(11, list.getAdapter().getItemCount());
        // The row at position 2 is checked by its label text after the restart.
        assertEquals("Earned for refferal", text(row(wallet.getView(), 2), R.id.tv_order_id));
    }

    @Test
    public void moreTabOpensAboutAndStartsShareRateWhatsappAndMail() {
        String uid = signInWithName("Asha");
        HomeActivity home = home().get();
        View more = tab(home, R.id.navigation_more, "more").getView();

        // About is a plain activity start, checked by its class and by the title it shows.
        more.findViewById(R.id.tv_btn_aboutus).performClick();
        Intent about = nextStarted(home);
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("About Us", text(start(AboutUsActivity.class, about), R.id.tvTitle));

        more.findViewById(R.id.tv_btn_share).performClick();
        // Share goes through a chooser, so the send intent itself is the EXTRA_INTENT inside the
        // started intent. Its text carries a store link.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        more.findViewById(R.id.tv_btn_rate_us).performClick();
        Intent rate = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate us opens a fixed store URL with ACTION_VIEW.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.foodapp", rate.getDataString());

        more.findViewById(R.id.btnWhatsapp).performClick();
        Intent whatsapp = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        // The prefix shows the message is URL-encoded, with spaces as %20 and the comma as %2C,
        // and that it includes the signed-in user's name.
        assertTrue(whatsapp.getDataString().startsWith("https://api.whatsapp.com/send?phone=5550100123&text=Hi%20SG%2C%20%20This%20is%20Asha."));

        more.findViewById(R.id.btnMail).performClick();
        // Mail is also wrapped in a chooser. The inner send intent is pinned to one package, puts
        // the support address first in EXTRA_EMAIL, and names the uid in its body.
        Intent mail = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("support@spicegarden.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("the user id is " + uid));
    }

    @Test
    public void newTokenIsStoredAndDataMessagePostsNotification() {
        // The service is only created, not bound. Its callbacks are then called by hand.
        MyFirebaseInstanceService service = Robolectric.buildService(MyFirebaseInstanceService.class).create().get();
        // Signed out: kept in prefs only, no USER/0 document.
        service.onNewToken("token-0");
        idle();
        assertEquals("token-0", prefs().getToken());
        // While signed out, the token is only saved in prefs, and nothing is written to a USER/0
        // document.
        assertTrue(read(user("0")).isEmpty());

        String uid = signInWithName("Asha");
        service.onNewToken("token-1");
        idle();
        assertEquals("token-1", prefs().getToken());
        // Once the user is signed in, a new token replaces the one in prefs and is also written as
        // the token field of the user's USER document.
        assertEquals("token-1", read(user(uid)).get("token"));

        Bundle data = new Bundle();
        data.putString("title", "Order Placed");
        data.putString("msg", "Your order ID is NEW02");
        // The RemoteMessage holds only the data keys title and msg. The service turns these into
        // the notification's title and text.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted for the first message.
        assertEquals(1, posted.size());
        assertEquals("Order Placed", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Your order ID is NEW02", shadowOf(posted.get(0)).getContentText().toString());

        // A data message without a title still shows its text.
        data = new Bundle();
        data.putString("msg", "Your order is on its way");
        service.onMessageReceived(new RemoteMessage(data));
        boolean shown = false;
        // The titled notification may still be posted, so every notification is scanned for the
        // new text rather than reading one by index.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            shown |= "Your order is on its way".equals(shadowOf(notification).getContentText().toString());
        }
        assertTrue(shown);
    }
}
