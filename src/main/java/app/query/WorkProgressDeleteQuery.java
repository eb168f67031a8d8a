package app.query;

import m.SqlStatement;

import z1.BaseDatabase;

public final class WorkProgressDeleteQuery extends SqlStatement {
    public final int kind;

    public WorkProgressDeleteQuery(BaseDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // m.SqlStatement
    public final String createQuery() {
        // Kind 0 removes one work spec's progress and binds its id; any other kind clears the
        // whole table.
        switch (this.kind) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
