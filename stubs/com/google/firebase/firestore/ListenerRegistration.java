// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: what addSnapshotListener returns, to stop the listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
