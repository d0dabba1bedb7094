// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: receives document snapshots on the main thread.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
