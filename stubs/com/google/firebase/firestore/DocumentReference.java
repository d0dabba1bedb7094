// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: one document of the in-memory store, written and watched.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Replaces the document with the map's entries or the object's properties. */
    public Task<Void> set(Object data) {
        return firestore.write(path, ValueMapper.toData(data), false, false);
    }

    /** With SetOptions.merge() (the only option there is here): the given fields merge into the document. */
    public Task<Void> set(Object data, SetOptions options) {
        return firestore.write(path, ValueMapper.toData(data), true, false);
    }

    /** Changes the given fields of an existing document; the task fails when there is none. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> values = new HashMap<>();
        values.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            values.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return firestore.write(path, ValueMapper.toData(values), false, true);
    }

    /** Called at once with the current state and again after every write to this document, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.addSnapshotListener(path, listener);
    }
}
