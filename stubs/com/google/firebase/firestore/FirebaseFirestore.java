// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served
// here and there is no Firebase project): an in-memory document store. What is written is kept for
// the life of the process and returned when read. At first use it loads the app's raw resource
// "firestore_seed" when there is one: a JSON object {"collection/path": {"docId": {fields}}}.
// Only the members the app calls.
package com.google.firebase.firestore;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseFirestore {
    private static final Map<FirebaseApp, FirebaseFirestore> instances = new HashMap<>();

    /** Collection path -> document id -> fields, in insertion order. */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore(Context context) {
        loadSeed(context);
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseFirestore firestore = instances.get(app);
        if (firestore == null) {
            firestore = new FirebaseFirestore(app.getApplicationContext());
            instances.put(app, firestore);
        }
        return firestore;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Accepted at any time; Firestore throws IllegalStateException once the instance has been
        // used, and rejects null.
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        // Only outer slashes are trimmed; Firestore also rejects a path with an even number of
        // segments, since that names a document.
        return new CollectionReference(this, collectionPath.replaceAll("^/+|/+$", ""));
    }

    synchronized String write(String collectionPath, String id, Map<String, Object> data) {
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        // Values are kept as given in a shallow copy; Firestore rejects types it cannot store and
        // reads integers back as Long.
        documents.put(id, new HashMap<>(data));
        return id;
    }

    synchronized List<DocumentSnapshot> read(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                result.add(new QueryDocumentSnapshot(entry.getKey(), new HashMap<>(entry.getValue())));
            }
        }
        return result;
    }

    private void loadSeed(Context context) {
        int id = context.getResources().getIdentifier("firestore_seed", "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            JSONObject seed = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (Iterator<String> paths = seed.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject documents = seed.getJSONObject(path);
                for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                    String docId = ids.next();
                    write(path, docId, toMap(documents.getJSONObject(docId)));
                }
            }
        } catch (Exception e) {
            Log.w("Firestore", "Unable to read the firestore_seed resource", e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> toMap(JSONObject json) throws org.json.JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
