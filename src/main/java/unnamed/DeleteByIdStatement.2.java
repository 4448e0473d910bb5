package unnamed;

public final class DeleteByIdStatement extends ky1 {
    public DeleteByIdStatement(fs1 database) {
        super(database);
    }

    @Override
    public final String c() {
        // One placeholder, which the caller binds at index 1.
        return "DELETE from WorkProgress where work_spec_id=?";
    }

}
