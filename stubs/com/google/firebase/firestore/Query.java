// Stand-in for com.google.firebase.firestore.Query (see FirebaseFirestore in stubs/): runs the
// ordering and limit over the in-memory documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        // Replaces any earlier order; Firestore adds each orderBy as a further sort key.
        return new Query(firestore, path, field, direction, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, path, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** As Firestore does, documents that lack the ordering field are left out of an ordered query. */
    public Task<QuerySnapshot> get(Source source) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (DocumentSnapshot document : firestore.read(path)) {
            if (orderField == null || document.get(orderField) != null) {
                documents.add(document);
            }
        }
        // Unordered results, and ties, keep insertion order here; Firestore sorts them by document
        // id.
        if (orderField != null) {
            documents.sort((a, b) -> {
                int order = compare(a.get(orderField), b.get(orderField));
                return direction == Direction.DESCENDING ? -order : order;
            });
        }
        if (limit > 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        // Mixed types compare as text; Firestore orders by type first, numbers before strings.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
