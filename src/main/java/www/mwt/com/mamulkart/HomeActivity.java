/*
 * Runs the home screen: a bottom bar switches between three fragments, a toolbar badge mirrors the
 * local cart count, and startup fires several remote loads. onCreate wires views and fragments
 * before it starts remote config and the banner and config queries, whose callbacks reach into the
 * food menu fragment. Tab choices flow from selectTab or a tap through the navigation listener
 * into switchFragment, which records the shown tab in the static currentTab. updateCartBadge runs
 * on every resume; it compares the local cart table with the badge, then pushes the count to
 * Firestore and the messaging topic.
 */
package www.mwt.com.mamulkart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.transition.TransitionInflater;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.newbiriyanicentre.app.R;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.transitionseverywhere.ChangeText;
import com.transitionseverywhere.extra.Scale;

import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.mwt.com.mamulkart.listener.ConfirmListener;
import www.mwt.com.mamulkart.ui.BottomNavigationHelper;
import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.util.AppUtils;
import www.mwt.com.mamulkart.fragment.AccountFragment;
import www.mwt.com.mamulkart.fragment.CategoryFragment;
import www.mwt.com.mamulkart.fragment.ConfirmDialogFragment;
import www.mwt.com.mamulkart.fragment.OrderListFragment;

public class HomeActivity extends AppCompatActivity implements ConfirmListener {
    public ServiceLocator appServices;
    public BottomNavigationView bottomNavigation;
    public ViewGroup transitionContainer;
    FrameLayout contentFrame;
    Fragment currentFragment;
    Toolbar toolbar;
    TextView cartCountView;
    RelativeLayout cartLayout;
    ConfirmDialogFragment appFragment;
    CategoryFragment foodMenuFragment;
    /**
     * Kept static, so they outlive one activity instance; initViews replaces both on every
     * onCreate.
     */
    static Fragment orderFragment, moreFragment;
    /**
     * forceUpdate is set by showUpdateDialog and read in onConfirm; initialized is only printed in
     * updateCartBadge.
     */
    static boolean initialized = true, forceUpdate;
    /**
     * Tab code of the shown fragment: 11 for food menu, 10 for orders, 3 for more, or -1 before
     * the first switch.
     */
    static int currentTab;
    /**
     * Static, so the double-press window spans activity instances within the same process.
     */
    private static long lastBackPressTime;
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each item maps to a tab code and returns true so the bar marks it selected;
            // switchFragment itself ignores a reselect of the current code.
            switch (item.getItemId()) {
                case R.id.navigation_food_menu:
                    switchFragment(11, currentTab);
                    return true;
                case R.id.navigation_order:
                    switchFragment(10, currentTab);
                    return true;
                case R.id.navigation_more:
                    switchFragment(3, currentTab);
                    return true;
            }
            return false;
        }
    };

    /**
     * Indices 0, 1 and 2 click the food menu, order and more items, so the change goes through
     * navigationListener just like a user tap; other indices do nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                bottomNavigation.findViewById(R.id.navigation_food_menu).performClick();
                break;
            case 1:
                bottomNavigation.findViewById(R.id.navigation_order).performClick();
                break;
            case 2:
                bottomNavigation.findViewById(R.id.navigation_more).performClick();
                break;
        }
    }

    private void switchFragment(int selectedTab, int currentTab) {

        // Reselecting the shown tab returns before any animation or transaction.
        if (selectedTab == currentTab)
            return;
        else
            animateContentTransition(true);

        FragmentManager manager = getSupportFragmentManager();
        // The frame is hidden now and made visible after beginDelayedTransition below, so the
        // scale and fade animate it back in.
        contentFrame.setVisibility(View.INVISIBLE);
        currentFragment = null;

        String tag = "";
        if (selectedTab == 11) {
            HomeActivity.currentTab = 11;
            currentFragment = foodMenuFragment;
            animateContainer("ShopEasy");
            tag = "foodmenu";
        } else if (selectedTab == 10) {
            HomeActivity.currentTab = 10;
            currentFragment = orderFragment;
            animateContainer("My Order");
            tag = "myorder";
        } else if (selectedTab == 3) {
            HomeActivity.currentTab = 3;
            currentFragment = moreFragment;
            animateContainer(getResources().getString(com.razorpay.R.string.app_name));
            tag = "more";
        }

        // The previous fragment is chosen from the parameter, which still holds the old code after
        // the static field was overwritten above.
        Fragment oldFragment = null;
        if (currentTab == 11)
            oldFragment = foodMenuFragment;
        else if (currentTab == 10)
            oldFragment = orderFragment;
        else if (currentTab == 3)
            oldFragment = moreFragment;

        // Clears every back stack entry; the pop is queued ahead of the commit below, so it runs
        // first.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // On the first switch currentTab is -1 and there is no previous fragment to hide.
        if (currentTab != -1)
            fragmentTransaction.hide(oldFragment);

        // A fragment already in the manager is only shown again; on its first display it is added
        // to content_framelayout under its tag.
        if (currentFragment.isAdded()) {
            fragmentTransaction.show(currentFragment);
        } else {
            fragmentTransaction.add(R.id.content_framelayout, currentFragment, tag);
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();

        TransitionSet fadeThrough = new TransitionSet();
        fadeThrough.addTransition(new Scale(0.1F));
        fadeThrough.addTransition(new Fade());
        fadeThrough.setInterpolator(new LinearOutSlowInInterpolator());
        TransitionManager.beginDelayedTransition(contentFrame, fadeThrough);

        contentFrame.setVisibility(View.VISIBLE);
    }

    private void showCartSnackbar(int cartTotal, boolean added) {

        // When added is true the message carries the new total, e.g. a total of 3 gives "3 Item
        // addedd".
        String message = added ? cartTotal + " Item addedd" : "1 Item removed";
        Snackbar snackbar = Snackbar.make(transitionContainer, message, Snackbar.LENGTH_SHORT);
        // The action opens the cart with request code 3, which onActivityResult handles.
        snackbar.setAction("Open Cart", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(HomeActivity.this, MainCartActivity.class), 3);
            }
        });
        // The bottom bar is hidden while the snackbar shows and is restored by a main-thread
        // Handler after 2000 ms.
        bottomNavigation.setVisibility(View.GONE);
        snackbar.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomNavigation.setVisibility(View.VISIBLE);

            }
        }, 2000);
    }

    /**
     * Builds the update dialog from remote config values; a forced update removes the Later
     * button, so the only action left opens the store.
     */
    private void showUpdateDialog(int appVersion, boolean forceUpdate, String features, String version, String downloadSize) {

        String str_msg = "";

        String title = "Updates are available - version " + version;

        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_app_update);
        dialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) keeps the back key from dismissing the dialog.
        dialog.setCancelable(false);
        dialog.show();

        Button updateButton = (Button) dialog.findViewById(R.id.btnUpdate);
        Button laterButton = (Button) dialog.findViewById(R.id.btnLater);

        // Stored statically so onConfirm can refuse to dismiss when the update is forced.
        HomeActivity.forceUpdate = forceUpdate;
        if (forceUpdate) {
            str_msg = "We are strongly recommend to you update a latest version due to major corrections/issues. We are improving our app performance day by day.";
            laterButton.setVisibility(View.GONE);
        } else {
            str_msg = "Updates recommends that you update to the latest version. We are improving our app day by day.";
        }

        ((TextView) dialog.findViewById(R.id.tvMsg)).setText(str_msg);
        ((TextView) dialog.findViewById(R.id.tvDownloadSize)).setText("Download size : " + downloadSize);
        ((TextView) dialog.findViewById(R.id.tvFeatures)).setText(features);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    private void animateContainer(String title) {

        // Starts a text-change transition over transitionContainer, so text changed inside it in
        // this frame fades out and then back in.
        ChangeText changeText = new ChangeText();
        changeText.setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN);
        TransitionManager.beginDelayedTransition(transitionContainer, changeText);
    }


    private void fetchRemoteConfig() {
        System.out.println("remote config Version sds");
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // Fetched values are cached for 3600 s; a fetchAndActivate within that hour reuses them
        // instead of calling the server.
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        remoteConfig.setConfigSettingsAsync(configSettings.build());

        // The XML defaults supply values for keys that no fetch has provided.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    String features = remoteConfig.getString("features");
                    boolean isForceUpdate = remoteConfig.getBoolean("is_force_update");
                    int appVersion = (int) remoteConfig.getLong("app_version");
                    String versionName = remoteConfig.getString("app_version_name");
                    String downloadSize = remoteConfig.getString("download_size");
                    System.out.println("remote config Version " + appVersion + "-1");
                    // The installed version is taken as 1, the same value logUserInfo reports, so
                    // a remote app_version of 2 or more shows the dialog.
                    if (1 < appVersion) {
                        showUpdateDialog(appVersion, isForceUpdate, features, versionName, downloadSize);
                    }
                } else {
                    System.out.println("remote config Version sd");
                }

            }
        });
    }


    private void syncCartCount(int cartCount) {

        Map<String, Object> cartData = new ArrayMap<>();
        cartData.put("cart_ITEMS_COUNT", cartCount);
        // SetOptions.merge writes only this field and keeps the rest of the user's document.
        appServices.getFirestore().collection("USER").document(appServices.getPrefs().getUserId())
                .set(cartData, SetOptions.merge());
    }

    private void animateContentTransition(boolean animateForward) {

        // Forward moves ease with LinearOutSlowIn and backward moves with FastOutLinearIn; both
        // scale from 0.9 and fade over transitionContainer.
        TransitionSet fadeThrough = new TransitionSet();
        fadeThrough.addTransition(new Scale(0.9F));
        fadeThrough.addTransition(new Fade());
        fadeThrough.setInterpolator(animateForward ? new LinearOutSlowInInterpolator() : new FastOutLinearInInterpolator());
        TransitionManager.beginDelayedTransition(transitionContainer, fadeThrough);
    }

    /**
     * An empty timestamp means no cart is tracked. Otherwise the day the cart last changed is
     * compared with today: a cart of an earlier day is deleted. Both strings must parse, since
     * the results are dereferenced.
     */
    private void clearExpiredCart() {

        String cartTimestamp = appServices.getPrefs().getCartAddedDt();
        Date date = null, presentDate = null;
        if (!cartTimestamp.equals("")) {

            date = AppUtils.parseDate(cartTimestamp);
            presentDate = AppUtils.parseDate(AppUtils.getCurrentDateTime());
            System.out.println("Cart data sample " + date.toLocaleString() + "-" + presentDate.toLocaleString());

            if (presentDate.after(date)) {
                System.out.println("Cart data sample delete");
                appServices.getDatabase().cartDao().clearCart();
            } else {
                System.out.println("Cart data sample not delete");
            }

        }
    }

    /**
     * A second press within 2000 ms of the previous one finishes the activity. The time is stored
     * on every press, e.g. presses at 0 and 1500 ms exit, while presses at 0 and 3000 ms only show
     * the toast twice.
     */
    private void exitOnDoubleBack() {

        if (lastBackPressTime + 2000 > System.currentTimeMillis())
            finish();
        else {
            Toast.makeText(this, "Click again to exit", Toast.LENGTH_SHORT).show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    /**
     * Returns false when offline and shows a snackbar for 4000 ms with the bottom bar hidden.
     * Choosing Settings opens it; coming back runs onActivityResult with request 2.
     */
    private boolean checkInternet() {
        if (!appServices.getApp().isNetworkConnected()) {
            Snackbar snackbar = Snackbar.make(transitionContainer, "Enable internet connection", Snackbar.LENGTH_LONG);
            snackbar.setAction("Settings", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 2);
                }
            });
            bottomNavigation.setVisibility(View.GONE);
            snackbar.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomNavigation.setVisibility(View.VISIBLE);

                }
            }, 4000);
            return false;
        }
        return true;
    }

    private void loadBanners() {
        // Only banners with status 1 become slider entries, in ascending bannerPosition order.
        appServices.getFirestore().collection("BANNER").whereEqualTo("status", 1)
                .orderBy("bannerPosition", Query.Direction.ASCENDING).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            // The result is stored as {"slider":[...]} holding bannerImg values in
                            // query order; a query with no matches stores an empty array.
                            JSONObject layout = new JSONObject();
                            JSONArray slider = new JSONArray();

                            for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {

                                slider.put(documentSnapshot.getString("bannerImg"));
                            }
                            try {
                                layout.put("slider", slider);
                            } catch (JSONException e) {
                            }
                            Log.d("slider data", layout.toString());
                            appServices.getPrefs().setSliderImg(layout.toString());
                            // foodMenuFragment was created in initViews, which onCreate runs
                            // before this query starts.
                            foodMenuFragment.setupSlider();

                        } else {
                            Toast.makeText(HomeActivity.this, "Something went wrong while getting key. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void loadFcmKey() {
        appServices.getFirestore().collection("CONFIG").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            // Each CONFIG document overwrites the stored key, so with several
                            // documents the last in the result wins; setupSlider runs once per
                            // document.
                            for (DocumentSnapshot documentSnapshot : task.getResult()) {
                                appServices.getPrefs().setFcmKey(documentSnapshot.getString("fcm_api_key"));
                                foodMenuFragment.setupSlider();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, "Something went wrong while getting key. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar_top);
        transitionContainer = (ViewGroup) findViewById(R.id.transitionsContainer);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        contentFrame = (FrameLayout) findViewById(R.id.content_framelayout);
        RelativeLayout relativeLayoutTitle = (RelativeLayout) findViewById(R.id.relative_title);
        cartCountView = (TextView) transitionContainer.findViewById(R.id.tvCount);
        BottomNavigationHelper.disableShiftMode(bottomNavigation);
        // The listener is attached before selectTab(0) below, so that click reaches
        // switchFragment.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // Fragments are created once per onCreate and then reused by switchFragment through show
        // and hide.
        foodMenuFragment = new CategoryFragment();
        orderFragment = new OrderListFragment();
        moreFragment = new AccountFragment();
        cartLayout = (RelativeLayout) toolbar.findViewById(R.id.layoutCart);
        TextView title = (TextView) toolbar.findViewById(R.id.tv_title);

        animateContainer(getResources().getString(com.razorpay.R.string.app_name));
        // Resetting to -1 makes the first switch differ from code 11 and skips hiding a previous
        // fragment.
        currentTab = -1;
        selectTab(0);
    }

    private void setupCartClick() {
        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart opens only when online, with request code 3.
                if (checkInternet()) {
                    startActivityForResult(new Intent(HomeActivity.this, MainCartActivity.class), 3);
                }
            }
        });
    }

    private void startUpdate() {

        openPlayStore();
    }

    private void logUserInfo() {

        Map<String, Object> userInfo = new ArrayMap<>();
        // Merged into the user's document, refreshing device details and the login time on each
        // onCreate.
        userInfo.put("os_VER", Build.VERSION.SDK_INT + "-" + Build.VERSION.RELEASE);
        userInfo.put("mobile_MODEL", Build.MODEL + "-" + Build.BRAND + "-" + Build.PRODUCT);
        userInfo.put("app_VER", "1");
        userInfo.put("last_LOGGED_IN", new Date());
        appServices.getFirestore().collection("USER").document(appServices.getPrefs().getUserId())
                .set(userInfo, SetOptions.merge());
    }

    public void openPlayStore() {

        try {
            // Any failure to start the view intent, such as no app to handle it, ends in a toast
            // instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.shopeasy")));
        } catch (Exception e) {
            Toast.makeText(appServices.getApp(), "Error " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirm(int task, int id, String tag) {

        // Task 1 opens the store. Any other task with a forced update returns before dismissal, so
        // the dialog stays up; otherwise appFragment is dismissed when it is set.
        if (task == 1) {
            startUpdate();
        } else {
            Toast.makeText(this, "Please update the app", Toast.LENGTH_LONG).show();

            if (forceUpdate) {

                return;
            }
        }
        if (appFragment != null)
            appFragment.dismiss();
    }

    public void navigateWithTransition(Fragment oldFragment, Fragment f, String tag, View sharedView, String sheardIdntifier) {

        FragmentManager manager = getSupportFragmentManager();
        // If an entry named tag is on the back stack, everything above it is popped and no new
        // transaction is made; the transitions below still run.
        boolean popSuccess = manager.popBackStackImmediate(tag, 0);
        animateContentTransition(true);
        animateContainer("ShopEasy");

        if (!popSuccess) {
            // Shared-element and framework transitions need API 21, so older devices get a plain
            // replace.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                oldFragment.setSharedElementReturnTransition(TransitionInflater.from(this)
                        .inflateTransition(R.transition.default_transition));
                oldFragment.setExitTransition(TransitionInflater.from(this)
                        .inflateTransition(android.R.transition.no_transition));
                f.setSharedElementEnterTransition(TransitionInflater.from(this)
                        .inflateTransition(R.transition.default_transition));
                f.setEnterTransition(TransitionInflater.from(this)
                        .inflateTransition(android.R.transition.no_transition));
            }

            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.content_framelayout, f, tag);
            fragmentTransaction.addToBackStack(tag);
            // The shared view gets the identifier as its transition name, so the incoming
            // fragment's view with the same name is matched.
            ViewCompat.setTransitionName(sharedView, sheardIdntifier);
            fragmentTransaction.addSharedElement(sharedView, sheardIdntifier);
            fragmentTransaction.commit();
        }
    }

    public void updateCartBadge(boolean animate) {

        clearExpiredCart();

        int cartTotal = appServices.getDatabase().cartDao().getCartCount();
        // The badge text must hold an integer; it is the last count shown, and the difference from
        // it decides the snackbar.
        int badgeTopTotal = Integer.parseInt(cartCountView.getText().toString());
        System.out.println("Cart total " + cartTotal + "-" + badgeTopTotal + "-" + initialized);

        if (cartTotal != badgeTopTotal) {

            cartCountView.setText("" + cartTotal);
            cartCountView.setBackground(getResources().getDrawable(R.drawable.rounded_edge_theamcolor));
            cartCountView.setTextColor(getResources().getColor(R.color.colorWhite));
            // A snackbar shows only when animate is true and the cart is not empty, e.g. badge 2
            // and cart 3 show the added message, badge 3 and cart 1 the removed one.
            if (cartTotal != 0 && cartTotal > badgeTopTotal && animate) {
                showCartSnackbar(cartTotal, true);
            } else if (cartTotal != 0 && cartTotal < badgeTopTotal && animate) {
                showCartSnackbar(cartTotal, false);
            }
        }

        // An empty cart hides the badge and clears the cart date, so clearExpiredCart skips its
        // check until the date is set again.
        if (cartTotal == 0) {
            cartCountView.setText("" + cartTotal);
            cartCountView.setVisibility(View.GONE);
            appServices.getPrefs().setCartAddedDt("");
        } else {
            cartCountView.setVisibility(View.VISIBLE);
        }

        syncCartCount(cartTotal);

        // The addedTocart topic subscription follows whether the cart has items.
        if (cartTotal != 0)
            FirebaseMessaging.getInstance().subscribeToTopic("addedTocart");
        else
            FirebaseMessaging.getInstance().unsubscribeFromTopic("addedTocart");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        System.out.println("cart back " + requestCode + "-" + resultCode);

        // && binds tighter than ||: a successful return from the cart (3), or a return from
        // settings (2) while now online, opens the orders tab; checkInternet runs only for request
        // 2.
        if (requestCode == 3 && resultCode == RESULT_OK || requestCode == 2 && checkInternet()) {
            selectTab(1);
        }
    }

    @Override
    public void onBackPressed() {
        exitOnDoubleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Obtained before any helper that reads appServices runs.
        appServices = ServiceLocator.getInstance(getApplication());
        initViews();
        setupCartClick();
        // initViews runs before the remote loads because their callbacks call
        // foodMenuFragment.setupSlider.
        fetchRemoteConfig();
        logUserInfo();
        loadBanners();
        loadFcmKey();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including after the cart screen returns, and shows no snackbar
        // because animate is false.
        updateCartBadge(false);
        // When offline, this shows the settings snackbar each time the screen resumes.
        checkInternet();
    }
}
