/*
 * Runs WorkProgress deletes through two statement holders on one database. Each delete calls b on
 * the database, takes a statement with a, binds any argument, and calls c. It then runs G and s.
 * The finally block calls f and hands the statement back with d, so this happens even when
 * execution throws.
 */
package unnamed;

public final class WorkProgressStore implements nk2 {
    public final fs1 database;
    public final DeleteWorkProgressStatement deleteByIdStatement;
    public final DeleteAllStatement deleteAllStatement;

    public WorkProgressStore(fs1 database) {
        this.database = database;
        // The insert adapter is created but not kept.
        new WorkProgressInsertAdapter(database);
        this.deleteByIdStatement = new DeleteWorkProgressStatement(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final void a(String workSpecId) {
        database.b();
        r42 statement = deleteByIdStatement.a();
        // A null id goes through R rather than B.
        if (workSpecId == null) {
            statement.R(1);
        } else {
            statement.B(1, workSpecId);
        }
        database.c();
        try {
            statement.G();
            database.s();
        } finally {
            database.f();
            deleteByIdStatement.d(statement);
        }
    }

    @Override
    public final void b() {
        database.b();
        r42 statement = deleteAllStatement.a();
        database.c();
        try {
            statement.G();
            database.s();
        } finally {
            database.f();
            deleteAllStatement.d(statement);
        }
    }
}
