// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls. The in-memory store has no server to wait for, so no write is ever pending.
package com.google.firebase.firestore;

public class SnapshotMetadata {

    static final SnapshotMetadata SYNCED = new SnapshotMetadata();

    private SnapshotMetadata() {
    }

    public boolean hasPendingWrites() {
        return false;
    }
}
