// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: one in-memory document store per process, loaded from firestore-sample.json.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * Documents are kept by their full path ("USER/uid/ORDER/id"), so a collection's documents are the
 * paths one segment below it. Writes apply at once; their tasks, query results and snapshot
 * listener calls are delivered on the main thread, as the real client delivers them.
 */
public class FirebaseFirestore {

    private static final String TAG = "FirebaseFirestore";
    private static final String SAMPLE = "/firestore-sample.json";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random random = new Random();
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            // The real client loads no file; this one fills the store from the sample resource on
            // first use.
            instance.loadSample();
        }
        return instance;
    }

    /** For tests only (the app never calls it): drops every document and listener and reloads the sample data. */
    public static synchronized void resetForTests() {
        FirebaseFirestore store = getInstance();
        synchronized (store) {
            store.documents.clear();
            store.listeners.clear();
            store.loadSample();
        }
    }

    public CollectionReference collection(String collectionPath) {
        // Any path is accepted here, while the real collection() throws IllegalArgumentException
        // for a path with an even number of segments.
        return new CollectionReference(this, collectionPath);
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // set (merge or not) and update. update needs an existing document and replaces whole fields;
    // a merge merges nested maps too. FieldValue.increment adds to what is stored.
    synchronized Task<Void> write(String path, Map<String, Object> values, boolean merge, boolean update) {
        Map<String, Object> old = documents.get(path);
        if (update && old == null) {
            return complete(null, new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        Map<String, Object> data = (merge || update) && old != null ? ValueMapper.copyMap(old) : new HashMap<String, Object>();
        apply(data, values, merge);
        documents.put(path, data);
        List<EventListener<DocumentSnapshot>> documentListeners = listeners.get(path);
        if (documentListeners != null) {
            for (EventListener<DocumentSnapshot> listener : documentListeners) {
                deliver(path, listener, snapshot(path));
            }
        }
        return complete(null, null);
    }

    @SuppressWarnings("unchecked")
    private static void apply(Map<String, Object> data, Map<String, Object> values, boolean merge) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            Object current = data.get(entry.getKey());
            if (value instanceof FieldValue) {
                data.put(entry.getKey(), ((FieldValue) value).applyTo(current));
            } else if (value instanceof Map) {
                Map<String, Object> map = merge && current instanceof Map ? (Map<String, Object>) current : new HashMap<String, Object>();
                apply(map, (Map<String, Object>) value, merge);
                data.put(entry.getKey(), map);
            } else {
                data.put(entry.getKey(), value);
            }
        }
    }

    synchronized ListenerRegistration addSnapshotListener(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> documentListeners = listeners.get(path);
        if (documentListeners == null) {
            documentListeners = new ArrayList<>();
            listeners.put(path, documentListeners);
        }
        documentListeners.add(listener);
        deliver(path, listener, snapshot(path));
        final List<EventListener<DocumentSnapshot>> registered = documentListeners;
        return () -> {
            synchronized (FirebaseFirestore.this) {
                registered.remove(listener);
            }
        };
    }

    private DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(lastSegment(path), data == null ? null : ValueMapper.copyMap(data));
    }

    // Equality filters, then the order keys; a document without an order key is left out, as
    // Firestore does. Ties (and a query with no order) go by document id.
    synchronized Task<QuerySnapshot> get(Query query) {
        String prefix = query.path + "/";
        List<QueryDocumentSnapshot> results = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) {
                continue;
            }
            Map<String, Object> data = entry.getValue();
            boolean matches = true;
            for (int i = 0; i < query.filterFields.size(); i++) {
                String field = query.filterFields.get(i);
                matches &= data.containsKey(field) && ValueMapper.compare(data.get(field), query.filterValues.get(i)) == 0;
            }
            for (String field : query.orderFields) {
                matches &= data.containsKey(field);
            }
            if (matches) {
                results.add(new QueryDocumentSnapshot(lastSegment(path), ValueMapper.copyMap(data)));
            }
        }
        Collections.sort(results, (a, b) -> {
            boolean descending = false;
            for (int i = 0; i < query.orderFields.size(); i++) {
                String field = query.orderFields.get(i);
                descending = query.directions.get(i) == Query.Direction.DESCENDING;
                int result = ValueMapper.compare(a.data.get(field), b.data.get(field));
                if (result != 0) {
                    return descending ? -result : result;
                }
            }
            int result = ValueMapper.compareStrings(a.getId(), b.getId());
            return descending ? -result : result;
        });
        return complete(new QuerySnapshot(results), null);
    }

    private static <T> Task<T> complete(final T result, final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    // A listener removed before its turn on the main thread gets nothing more.
    private void deliver(final String path, final EventListener<DocumentSnapshot> listener, final DocumentSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (this) {
                List<EventListener<DocumentSnapshot>> documentListeners = listeners.get(path);
                registered = documentListeners != null && documentListeners.contains(listener);
            }
            if (registered) {
                // Listeners here only ever get a null error, while the real client can call
                // onEvent with a FirebaseFirestoreException, for instance when access is denied.
                listener.onEvent(snapshot, null);
            }
        });
    }

    // The sample file maps collection paths to documents by id. {"__date": "2020-01-01T00:00:00Z"}
    // is read as a Date.
    @SuppressWarnings("unchecked")
    private void loadSample() {
        InputStream in = FirebaseFirestore.class.getResourceAsStream(SAMPLE);
        if (in == null) {
            Log.w(TAG, SAMPLE + " is not on the class path; the store starts empty");
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONObject collections = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> paths = collections.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject collection = collections.getJSONObject(path);
                for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    documents.put(path + "/" + id, (Map<String, Object>) fromJson(collection.get(id)));
                }
            }
        } catch (IOException | JSONException | ParseException e) {
            throw new IllegalStateException("Cannot read " + SAMPLE, e);
        }
    }

    private static Object fromJson(Object json) throws JSONException, ParseException {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.has("__date")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(object.getString("__date"));
            }
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return ValueMapper.toValue(json);
    }
}
