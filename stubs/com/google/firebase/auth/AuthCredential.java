// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served here):
// the parameter type of FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }
}
