/*
 * Supplies the SQL that removes every row from the WorkProgress table.
 */
package unnamed;

public final class DeleteAllStatement extends ky1 {
    public DeleteAllStatement(fs1 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM WorkProgress";
    }

}
