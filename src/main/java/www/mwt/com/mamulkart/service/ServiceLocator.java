/*
 * Holds the app's shared services in one process-wide place. The first getInstance call stores the
 * application and opens the app database. Firestore and the preferences manager are created on
 * first use. All of this state is static, so every caller shares one set of objects.
 */
package www.mwt.com.mamulkart.service;

import android.app.Application;

import com.google.firebase.firestore.FirebaseFirestore;

import www.mwt.com.mamulkart.MKApplication;
import www.mwt.com.mamulkart.roomDB.AppDataBase;
import www.mwt.com.mamulkart.util.PrefsManager;

public class ServiceLocator {

	    private static ServiceLocator instance = null;
	    private static AppDataBase database = null;
	    private static FirebaseFirestore firestore = null;
	    private static MKApplication app;
	    private static PrefsManager prefs;

	    /**
	     * The application passed on later calls is ignored. It must be an MKApplication, or the
	     * cast throws ClassCastException.
	     */
	    public static ServiceLocator getInstance(Application app) {

	        if (instance == null) {
	            instance = new ServiceLocator();

	            ServiceLocator.app = (MKApplication) app;

	            database = AppDataBase.getInstance(app);
	        }

	        return instance;
	    }

	    public AppDataBase getDatabase() {
	        return database;
	    }

	    public FirebaseFirestore getFirestore() {
	        if (firestore==null) firestore = FirebaseFirestore.getInstance();
	        return firestore;
	    }

	    public MKApplication getApp() {
	        return app;
	    }

	    public PrefsManager getPrefs() {
	        if (prefs==null) prefs = new PrefsManager(app);
	        return prefs;
	    }
	}
