/*
 * Room shared delete statement whose SQL is chosen by kind: 0 deletes a SystemIdInfo row by work
 * spec id, and any other value deletes a symbols row by its text.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiTableDeleteQuery extends SharedSQLiteStatement {
    public final int kind;
    public final Object argument;

    public MultiTableDeleteQuery(Object argument, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.argument = argument;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Every kind other than 0 falls to the symbols delete, and either statement has one ? to
        // bind before it executes.
        switch (this.kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "DELETE FROM symbols WHERE symbol = ?";
        }
    }
}
