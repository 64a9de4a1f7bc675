// Stand-in for com.google.firebase.firestore.CollectionReference (see FirebaseFirestore in stubs/):
// add() keeps the document in memory under a new random id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, Direction.ASCENDING, 0);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        // Twenty hex characters; Firestore's own ids draw on upper and lower case letters and
        // digits.
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        firestore.write(path, id, data);
        return Tasks.forResult(new DocumentReference(path + "/" + id));
    }
}
