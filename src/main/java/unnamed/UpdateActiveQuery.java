package unnamed;

/**
 * Parameter 1 is the isActive flag and parameter 2 is the uid, in the order updateActive binds
 * them.
 */
public final class UpdateActiveQuery extends SharedStatementAdapter {
    public UpdateActiveQuery(Database database) {
        super(database);
    }

    @Override // unnamed.SharedStatementAdapter
    public final String createQuery() {
        return "update UsersFullDetail set isActive =? where uid =?";
    }
}
