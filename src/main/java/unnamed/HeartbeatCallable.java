/*
 * Either drains the stored heartbeat entries into a compressed, encoded JSON string or records one
 * new heartbeat, depending on the kind chosen at construction. Both paths lock the shared storage
 * object. A record made through this class therefore cannot land between reading the entries and
 * clearing them, where it would be lost. Kind 0 returns the encoded string, and any other kind
 * returns null.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    /**
     * Selects the action: 0 reads, clears and serializes the entries; every other value records
     * one heartbeat.
     */
    public final int kind;
    public final HeartbeatStorage store;

    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0:
                HeartbeatStorage storage = this.store;
                synchronized (storage) {
                    HeartbeatDao dao = storage.daoProvider.get();
                    // The entries are read before the table is cleared, and both steps run under
                    // the lock, so no record taken under the same lock can fall between them.
                    List<HeartbeatEntry> entries = dao.getEntries();
                    dao.clear();
                    JSONArray array = new JSONArray();
                    int i = 0;
                    while (i < ((ArrayList) entries).size()) {
                        HeartbeatEntry entry = (HeartbeatEntry) ((ArrayList) entries).get(i);
                        JSONObject entryJson = new JSONObject();
                        entryJson.put("agent", entry.getAgent());
                        // Each entry becomes an object holding its agent and its dates as a JSON
                        // array.
                        entryJson.put("dates", new JSONArray(entry.getDates()));
                        array.put(entryJson);
                        i++;
                    }
                    // The heartbeats array is wrapped together with a version field.
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", array);
                    payload.put("version", "2");
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // gzip the JSON, then encode it as URL-safe base64 without padding or line wraps
                    try (Base64OutputStream base64 = new Base64OutputStream(output, 11);
                         OutputStream gzip = new GZIPOutputStream(base64)) {
                        gzip.write(payload.toString().getBytes("UTF-8"));
                    }
                    // The string is read only after both streams have closed. They close in
                    // reverse order: gzip first writes its trailer into the base64 stream, and
                    // closing base64 then flushes the last encoded bytes. Reading any earlier
                    // would give truncated output.
                    return output.toString("UTF-8");
                }
            default:
                HeartbeatStorage heartbeatStorage = this.store;
                synchronized (heartbeatStorage) {
                    // Records the current wall-clock time in milliseconds together with the agent
                    // that the agent provider reports.
                    heartbeatStorage.daoProvider.get().record(System.currentTimeMillis(), heartbeatStorage.agentProvider.get().getAgent());
                }
                return null;
        }
    }

    public HeartbeatCallable(HeartbeatStorage heartbeatStorage, int i) {
        kind = i;
        store = heartbeatStorage;
    }
}
