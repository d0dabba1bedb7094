// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: defaults from the app's XML resource, server-side values that start empty and that only
// tests set (setServerValueForTests / resetForTests), and fetchAndActivate putting them over the defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    // What the server side holds; empty unless a test sets values.
    private static final Map<String, String> serverValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Test hook, never called by the app: a value the next fetchAndActivate() activates.
     */
    public static synchronized void setServerValueForTests(String key, String value) {
        serverValues.put(key, value);
    }

    /**
     * Test hook, never called by the app: empties the server side and drops the instance.
     */
    public static synchronized void resetForTests() {
        serverValues.clear();
        instance = null;
    }

    /**
     * The stand-in has no fetch throttling, so the settings are accepted and not used.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads a <defaultsMap><entry><key/><value/></entry></defaultsMap> resource of the app.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        return Tasks.forResult(null);
    }

    /**
     * Completes on the main thread with true when the server values differ from the active ones.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean changed;
                synchronized (FirebaseRemoteConfig.class) {
                    changed = !activated.equals(serverValues);
                    activated.clear();
                    activated.putAll(serverValues);
                }
                source.setResult(changed);
            }
        });
        return source.getTask();
    }

    public String getString(String key) {
        return value(key);
    }

    /**
     * "1", "true", "t", "yes", "y" and "on" (any case) are true, as in Remote Config.
     */
    public boolean getBoolean(String key) {
        return value(key).toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    /**
     * 0 when the key is missing or its value is not a number.
     */
    public long getLong(String key) {
        try {
            return Long.parseLong(value(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String value(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
