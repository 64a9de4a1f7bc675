// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (see FirebaseFirestore in
// stubs/): the in-memory store has nothing to set, so the settings carry no values.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() {
    }

    public static final class Builder {
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
