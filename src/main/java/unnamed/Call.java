/*
 * Contract for a request call: a Factory builds a call from a Request, and the call can be
 * executed directly to get a Response (or an IOException), enqueued with a Callback, or cancelled.
 */
package unnamed;

import java.io.IOException;

public interface Call extends Cloneable
{
    interface Factory
    {
        public abstract Call newCall(Request request);
    }


    public abstract void cancel();

    public abstract void enqueue(Callback callback);

    public abstract Response execute()
        throws IOException;

    public abstract boolean k();

    public abstract Request request();
}
