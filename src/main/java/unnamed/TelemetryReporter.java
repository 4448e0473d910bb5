/*
 * Completion listener that turns a finished Task into a MethodInvocation record and posts it, with
 * batching settings, to the manager's handler. onComplete stops without reporting if the manager
 * is unavailable, if a config snapshot exists and is disabled, if there is no ApiClientConnection
 * for apiKey, or if findMatchingConfig rejects the client index. Per-connection retry config can
 * override the snapshot's timing flag and batch size. Timing fields are filled only when
 * intervalMillis is positive and config allows it.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class TelemetryReporter implements OnCompleteListener<Void> {

    public final GoogleApiManager manager;
    public final int clientIndex;
    public final ApiKey apiKey;
    /**
     * Wall-clock start in milliseconds; a value of zero or below switches timing off.
     */
    public final long intervalMillis;
    /**
     * Latency is measured against this elapsedRealtime value, so changes to the wall clock do not
     * affect it.
     */
    public final long startRealtime;

    public TelemetryReporter(GoogleApiManager manager, int clientIndex, ApiKey apiKey,
              long intervalMillis, long startRealtime) {
        this.manager = manager;
        this.clientIndex = clientIndex;
        this.apiKey = apiKey;
        this.intervalMillis = intervalMillis;
        this.startRealtime = startRealtime;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (!manager.isAvailable()) return;
        ConfigSnapshot snapshot = GlobalConfig.getInstance().snapshot;
        // A missing snapshot does not block reporting; the defaults below are used instead.
        if (snapshot != null && !snapshot.enabled) return;

        ConnectionInfo info = (ConnectionInfo) manager.connections.get(apiKey);
        if (info == null || !(info.client instanceof ApiClientConnection)) return;
        ApiClientConnection connection = (ApiClientConnection) info.client;

        boolean recordTiming = intervalMillis > 0L;
        int serviceId = connection.serviceId;
        int version;
        int batchPeriodMillis;
        int maxBatchSize;
        if (snapshot != null) {
            recordTiming &= snapshot.timingEnabled;
            batchPeriodMillis = snapshot.batchPeriodMillis;
            maxBatchSize = snapshot.maxBatchSize;
            version = snapshot.version;
            // The override applies only when the connection has settings and is not connecting;
            // timing then depends on config.timingEnabled instead of the snapshot's flag, and the
            // batch size becomes config.threshold.
            if (connection.settings != null && !connection.isConnecting()) {
                RetryConfig config = findMatchingConfig(info, connection, clientIndex);
                if (config == null) return;
                recordTiming = config.timingEnabled && intervalMillis > 0L;
                maxBatchSize = config.threshold;
            }
        } else {
            // Defaults without a snapshot: version 0, a 5000 ms batch period, and a batch of at
            // most 100.
            version = 0;
            batchPeriodMillis = 5000;
            maxBatchSize = 100;
        }

        // Result codes: success, cancellation, status failure or other failure
        int statusCode;
        int connectionResultCode;
        if (task.isSuccessful()) {
            statusCode = 0;
            connectionResultCode = 0;
        } else if (task.isCanceled()) {
            // Cancellation is reported as 100 and a failure without a StatusException as 101; -1
            // means no connection result code is available.
            statusCode = 100;
            connectionResultCode = -1;
        } else {
            Exception e = task.getException();
            if (e instanceof StatusException) {
                Status status = ((StatusException) e).status;
                statusCode = status.s;
                connectionResultCode = status.v == null ? -1 : status.v.errorCode;
            } else {
                statusCode = 101;
                connectionResultCode = -1;
            }
        }

        long startMillis;
        long endMillis;
        int latencyMillis;
        if (recordTiming) {
            startMillis = intervalMillis;
            endMillis = System.currentTimeMillis();
            // Example: started at realtime 10000, now 10250, gives 250. The int cast wraps once
            // the gap exceeds Integer.MAX_VALUE ms.
            latencyMillis = (int) (SystemClock.elapsedRealtime() - startRealtime);
        } else {
            startMillis = 0L;
            endMillis = 0L;
            // Zero times and a latency of -1 mark the record as untimed.
            latencyMillis = -1;
        }

        MethodInvocation invocation = new MethodInvocation(clientIndex, statusCode, connectionResultCode,
                startMillis, endMillis, null, null, serviceId, latencyMillis);
        Handler handler = manager.handler;
        // The record is posted to the handler's thread, not processed inline on the completion
        // callback.
        handler.sendMessage(handler.obtainMessage(18,
                new TelemetryMessage(invocation, version, batchPeriodMillis, maxBatchSize)));
    }

    public static RetryConfig findMatchingConfig(ConnectionInfo info, ApiClientConnection connection,
                                                        int clientIndex) {
        ConnectionSettings settings = connection.settings;
        RetryConfig config = (settings == null) ? null : settings.retryConfig;

        // A null result makes onComplete drop the report entirely.
        if (config == null || !config.enabled) return null;

        // An allowed list takes precedence and the blocked list is then ignored; for example,
        // allowed {1, 2} with index 3 gives null.
        if (config.allowedCodes != null) {
            if (!contains(config.allowedCodes, clientIndex)) {
                return null;
            }
        } else if (config.blockedCodes != null
                && contains(config.blockedCodes, clientIndex)) {
            return null;
        }

        // Example: threshold 100 with ageMillis 50 returns config, while ageMillis 100 gives null;
        // onComplete also uses the same threshold as the batch size.
        return (info.ageMillis < config.threshold) ? config : null;
    }

    /**
     * Linear scan; an empty array gives false.
     */
    private static boolean contains(int[] arr, int elem) {
        for (int i : arr) {
            if (i == elem) return true;
        }
        return false;
    }
}
