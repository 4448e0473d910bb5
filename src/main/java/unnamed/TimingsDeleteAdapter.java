package unnamed;

/**
 * Statement for deleteAll. With no WHERE clause, every Timings row is removed.
 */
public final class TimingsDeleteAdapter extends ky1 {
    public TimingsDeleteAdapter(fs1 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "delete from Timings";
    }
}
