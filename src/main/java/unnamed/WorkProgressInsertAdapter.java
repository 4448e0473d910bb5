/*
 * Binds an entity to the WorkProgress insert-or-replace statement. The entity must be a non-null
 * mk2. Parameter 1 is bound through R. Parameter 2 gets the bytes from androidx.work.b.c(null), or
 * R when those bytes are null.
 */
package unnamed;

import java.util.Objects;

public final class WorkProgressInsertAdapter extends k20 {
    public WorkProgressInsertAdapter(fs1 database) {
        super(database, 1);
    }

    @Override
    public final void e(r42 statement, Object entity) {
        Objects.requireNonNull((mk2) entity);
        statement.R(1);
        byte[] progress = androidx.work.b.c(null);
        if (progress == null) {
            statement.R(2);
        } else {
            statement.G0(2, progress);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

}
