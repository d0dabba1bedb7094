// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: a collection of the in-memory store, queried as a whole.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** A new document with a generated 20-character id. */
    public DocumentReference document() {
        return document(FirebaseFirestore.autoId());
    }
}
