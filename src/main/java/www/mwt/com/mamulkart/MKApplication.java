/*
 * Application class that sets up app-wide services at start: it keeps a static reference to
 * itself, initialises Fresco image loading, and turns on Crashlytics with an identifier built from
 * the stored user id. Font scaling is pinned to 1 whenever the configuration changes, and
 * isNetworkConnected gives screens a connectivity check.
 */
package www.mwt.com.mamulkart;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.fabric.sdk.android.Fabric;

import www.mwt.com.mamulkart.service.ServiceLocator;

public class MKApplication extends MultiDexApplication {
    private static MKApplication instance;

    /**
     * Ignores the system text size: when fontScale is not 1 it is set to 1 and scaledDensity is
     * made equal to density, e.g. density 2.0 gives scaledDensity 2.0. The passed configuration is
     * changed in place.
     */
    public static void applyFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo()
                : null;
        // False when there is no connectivity service, no active network, or the active one is not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy is changed so the configuration object handed in by the framework keeps its own
        // values.
        Configuration configuration = new Configuration(newConfig);
        applyFontScale(getApplicationContext(), configuration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the ServiceLocator lookup below, which is given this instance.
        instance = this;
        Fresco.initialize(this);
        Crashlytics.Builder crashlyticsBuilder = new Crashlytics.Builder();

        CrashlyticsCore.Builder settings = new CrashlyticsCore.Builder();
        settings.disabled(false);
        crashlyticsBuilder.core(settings.build());

        Fabric.with(this, crashlyticsBuilder.build());
        // Tags reports with the stored user id, e.g. id 42 gives "user-42".
        Crashlytics.setUserIdentifier("user-" + ServiceLocator.getInstance(instance).getPrefs().getUserId());
    }
}
