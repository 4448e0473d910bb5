// Stand-in for Firebase's Query (the Firestore SDK is not served): filters, orders and limits the
// documents of one collection of the in-memory store the way Firestore does. Values compare by
// Firestore's type order (null, booleans, numbers, dates, strings, references, lists, maps); a
// filter or orderBy skips documents without the field; ties and the default order go by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.FirestoreMemory;
import standin.StandIns;

/**
 * Each builder call returns a new Query, and get, count and the snapshot listener all rest on
 * evaluate, which filters and sorts copies of the collection's documents read from
 * FirestoreMemory.
 */
public class Query {
    static final Object MISSING = new Object();

    final String path;
    private final List<Filter> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(String path) {
        this(path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(String path, List<Filter> filters, List<Object[]> orders, long limit) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter(field, "==", value));
    }

    public Query where(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(path, more, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(path, filters, more, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.run(() -> {
            if (path.equals(StandIns.unreachableCollection)) {
                throw new FirebaseFirestoreException("Failed to get documents from server.", FirebaseFirestoreException.Code.UNAVAILABLE);
            }
            return new QuerySnapshot(evaluate());
        });
    }

    public AggregateQuery count() {
        return new AggregateQuery(this);
    }

    /** Hands the query's documents to the listener now and again after every write to the collection, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.listen(path, changedId -> true, () -> new QuerySnapshot(evaluate()), listener);
    }

    List<DocumentSnapshot> evaluate() {
        List<Object[]> sortBy = new ArrayList<>(orders);
        for (Filter filter : filters) {
            if (sortBy.isEmpty() && !filter.operator.equals("==")) {
                sortBy.add(new Object[]{filter.field, Direction.ASCENDING});
            }
        }
        List<Map.Entry<String, Map<String, Object>>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : FirestoreMemory.readAll(path).entrySet()) {
            if (matches(document.getValue(), sortBy)) {
                found.add(document);
            }
        }
        Direction idDirection = sortBy.isEmpty() ? Direction.ASCENDING : (Direction) sortBy.get(sortBy.size() - 1)[1];
        found.sort((a, b) -> {
            for (Object[] order : sortBy) {
                int result = compare(valueAt(a.getValue(), (String) order[0]), valueAt(b.getValue(), (String) order[0]));
                if (result != 0) {
                    return order[1] == Direction.DESCENDING ? -result : result;
                }
            }
            int result = a.getKey().compareTo(b.getKey());
            return idDirection == Direction.DESCENDING ? -result : result;
        });
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        CollectionReference collection = new CollectionReference(path);
        for (Map.Entry<String, Map<String, Object>> document : found) {
            if (limit >= 0 && snapshots.size() >= limit) {
                break;
            }
            snapshots.add(new DocumentSnapshot(collection.document(document.getKey()), document.getValue()));
        }
        return snapshots;
    }

    private boolean matches(Map<String, Object> data, List<Object[]> sortBy) {
        for (Object[] order : sortBy) {
            if (valueAt(data, (String) order[0]) == MISSING) {
                return false;
            }
        }
        for (Filter filter : filters) {
            Object value = valueAt(data, filter.field);
            if (value == MISSING || typeOrder(value) != typeOrder(filter.value)) {
                return false;
            }
            int result = compare(value, filter.value);
            // Any operator other than "==" is tested here as greater-or-equal, so a filter built
            // with another operator acts as >= in this stub, unlike Firestore, which applies each
            // operator as written.
            if (filter.operator.equals("==") ? result != 0 : result < 0) {
                return false;
            }
        }
        return true;
    }

    /** The value at a field or dotted path, or MISSING. */
    @SuppressWarnings("unchecked")
    static Object valueAt(Map<String, Object> data, String fieldPath) {
        Object value = data;
        for (String segment : fieldPath.split("\\.")) {
            if (!(value instanceof Map) || !((Map<String, Object>) value).containsKey(segment)) {
                return MISSING;
            }
            value = ((Map<String, Object>) value).get(segment);
        }
        return value;
    }

    private static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Date) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        return 7;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int byType = Integer.compare(typeOrder(a), typeOrder(b));
        if (byType != 0 || a == null) {
            return byType;
        }
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // References compare only by document id here, unlike Firestore, which orders them by
        // their full paths.
        if (a instanceof DocumentReference) return ((DocumentReference) a).getId().compareTo(((DocumentReference) b).getId());
        if (a instanceof List) {
            List<Object> x = (List<Object>) a;
            List<Object> y = (List<Object>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int result = compare(x.get(i), y.get(i));
                if (result != 0) return result;
            }
            return Integer.compare(x.size(), y.size());
        }
        // Maps and any other values fall to equals and then hash codes in this stub, unlike
        // Firestore, which orders maps key by key.
        return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
    }
}
