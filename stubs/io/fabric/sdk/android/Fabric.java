// Stand-in for io.fabric.sdk.android.Fabric (Fabric is not served here): starting kits only
// writes them to the log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final String TAG = "Fabric";
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        for (Kit kit : kits) {
            Log.d(TAG, "Started kit " + kit.getClass().getSimpleName());
        }
        return instance;
    }
}
