package unnamed;

public final class DeleteByIdStatement extends SharedStatementAdapter {
    public DeleteByIdStatement(Database __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // Removes the rows whose id equals the one bound parameter.
        return "DELETE FROM PinUserTransaction where id=?";
    }
}
