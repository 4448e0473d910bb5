/*
 * A named task that, when run, calls P(false, 2, 0) on its connection and returns -1.
 */
package unnamed;

public final class DelayedCallTask extends o62 {
    public final gk0 this$0;

    public DelayedCallTask(String name, gk0 connection) {
        super(name, true);
        this.this$0 = connection;
    }

    @Override
    public final long a() {
        this.this$0.P(false, 2, 0);
        return -1L;
    }
}
