package unnamed;

import java.io.IOException;

public interface Call extends Cloneable
{
    interface a
    {
        public abstract Call b(aq1 request1);
    }


    public abstract void cancel();

    public abstract void K(si callback);

    /**
     * Only this member declares a checked IOException that callers must handle.
     */
    public abstract er1 e()
        throws IOException;

    public abstract boolean k();

    public abstract aq1 a();
}
