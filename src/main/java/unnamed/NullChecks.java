package unnamed;

public final class NullChecks {
    public static <T> T checkNotNull(T t, String str, Object... objArr) {
        // The message is formatted only on failure, so passing checks never call String.format.
        if (t == null) {
            throw new NullPointerException(String.format(str, objArr));
        }
        return t;
    }
}
