package www.mwt.com.mamulkart;

import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;

/**
 * Robolectric's application for the tests: Fresco's SoLoader has no native library folder here,
 * so it is put in test mode before MKApplication initialises Fresco. Robolectric runs no content
 * provider, so FirebaseApp is set up here as the manifest's FirebaseInitProvider does on a device.
 */
public class TestMKApplication extends MKApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
