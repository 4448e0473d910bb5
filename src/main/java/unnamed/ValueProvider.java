package unnamed;

// Interface for providing values
public interface ValueProvider<T> {
    /**
     * Each call may return a new or the same value; nothing here fixes which.
     */
    T get();
}
