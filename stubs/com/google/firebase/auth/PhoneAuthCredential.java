// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth is not served here):
// a verification id with its code; the issued one also knows the phone number.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    final String verificationId;
    final String phoneNumber;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
