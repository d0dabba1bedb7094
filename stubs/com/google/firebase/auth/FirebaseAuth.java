// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: phone sign-in held in this process. Only the members the app calls, plus signOut() for tests.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseAuth {

    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Null until a sign-in has succeeded, and again after signOut().
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Succeeds only when the credential's code is the one PhoneAuthProvider issued for its
     * verification id; otherwise fails with FirebaseAuthInvalidCredentialsException. The task
     * completes on the main thread.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
        final PhoneAuthCredential issued = PhoneAuthProvider.issuedCredentials.get(phoneCredential.verificationId);
        final boolean valid = issued != null && issued.getSmsCode().equals(phoneCredential.getSmsCode());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    currentUser = new FirebaseUser(uidFor(issued.phoneNumber));
                    source.setResult(new AuthResult() {
                    });
                } else {
                    source.setException(new FirebaseAuthInvalidCredentialsException(
                            "The verification code is invalid."));
                }
            }
        });
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * 28 letters and digits from a SHA-256 of the number, so one number always gets one uid.
     */
    private static String uidFor(String phoneNumber) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(phoneNumber.getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 28; i++) {
                uid.append(UID_CHARS.charAt((hash[i] & 0xff) % UID_CHARS.length()));
            }
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
