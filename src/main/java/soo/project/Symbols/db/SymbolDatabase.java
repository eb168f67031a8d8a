package soo.project.Symbols.db;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.SearchDao;
import dao.SymbolDao;

@StabilityInferred(parameters = 1)
public abstract class SymbolDatabase extends RoomDatabase {
    /**
     * Shared instance slot; nothing in this class assigns it.
     */
    public static SymbolDatabase instance;
    /**
     * One converter set for every instance.
     */
    public static final Converters converters = new Converters();

    public abstract SearchDao searchDao();

    public abstract SymbolDao symbolDao();

    /**
     * Room's open hook for a database class: keeps the opened database, which isOpen and close read,
     * and starts change tracking on it.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
