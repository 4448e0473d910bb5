/*
 * Gives each thread its own z20. It is created lazily as a tf wrapping that thread on the first
 * getCurrent call and reused afterwards. INSTANCE is always null.
 */
package unnamed;

public final class ThreadContextHolder {
  public static final ThreadContextHolder INSTANCE;
  public static final ThreadLocal<z20> contextHolder;

  static {
    INSTANCE = null;
    contextHolder = new ThreadLocal<>();
  }

  public static final z20 getCurrent() {
    ThreadLocal<z20> local = contextHolder;
    z20 context = local.get();

    if (context == null) {
      context = new tf(Thread.currentThread());
      local.set(context);
    }

    return context;
  }
}
