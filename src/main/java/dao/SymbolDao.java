package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.query.MultiTableDeleteQuery;
import io.reactivex.rxjava3.core.Observable;
import soo.project.Symbols.db.Symbol;

/**
 * The user's own symbols (table symbols). Callers run inserts and deletes in the database's
 * transactions through the adapter and the shared delete statement.
 */
public final class SymbolDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Symbol> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public SymbolDao(RoomDatabase database, int kind) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Symbol>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `symbols` (`id`,`symbol`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Symbol entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                statement.bindString(2, entity.symbol);
            }
        };
        this.deleteStatement = new MultiTableDeleteQuery(null, database, 1);
    }

    /** Emits the stored symbols once, oldest first, read when subscribed. */
    public Observable<List<Symbol>> entriesRx() {
        return Observable.fromCallable(() -> {
            List<Symbol> symbols = new ArrayList<>();
            try (Cursor cursor = database.query("SELECT `id`, `symbol` FROM `symbols` ORDER BY `id`", null)) {
                while (cursor.moveToNext()) {
                    symbols.add(new Symbol(cursor.getString(1), cursor.getInt(0)));
                }
            }
            return symbols;
        });
    }
}
