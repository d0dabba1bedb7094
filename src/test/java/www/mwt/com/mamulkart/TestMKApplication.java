package www.mwt.com.mamulkart;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application for the tests: Fresco's SoLoader has no native library folder here,
 * so it is put in test mode before MKApplication initialises Fresco.
 */
public class TestMKApplication extends MKApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
