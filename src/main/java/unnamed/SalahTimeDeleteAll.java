package unnamed;

public final class SalahTimeDeleteAll
extends SharedStatementAdapter {
    public SalahTimeDeleteAll(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from SalahTime";
    }
}
