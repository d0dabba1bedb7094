// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: increment(n), applied by the store when the write lands.
package com.google.firebase.firestore;

public class FieldValue {

    private final long increment;

    private FieldValue(long increment) {
        this.increment = increment;
    }

    /** Adds n to the stored number; a missing or non-numeric field becomes n. */
    public static FieldValue increment(long n) {
        return new FieldValue(n);
    }

    Object applyTo(Object current) {
        if (current instanceof Long) {
            return (Long) current + increment;
        } else if (current instanceof Number) {
            return ((Number) current).doubleValue() + increment;
        }
        return increment;
    }
}
