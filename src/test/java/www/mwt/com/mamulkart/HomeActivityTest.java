/*
 * Runs the home screen as the splash screen starts it. openHome signs in, starts
 * SplashScreenActivity, takes the intent it fires, builds HomeActivity from that intent and keeps
 * the controller in home. resume() pauses and resumes that controller, so the badge and cart-date
 * checks run again after a test changes the cart table or preferences. Other tests change remote
 * config or connectivity, or click tabs and back, and then check views, fragments, dialogs and
 * toasts.
 */
package www.mwt.com.mamulkart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.newbiriyanicentre.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import www.mwt.com.mamulkart.fragment.AccountFragment;
import www.mwt.com.mamulkart.fragment.OrderListFragment;
import www.mwt.com.mamulkart.model.OrderDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home as the app opens it: signed in with a name, categories stored by the splash screen. */
public class HomeActivityTest extends AppTestBase {
    /**
     * Set by openHome and used by resume(), so openHome must run first.
     */
    private ActivityController<HomeActivity> home;

    /** Runs the splash screen, then starts the home screen it opens. */
    private HomeActivity openHome() {
        signInWithName("Asha");
        // The splash screen stores the categories and banner data home shows, and its next intent
        // must be for HomeActivity.
        Intent next = nextStarted(start(SplashScreenActivity.class));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, using the splash intent.
        home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        idle();
        return home.get();
    }

    private void resume() {
        // Pausing and resuming brings the activity back through onResume without recreating it.
        home.pause().resume();
        idle();
    }

    private void addToCart(String productId) {
        // Only id, name and quantity are set, since the badge and date tests need no prices.
        OrderDetails item = new OrderDetails();
        item.setPRODUCT_ID(productId);
        item.setPRODUCT_NAME("Chicken Biryani");
        item.setREQUIRED_QTY(1);
        app.getDatabase().cartDao().insert(item);
    }

    private static String daysAgo(int days) {
        // Gives now minus the given days in the dd-MM-yyyy HH:mm:ss pattern; the day count is
        // multiplied as a long, so daysAgo(1) is 86,400,000 ms before now.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Test
    public void homeShowsStoredCategoriesAndBanner() throws Exception {
        HomeActivity activity = openHome();

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        String[] names = {"Biryani", "Starters", "Desserts"};
        assertEquals(3, grid.getAdapter().getItemCount());
        // The holder at each position is read to compare names in stored order.
        for (int i = 0; i < names.length; i++) {
            TextView name = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvCategoryName);
            assertEquals(names[i], name.getText().toString());
        }

        // The slider images are stored in preferences as JSON with a "slider" array; the slider
        // view then holds one child.
        JSONArray slider = new JSONObject(prefs().getSliderImg()).getJSONArray("slider");
        assertEquals("https://example.com/images/banner/offer.png", slider.getString(0));
        assertEquals("sample-fcm-server-key", prefs().getFcmKey());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.imageSlider)).getChildCount());
    }

    @Test
    public void ordersAndMoreTabsSwitch() {
        HomeActivity activity = openHome();

        // Tabs are switched by clicking the bottom bar's item views, and fragments are found by
        // their tags myorder and more.
        activity.bottomNavigation.findViewById(R.id.navigation_order).performClick();
        idle();
        Fragment orders = activity.getSupportFragmentManager().findFragmentByTag("myorder");
        assertTrue(orders instanceof OrderListFragment);
        assertTrue(orders.isVisible());

        activity.bottomNavigation.findViewById(R.id.navigation_more).performClick();
        idle();
        Fragment more = activity.getSupportFragmentManager().findFragmentByTag("more");
        assertTrue(more instanceof AccountFragment);
        assertTrue(more.isVisible());
        // Switching to More hides the orders fragment rather than leaving both visible.
        assertFalse(orders.isVisible());
    }

    @Test
    public void cartOpenedFromHomeReturnsAPlacedOrderToTheOrdersTab() {
        HomeActivity activity = openHome();
        activity.findViewById(R.id.layoutCart).performClick();
        Intent cart = nextStarted(activity);
        assertEquals(MainCartActivity.class.getName(), cart.getComponent().getClassName());

        // An OK result from the cart, with no data, switches home to the orders tab.
        shadowOf(activity).receiveResult(cart, android.app.Activity.RESULT_OK, null);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("myorder").isVisible());
    }

    @Test
    public void cartBadgeFollowsCartTable() {
        HomeActivity activity = openHome();
        TextView badge = activity.findViewById(R.id.tvCount);
        // An empty cart hides the badge; after each change and resume it shows the row count.
        assertEquals(View.GONE, badge.getVisibility());

        addToCart("prod_chicken_biryani");
        resume();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        addToCart("prod_mutton_biryani");
        resume();
        assertEquals("2", badge.getText().toString());

        app.getDatabase().cartDao().clearCart();
        resume();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void cartFromAnEarlierDayIsClearedTodaysKept() {
        addToCart("prod_chicken_biryani");
        // With a cart date of today, the row survives the home start.
        prefs().setCartAddedDt(daysAgo(0));
        HomeActivity activity = openHome();
        assertEquals(1, app.getDatabase().cartDao().getCartCount());

        // Once the date is moved a day back, the next resume empties the table, hides the badge
        // and resets the stored date to an empty string.
        prefs().setCartAddedDt(daysAgo(1));
        resume();
        assertEquals(0, app.getDatabase().cartDao().getCartCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvCount).getVisibility());
        assertEquals("", prefs().getCartAddedDt());
    }

    @Test
    public void updateDialogShowsOnlyForNewerRemoteVersion() {
        openHome();
        assertNull(ShadowDialog.getLatestDialog());

        // At the default remote app_version no dialog is shown; with "2" the second home start
        // shows the update dialog, with the download size showing only its label and Later
        // visible.
        FirebaseRemoteConfig.setServerValueForTests("app_version", "2");
        openHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Download size : ", ((TextView) dialog.findViewById(R.id.tvDownloadSize)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnLater).getVisibility());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        HomeActivity activity = openHome();
        // The first back press shows a toast and keeps the activity; a second press right after
        // finishes it.
        activity.onBackPressed();
        assertEquals("Click again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineHidesBottomBarForFourSeconds() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network when home starts, the bottom bar is hidden, and it is visible
        // again after 4000 ms of idle time.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity activity = openHome();
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
        idleFor(4000);
        assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());
    }
}
