/*
 * Closes a resource by forwarding close to the delegate held in delegateRef.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableResource implements Closeable {
    @Override
    public final void close() throws IOException {
        ((ResourceDelegate) ((DelegatingResource) this).delegateRef.get()).close();
    }
}
