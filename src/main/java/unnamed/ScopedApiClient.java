/*
 * Abstract service client that takes its account, scopes and client name from a ClientConfig and
 * passes a ServiceSupervisor, the availability checker instance, the client id and adapters around
 * both callbacks to ApiClientConnection. getScopes returns the configured scopes, getSignInScopes
 * returns them only when requiresSignIn is true, and prepare does nothing.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class ScopedApiClient<T extends IInterface> extends ApiClientConnection<T> implements ServiceApi.Client,
        ConnectionClient {
    public final Account account;
    public final ClientConfig clientSettings;
    public final Set allowedScopes;


    public ScopedApiClient(Context context, Looper looper, int clientId, ClientConfig settings,
                           ConnectionCallback connectionCallbacks, ConnectionFailedCallback connectionFailedListener) {
        // Null callbacks fail with a NullPointerException carrying "null reference" while the
        // super arguments are evaluated, before any field is set.
        super(context, looper, ServiceSupervisor.getInstance(context), AvailabilityChecker.INSTANCE, clientId,
                new ConnectionCallbackAdapter(Objects.requireNonNull(connectionCallbacks, "null reference")),
                new ConnectionFailedAdapter(Objects.requireNonNull(connectionFailedListener, "null reference")),
                settings.clientName);
        this.clientSettings = settings;
        account = settings.account;
        Set<Scope> allowedScopes = settings.scopes;
        for (Scope requiredScope : allowedScopes) {
            if (!allowedScopes.contains(requiredScope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.allowedScopes = allowedScopes;
    }

    @Override
    public final Set<Scope> getSignInScopes() {
        if (!requiresSignIn()) {
            // Clients that need no sign-in report an empty, immutable set.
            return Collections.emptySet();
        }
        return allowedScopes;
    }

    @Override
    public final Set<Scope> getScopes() {
        return allowedScopes;
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    @Override
    public final void prepare() {
    }
}
