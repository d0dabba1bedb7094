/*
 * Signs a user in with a Firebase phone-number code. Focusing the number field opens the Google
 * phone-number hint picker. A picked number, or ten typed characters without "+91", opens a
 * confirm dialog whose yes button asks Firebase to send an SMS code; the callbacks store the
 * returned verification id, and fill the code field if the code is read automatically. The
 * continue button validates the number, builds a credential from that stored id and the typed
 * code, and signs in; success saves the number without "+91" and opens the name screen. onCreate
 * sends an already signed-in user straight on.
 */
package www.mwt.com.mamulkart;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.FirebaseException;
import com.newbiriyanicentre.app.R;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.TimeUnit;

import www.mwt.com.mamulkart.service.ServiceLocator;

public class LoginActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    EditText mobileInput;
    EditText otpInput;
    TextView messageView;
    Button continueButton;
    /**
     * Set by validateMobile to the field text with "+91" removed; not the value passed to sendOtp,
     * which carries the prefix.
     */
    String mobileNumber;
    ProgressBar progressBar;

    private FirebaseAuth firebaseAuth;
    /**
     * Null until onCodeSent runs, so a continue tap before any code was sent has no id to pair
     * with the typed code.
     */
    private String verificationId;
    ServiceLocator appData;
    /**
     * Built in onCreate and only used to obtain the hint picker intent, so onCreate must run
     * before the field can gain focus.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Delivered on the main thread because sendOtp passes TaskExecutors.MAIN_THREAD, so the
     * callbacks may touch views directly.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {
                    // Null when verification completed without an SMS being read; then nothing is
                    // filled and the user must type the code.
                    String code = credential.getSmsCode();
                    if (code != null) {
                        // Only fills the field; signing in still waits for the continue button,
                        // which pairs this code with verificationId.
                        otpInput.setText(code);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCodeSent(String sentVerificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    super.onCodeSent(sentVerificationId, forceResendingToken);
                    // Kept for verifyOtp; a later send replaces it, so only the newest code
                    // matches.
                    verificationId = sentVerificationId;
                    System.out.println("Mobile no code sent" + sentVerificationId);
                }
            };

    /**
     * Only a successful task stores the number and leaves this screen. On failure both inputs stay
     * enabled so the user can retry. A FirebaseAuthInvalidCredentialsException failure shows the invalid-code text; any other failure
     * shows the generic one.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        // Passing the activity ties the listener to its lifecycle, so a result arriving after the
        // screen stops is not delivered here.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(LoginActivity.this,
                        new OnCompleteListener<AuthResult>() {

                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                if (task.isSuccessful()) {

                                    messageView.setText(getResources().getString(R.string.mobileno_verifed));
                                    mobileInput.setEnabled(false);
                                    otpInput.setEnabled(false);
                                    // Stored without the prefix, e.g. a field holding
                                    // "+919876543210" saves "9876543210".
                                    appData.getPrefs().setMobileNo(getMobileNumber());
                                    startActivity(new Intent(LoginActivity.this, UpdateNameActivity.class));
                                    finish();

                                } else {
                                    String message = getResources().getString(R.string.something_went_wrong);
                                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                        message = getResources().getString(R.string.invalid_code);
                                    }
                                    // Only the failure path hides the progress bar; the success
                                    // path leaves the screen instead.
                                    progressBar.setVisibility(View.INVISIBLE);
                                    messageView.setText(message);

                                }
                            }
                        });
    }

    private String getMobileNumber() {
        // String.replace removes every "+91" in the text, not just a leading one; "9876543210"
        // with no prefix is returned unchanged.
        return mobileInput.getText().toString().contains("+91") ? mobileInput.getText().toString().replace("+91", "") : mobileInput.getText().toString();
    }

    /**
     * Callers pass the number already prefixed with "+91", the form Firebase needs.
     */
    private void sendOtp(String mobileNumber) {
        System.out.println("Mobile no " + mobileNumber);
        TextView textView = findViewById(R.id.tvNotes);
        textView.setVisibility(View.VISIBLE);
        // The request stays open for 60 seconds; its outcome arrives only through
        // verificationCallbacks, not as a return value.
        PhoneAuthProvider.getInstance()
                .verifyPhoneNumber(
                        mobileNumber,
                        60,           // Timeout duration
                        TimeUnit.SECONDS,
                        TaskExecutors.MAIN_THREAD,    // Executor
                        verificationCallbacks);
    }

    private void bindViews() {

        mobileInput = findViewById(R.id.et_mobile);

        mobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Each time the field gains focus the picker opens again; losing focus while empty
                // only sets an error, which the next edit clears.
                if (hasFocus)
                    requestPhoneHint();
                else if (mobileInput.getText().toString().equals("")) {
                    mobileInput.setError("Please enter mobile number");
                }


            }
        });

        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires the dialog only for exactly ten characters and no "+91", e.g. typing the
                // tenth digit of "9876543210" asks to confirm "+919876543210"; an eleventh digit
                // or a picked "+91" number does not.
                boolean containIndia = charSequence.toString().contains("+91");
                int length = charSequence.length();
                if (!containIndia && length == 10) {
                    String mobile;
                    if (!mobileInput.getText().toString().contains("+91")) {
                        mobile = "+91" + mobileInput.getText().toString();
                    } else {
                        mobile = mobileInput.getText().toString();
                    }
                    showConfirmDialog(mobile);

                }
                // Runs on every edit, so any earlier error disappears as soon as the user types.
                mobileInput.setError(null);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        otpInput = findViewById(R.id.et_otp);
        messageView = findViewById(R.id.tvMsg);
        progressBar = findViewById(R.id.progress);
        continueButton = findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(this);
    }

    /**
     * Any exception thrown while building the credential, for example with no stored
     * verificationId yet, is caught here; failures of the sign-in itself arrive later in
     * signInWithCredential's listener instead.
     */
    private void verifyOtp(String otp) {
        try {
            // Create a PhoneAuthCredential with the code and verificationId.
            PhoneAuthCredential credential =
                    PhoneAuthProvider.getCredential(verificationId, otp);
            signInWithCredential(credential);

        } catch (Exception exception) {

            Toast toast = Toast.makeText(this, "Verification Code is wrong", Toast.LENGTH_SHORT);
            // Undoes the progress and message views that onClick made visible before calling here.
            progressBar.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            toast.show();

        }
    }

    /**
     * Checks length only: empty gives enter_mobile, fewer than 10 characters after removing "+91"
     * gives enter_valid_mobile, and longer input passes. The code field is not checked here.
     */
    private boolean validateMobile() {

        mobileNumber = getMobileNumber();
        if (TextUtils.isEmpty(mobileNumber)) {
            mobileInput.setError(getResources().getString(R.string.enter_mobile));
            return false;
        } else if (mobileNumber.length() < 10) {
            mobileInput.setError(getResources().getString(R.string.enter_valid_mobile));
            return false;
        }
        return true;
    }

    /**
     * Request code 1 is what onActivityResult matches to read the chosen number.
     */
    private void requestPhoneHint() {
        HintRequest hintRequest;
        try {
            HintRequest.Builder builder = new HintRequest.Builder();
            builder.setPhoneNumberIdentifierSupported(true);
            hintRequest = builder.build();
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
            // If the picker cannot be started the error is only logged and the user types the
            // number by hand.
            startIntentSenderForResult(intent.getIntentSender(), 1, null, 0, 0, 0);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty client callbacks; the interfaces require them and the picker is requested without
     * checking connection state.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Yes starts sending the code and shows a toast at once, before Firebase reports the send; No
     * only closes the dialog.
     */
    public void showConfirmDialog(final String mobile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Is your mobile number correct? " + mobile);
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendOtp(mobile);
                Toast toast = Toast.makeText(LoginActivity.this, "OTP sent to your number", Toast.LENGTH_SHORT);
                toast.show();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a result other than RESULT_OK, leaving the field as it was.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                // The credential id is the chosen phone number; putting it in the field also runs
                // the text watcher.
                mobileInput.setText(credential.getId());
                String mobileNumber;
                // Adds "+91" only when missing, e.g. "9876543210" becomes "+919876543210" while
                // "+919876543210" is used as is.
                if (!mobileInput.getText().toString().contains("+91")) {
                    mobileNumber = "+91" + mobileInput.getText().toString();
                } else {
                    mobileNumber = mobileInput.getText().toString();
                }
                showConfirmDialog(mobileNumber);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            if (validateMobile()) {
                // Shown before verifying; both failure paths hide them again.
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);
                verifyOtp(otpInput.getText().toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must be set before the signed-in check below reads the stored name.
        appData = ServiceLocator.getInstance(getApplication());
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        apiClientBuilder.addConnectionCallbacks(this);
        // Auto-managing connects and disconnects the client with this activity, so no manual
        // connect call is needed.
        apiClientBuilder.enableAutoManage(this, this);
        apiClientBuilder.addApi(Auth.CREDENTIALS_API);
        googleApiClient = apiClientBuilder.build();
        firebaseAuth = FirebaseAuth.getInstance();
        // A signed-in user skips this screen; an empty stored name goes to the name screen, any
        // other name to the splash screen.
        if (firebaseAuth.getCurrentUser() != null) {
            String name = appData.getPrefs().getName();
            Intent intent = name.equals("") ? new Intent(this, UpdateNameActivity.class) : new Intent(this, SplashScreenActivity.class);
            startActivity(intent);
            finish();
        }

        bindViews();
    }

}
