package unnamed;

/**
 * This unconditional delete takes no parameters.
 */
public final class DeleteAllQuery extends SharedStatementAdapter {
    public DeleteAllQuery(Database database) {
        super(database);
    }

    @Override // unnamed.SharedStatementAdapter
    public final String createQuery() {
        return "delete from UsersFullDetail";
    }
}
