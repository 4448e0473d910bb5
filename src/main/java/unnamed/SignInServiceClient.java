/*
 * Client for the sign-in binder service. It names the service descriptor and the start action,
 * builds the sign-in intent from its options and wraps a returned binder. The constructor settles
 * the GoogleSignInOptions once: it uses defaults when none are given and merges in the client
 * settings' scopes when there are any.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SignInServiceClient extends GmsClientBase {
    public final GoogleSignInOptions signInOptions;

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final Intent getSignInIntent() {
        return SignInIntents.createSignInIntent(context, this.signInOptions);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // When the binder lives in the same process, its local interface is returned directly;
        // otherwise calls go through a SignInServiceProxy.
        if (localInterface instanceof SignInService) {
            return (SignInService) localInterface;
        }
        return new SignInServiceProxy(iBinder);
    }

    public SignInServiceClient(Context context, Looper looper, ClientConfig clientSettings, GoogleSignInOptions signInOptions, ApiClientBase.ConnectionCallbacks callback, ApiClientBase.ConnectionFailedListener listener) {
        super(context, looper, 91, clientSettings, callback, listener);
        GoogleSignInOptions options;
        if (signInOptions != null) {
            options = signInOptions;
        } else {
            HashSet scopes = new HashSet<>();
            HashMap extensions = new HashMap<>();
            if (scopes.contains(GoogleSignInOptions.F)) {
                Scope scope = GoogleSignInOptions.E;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            // The default options carry an empty scope list, no account, all flags false and empty
            // extensions.
            options = new GoogleSignInOptions(3, new ArrayList<>(scopes), null, false, false, false, null, null, extensions,
                    null);
        }
        // Client-settings scopes are merged only when there are some; otherwise the options chosen
        // above are kept as they are.
        if (!clientSettings.scopes.isEmpty()) {
            new HashSet<>();
            new HashMap<>();
            // Copies each field of the chosen options into locals, so the options can be rebuilt
            // with the merged scope set.
            HashSet scopes = new HashSet<>(options.s);
            boolean serverAuthCodeRequested = options.v;
            boolean forceCodeForRefreshToken = options.w;
            boolean idTokenRequested = options.u;
            String serverClientId = options.x;
            Account account = options.t;
            String hostedDomain = options.y;
            Map extensions = GoogleSignInOptions.J(options.z);
            String logSessionId = options.A;
            for (Scope scope : (Set<Scope>) clientSettings.scopes) {
                Scope[] scopeArr = new Scope[0];
                scopes.add(scope);
                scopes.addAll(Arrays.asList(scopeArr));
            }
            // When scope F is in the set, scope E is dropped.
            if (scopes.contains(GoogleSignInOptions.F)) {
                Scope scope = GoogleSignInOptions.E;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            // Example: with idTokenRequested true, no account and client scope {a}, the final set
            // is {a, D}.
            if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                scopes.add(GoogleSignInOptions.D);
            }
            options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested, serverAuthCodeRequested,
                    forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        }
        // The field is final and set only here, so the options cannot change after construction.
        this.signInOptions = options;
    }
}
