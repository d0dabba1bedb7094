// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth is not served here):
// issues a verification id and a 6-digit code, and hands the code back as if the SMS were read.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    // Issued credentials by verification id; FirebaseAuth checks codes against these.
    static final Map<String, PhoneAuthCredential> issuedCredentials = new HashMap<>();

    private static PhoneAuthProvider instance;
    private final Random random = new Random();

    private PhoneAuthProvider() {
    }

    public static synchronized PhoneAuthProvider getInstance() {
        if (instance == null) {
            instance = new PhoneAuthProvider();
        }
        return instance;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode, null);
    }

    /**
     * A number that is not "+" and 10 to 15 digits fails with FirebaseAuthInvalidCredentialsException.
     * Otherwise a new id and code are issued, then onCodeSent and onVerificationCompleted (the
     * auto-read SMS) run on the executor. The timeout is not used.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        if (!phoneNumber.matches("\\+[0-9]{10,15}")) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                            "The format of the phone number provided is incorrect."));
                }
            });
            return;
        }
        final PhoneAuthCredential credential = new PhoneAuthCredential(UUID.randomUUID().toString(),
                String.format(Locale.US, "%06d", random.nextInt(1000000)), phoneNumber);
        issuedCredentials.put(credential.verificationId, credential);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(credential.verificationId, new ForceResendingToken());
                callbacks.onVerificationCompleted(credential);
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
