/*
 * Supplies the SQL that removes the WorkProgress rows whose work_spec_id matches the single bound
 * parameter.
 */
package unnamed;

public final class DeleteWorkProgressStatement extends ky1 {
    public DeleteWorkProgressStatement(fs1 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }

}
