package unnamed;

public final class DeleteByParentIdStatement extends SharedStatementAdapter {
    public DeleteByParentIdStatement(Database __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // Removes every transaction whose parentId equals the one bound parameter.
        return "DELETE FROM PinUserTransaction where parentId=?";
    }
}
