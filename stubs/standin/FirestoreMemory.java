// Stand-in storage behind the Firestore stand-in (com.google.firebase.firestore), which replaces
// Firebase's cloud database: every document of every collection, kept in memory as plain values
// (String, Long, Double, Boolean, java.util.Date, List, Map), and the listeners that follow each
// collection. Like a server with its database it can start from a JSON data file
// (StandIns.loadFirestoreData); StandIns.reset() empties it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirestoreMemory {
    /** Collection path -> document id -> fields; ids sorted, as Firestore orders by document id. */
    private static final Map<String, TreeMap<String, Map<String, Object>>> COLLECTIONS = new HashMap<>();
    private static final List<Object[]> LISTENERS = new CopyOnWriteArrayList<>();
    /** Collections whose documents the security rules refuse to delete; tests fill it. */
    public static final Set<String> DELETE_REFUSED = ConcurrentHashMap.newKeySet();

    private FirestoreMemory() {
    }

    /** The document's fields (a copy), or null when there is no such document. */
    public static synchronized Map<String, Object> read(String collection, String id) {
        TreeMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
        Map<String, Object> data = documents == null ? null : documents.get(id);
        return data == null ? null : copyMap(data);
    }

    /** Every document of the collection (copies), by document id. */
    public static synchronized Map<String, Map<String, Object>> readAll(String collection) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        TreeMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                result.put(entry.getKey(), copyMap(entry.getValue()));
            }
        }
        return result;
    }

    public static void write(String collection, String id, Map<String, Object> data) {
        synchronized (FirestoreMemory.class) {
            COLLECTIONS.computeIfAbsent(collection, c -> new TreeMap<>()).put(id, copyMap(data));
        }
        changed(collection, id);
    }

    public static void delete(String collection, String id) {
        synchronized (FirestoreMemory.class) {
            TreeMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
            if (documents == null || documents.remove(id) == null) {
                return;
            }
        }
        changed(collection, id);
    }

    /** Calls onChange with the id of each document written or deleted in the collection. */
    public static Object listen(String collection, java.util.function.Consumer<String> onChange) {
        Object[] listener = {collection, onChange};
        LISTENERS.add(listener);
        return listener;
    }

    public static void stopListening(Object listener) {
        LISTENERS.remove(listener);
    }

    static synchronized void clear() {
        COLLECTIONS.clear();
        LISTENERS.clear();
        DELETE_REFUSED.clear();
    }

    /** Adds the documents of a JSON object {collection: {documentId: {field: value}}}. */
    static void load(Reader json) {
        JsonObject root = JsonParser.parseReader(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> collection : root.entrySet()) {
            for (Map.Entry<String, JsonElement> document : collection.getValue().getAsJsonObject().entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) fromJson(document.getValue());
                write(collection.getKey(), document.getKey(), data);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void changed(String collection, String id) {
        for (Object[] listener : LISTENERS) {
            if (listener[0].equals(collection)) {
                ((java.util.function.Consumer<String>) listener[1]).accept(id);
            }
        }
    }

    /** A whole number becomes a Long, any other number a Double, {"$date": "ISO-8601"} a Date. */
    private static Object fromJson(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                String text = primitive.getAsString();
                return text.matches("-?\\d+") ? (Object) Long.parseLong(text) : (Object) Double.parseDouble(text);
            }
            return primitive.getAsString();
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(fromJson(item));
            }
            return list;
        }
        JsonObject object = element.getAsJsonObject();
        if (object.size() == 1 && object.has("$date")) {
            return Date.from(Instant.parse(object.get("$date").getAsString()));
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), fromJson(entry.getValue()));
        }
        return map;
    }

    private static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }
}
