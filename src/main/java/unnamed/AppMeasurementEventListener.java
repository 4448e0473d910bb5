/*
 * Adapts an event callback into a call on a remote event handler. Each event's source, name,
 * params and timestamp go straight to the handler. A RemoteException the handler throws is logged
 * through the measurement service's logger instead of being rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementEventListener implements EventCallback {
    public final EventHandler listener;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementEventListener(AppMeasurementDynamiteService service, EventHandler listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String source, String name, Bundle params, long timestamp) {
        try {
            EventHandler eventHandler = this.listener;
            eventHandler.dispatch(source, name, params, timestamp);
        } catch (RemoteException e) {
            // When the service has no logger, the exception is swallowed with no record.
            ServiceLogger referencedServiceLogger = this.service.serviceLogger;
            if (referencedServiceLogger != null) {
                referencedServiceLogger.getLogger().errorLogger.logError("Event listener threw exception", e);
            }
        }
    }
}
