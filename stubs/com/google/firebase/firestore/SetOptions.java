// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: merge() is the one option the app uses.
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
