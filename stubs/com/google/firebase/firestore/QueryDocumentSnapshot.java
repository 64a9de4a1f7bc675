// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (see FirebaseFirestore in
// stubs/): a document a query returned, which always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
