// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: the error a failed Firestore task or listener carries.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
