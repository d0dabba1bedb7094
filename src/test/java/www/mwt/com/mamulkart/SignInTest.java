/*
 * Robolectric tests of the sign-in path. Skipping onboarding opens LoginActivity and cancels its
 * timer. A phone number plus the code that arrives by itself opens the name screen. Bad input is
 * refused. A saved name reaches prefs and the USER document before the splash screen opens. Call
 * sendCode before tapContinue so that a code has been issued for the number; tapContinue then
 * submits whatever code it is given.
 */
package www.mwt.com.mamulkart;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.newbiriyanicentre.app.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Onboarding, phone sign-in and the name screen (issue 7, jobs 2 to 4). */
public class SignInTest extends AppTestBase {

    /**
     * Compares only the target class name of an explicit intent, so extras and flags are not
     * checked.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Types the number, answers "yes" in the confirm dialog and returns the auto-filled code. */
    private String sendCode(LoginActivity login, String number) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(number);
        // Typing the number alone is expected to bring up the confirm dialog; nothing on the login
        // screen is pressed first.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The verification callbacks are queued, so they must run before the code field is read,
        // or the field would still be empty.
        idle();
        return text(login, R.id.et_otp);
    }

    private void tapContinue(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_otp)).setText(code);
        login.findViewById(R.id.btn_continue).performClick();
        idle();
    }

    @Test
    public void skipOpensSignInAndStopsTheAutoAdvance() {
        ActivityController<OnBoarding> controller = launch(OnBoarding.class);
        OnBoarding onBoarding = controller.get();
        onBoarding.findViewById(R.id.skip).performClick();
        assertOpens(LoginActivity.class, nextStarted(onBoarding));
        assertTrue(onBoarding.isFinishing());

        // Once the screen is destroyed, scheduling on a cancelled java.util.Timer throws
        // IllegalStateException, so a schedule that succeeds means the timer was left running.
        controller.pause().stop().destroy();
        try {
            onBoarding.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1);
            fail("the auto-advance timer outlives the screen");
        } catch (IllegalStateException cancelled) {
            // the timer was cancelled
        }
    }

    @Test
    public void codeSentAndContinueOpensNameScreenWithNumberStored() {
        LoginActivity login = start(LoginActivity.class);
        String code = sendCode(login, "9876543210");
        // Any six digits are accepted because the issued code is random.
        assertTrue(code.matches("[0-9]{6}"));
        tapContinue(login, code);
        assertOpens(UpdateNameActivity.class, nextStarted(login));
        assertEquals("9876543210", prefs().getMobileNo());
    }

    @Test
    public void emptyShortNumberAndWrongCodeAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        EditText mobile = login.findViewById(R.id.et_mobile);
        tapContinue(login, "");
        assertEquals(login.getString(R.string.enter_mobile), String.valueOf(mobile.getError()));
        mobile.setText("98765");
        tapContinue(login, "");
        assertEquals(login.getString(R.string.enter_valid_mobile), String.valueOf(mobile.getError()));

        String code = sendCode(login, "9876543210");
        // Picks a code that cannot match the issued one: if the issued code is 000000 it sends
        // 111111, otherwise it sends 000000.
        tapContinue(login, code.equals("000000") ? "111111" : "000000");
        assertEquals(login.getString(R.string.invalid_code), text(login, R.id.tvMsg));
        // A refused code must leave the stored number empty.
        assertEquals("", prefs().getMobileNo());
        // The only screen opened is the number picker the field asked for when it took focus.
        assertEquals("com.google.android.gms.auth.api.credentials.PICKER", nextStarted(login).getAction());
        assertNull(nextStarted(login));
    }

    @Test
    public void nameIsStoredInPrefsAndUserDocumentThenStartRuns() {
        // signIn gets the +91 form while prefs hold the ten digits, and the USER document checked
        // below is expected to carry the ten-digit form.
        String uid = signIn("+919876543210");
        prefs().setMobileNo("9876543210");
        UpdateNameActivity screen = start(UpdateNameActivity.class);
        EditText name = screen.findViewById(R.id.edName);
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals("Enter Name", String.valueOf(name.getError()));
        assertNull(nextStarted(screen));

        name.setText("Asha");
        screen.findViewById(R.id.btnContinue).performClick();
        // The save completes through posted main-thread work, which has to run before prefs and
        // the next screen are checked.
        idle();
        assertEquals(uid, prefs().getUserId());
        assertEquals("Asha", prefs().getName());
        Map<String, Object> user = read(app.getFirestore().collection("USER").document(uid));
        assertEquals("Asha", user.get("name"));
        assertEquals("9876543210", user.get("mobile"));
        assertOpens(SplashScreenActivity.class, nextStarted(screen));
    }
}
