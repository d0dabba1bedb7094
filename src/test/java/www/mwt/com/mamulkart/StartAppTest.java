/*
 * Starts the app from its launcher intent and follows each screen it opens until one opens
 * nothing, then checks which screen that is for three sign-in states. The signed-out run also
 * renders that screen to a PNG file.
 */
package www.mwt.com.mamulkart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the manifest's launcher activity with the stand-ins and their sample data. Run alone
 * (README) it prints the screen reached and saves its picture as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    /** Follows the screens the launcher opens until one stays, and returns it. */
    private Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Ends when the screen just set up started nothing, so the last activity built is
        // returned; if there is no launcher intent, the result is null.
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so a screen that
            // forwards at once has already started its next intent.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            intent = nextStarted(activity);
        }
        return activity;
    }

    @Test
    public void signedOutStartReachesOnboardingAndSavesItsPicture() throws Exception {
        Activity screen = launch();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        assertEquals(OnBoarding.class, screen.getClass());

        View root = screen.getWindow().getDecorView();
        // Sized to the laid-out decor view; with the native graphics mode declared on the class,
        // the draw fills in real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }

    @Test
    public void signedInWithoutNameStartOpensNameScreen() throws Exception {
        signIn("+919876543210");
        assertEquals(UpdateNameActivity.class, launch().getClass());
    }

    @Test
    public void signedInWithNameStoresCategoriesAndOpensHome() throws Exception {
        signInWithName("Asha");
        assertEquals(HomeActivity.class, launch().getClass());
        // Reaching home is expected to leave three category rows in the local database.
        assertEquals(3, app.getDatabase().categoryDao().getAll().size());
    }
}
