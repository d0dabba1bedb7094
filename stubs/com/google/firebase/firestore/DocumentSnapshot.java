// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: a copy of one document as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : ValueMapper.copyMap(data);
    }

    public String getString(String field) {
        Object value = data == null ? null : data.get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    /** A new T (through its no-argument constructor) filled from the fields, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ValueMapper.toObject(data, valueType);
    }

    public SnapshotMetadata getMetadata() {
        return SnapshotMetadata.SYNCED;
    }
}
