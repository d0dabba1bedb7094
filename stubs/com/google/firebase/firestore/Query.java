// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: an equality-filtered, ordered query over one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    final List<String> filterFields = new ArrayList<>();
    final List<Object> filterValues = new ArrayList<>();
    final List<String> orderFields = new ArrayList<>();
    final List<Direction> directions = new ArrayList<>();

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.filterFields.addAll(filterFields);
        query.filterValues.addAll(filterValues);
        query.orderFields.addAll(orderFields);
        query.directions.addAll(directions);
        return query;
    }

    /** Numbers match by value, so a stored 1 matches 1, 1L and 1.0. */
    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filterFields.add(field);
        query.filterValues.add(ValueMapper.toValue(value));
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.directions.add(direction);
        return query;
    }

    public Task<QuerySnapshot> get() {
        return firestore.get(this);
    }
}
