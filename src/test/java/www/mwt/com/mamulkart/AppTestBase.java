package www.mwt.com.mamulkart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.newbiriyanicentre.app.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.util.PrefsManager;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Robolectric keeps statics from one test to the next: every test starts signed out, with the
 * sample store, the remote-config defaults, empty prefs and an empty database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static MockWebServer server;
    protected Context context;
    protected ServiceLocator app;

    @Before
    public void resetApp() throws IOException {
        server();
        context = RuntimeEnvironment.getApplication();
        // Each test has a new application: ServiceLocator is made anew for it, so the prefs the
        // app reads are this application's (the database stays, cleared below).
        for (String field : new String[]{"instance", "prefs"}) {
            try {
                java.lang.reflect.Field f = ServiceLocator.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        app = ServiceLocator.getInstance(RuntimeEnvironment.getApplication());
        FirebaseFirestore.resetForTests();
        FirebaseRemoteConfig.resetForTests();
        FirebaseAuth.getInstance().signOut();
        context.getSharedPreferences("MamulKartPref", 0).edit().clear().commit();
        app.getDatabase().clearAllTables();
    }

    /**
     * One server on this machine for the push-send API and the order function. ServiceGenerator
     * reads its base URLs once, so both settings point here before it is first used; they are set
     * again each time, as a test with another Robolectric sandbox has a server of its own.
     */
    protected static MockWebServer server() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        String url = server.url("/").toString();
        System.setProperty("mamulkart.fcm.url", url);
        System.setProperty("mamulkart.functions.url", url);
        return server;
    }

    protected PrefsManager prefs() {
        return app.getPrefs();
    }

    /** Signs in through the phone sign-in stand-in, the way LoginActivity does, and returns the uid. */
    protected String signIn(String phone) {
        final PhoneAuthCredential[] issued = new PhoneAuthCredential[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, Runnable::run,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        issued[0] = credential;
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }
                });
        FirebaseAuth.getInstance().signInWithCredential(issued[0]);
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** A signed-in user with a stored id and name, as UpdateNameActivity leaves them. */
    protected String signInWithName(String name) {
        String uid = signIn("+919876543210");
        prefs().setUserId(uid);
        prefs().setName(name);
        prefs().setMobileNo("9876543210");
        return uid;
    }

    protected void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(context, screen));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    /** Like start, for a test that then takes the screen through more of its lifecycle. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> screen) {
        return launch(screen, new Intent(context, screen));
    }

    private <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row at the position of the recycler_view under root, once the list is laid out. */
    protected static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Activity activity, int position) {
        return row(activity.getWindow().getDecorView(), position);
    }

    /** A document's fields (none when it is missing), read through the store's snapshot listener. */
    protected Map<String, Object> read(DocumentReference document) {
        final Map<String, Object> data = new HashMap<>();
        document.addSnapshotListener((snapshot, e) -> {
            if (snapshot.exists()) data.putAll(snapshot.getData());
        });
        idle();
        return data;
    }

    /** A collection's documents by id, read through a query. */
    protected Map<String, DocumentSnapshot> documents(String collectionPath) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection(collectionPath).get();
        idle();
        Map<String, DocumentSnapshot> found = new LinkedHashMap<>();
        for (QueryDocumentSnapshot document : task.getResult()) found.put(document.getId(), document);
        return found;
    }

    /** The screen an activity opened last, or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
