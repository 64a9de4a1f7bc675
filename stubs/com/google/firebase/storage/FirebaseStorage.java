// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served here and
// there is no Firebase project): an in-memory bucket. What is uploaded is kept, with its metadata,
// for the life of the process and can be read back. Only the members the app calls, and getBytes /
// getMetadata to read an upload back.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<FirebaseApp, FirebaseStorage> instances = new HashMap<>();

    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, StorageMetadata> metadata = new HashMap<>();

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseStorage storage = instances.get(app);
        if (storage == null) {
            storage = new FirebaseStorage();
            instances.put(app, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
