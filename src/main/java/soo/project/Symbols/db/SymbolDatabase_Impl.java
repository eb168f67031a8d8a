/*
 * Room implementation of SymbolDatabase for the symbols and search tables. createOpenHelper wires
 * a schema delegate and identity hashes into a RoomOpenHelper, and createInvalidationTracker
 * watches both tables. The DAO getters lazily build one SymbolDao and one SearchDao per database
 * under the instance lock, and clearAllTables empties both tables in one transaction.
 */
package soo.project.Symbols.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.SearchDao;
import dao.SymbolDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SymbolDatabase_Impl extends SymbolDatabase {
    /**
     * volatile lets the unlocked first read in the getters see a DAO that another thread has fully
     * published.
     */
    public volatile SymbolDao _symbolDao;
    public volatile SearchDao _searchDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so change tracking covers only the two named
        // tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "symbols", "search");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares the two hash strings with the schema identity stored in the
        // database when it opens, and the delegate receives this database.
        RoomOpenHelper callback = new RoomOpenHelper(config, new SymbolDatabaseOpenDelegate(this, 3, 1), "95c4d60dac05e347883d8b1ae40f35ff", "bcb3b840760b8fd5ef35abf56fd7f73a");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags leave both the no-backup directory and data-loss recovery off.
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false);
        // The factory supplied in the configuration decides which SQLite implementation is
        // actually opened.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map linkedHashMap) {
        // No auto-migrations or migration specs are declared, so none run on upgrade.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO is registered with an empty list, meaning it needs no type converters.
        hashMap.put(SymbolDao.class, Collections.emptyList());
        hashMap.put(SearchDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // This must run off the main thread, and the check fails otherwise.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so endTransaction in finally rolls back both if
            // an exception skips setTransactionSuccessful.
            super.beginTransaction();
            database.execSQL("DELETE FROM `symbols`");
            database.execSQL("DELETE FROM `search`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // soo.project.Symbols.db.SymbolDatabase
    public final SearchDao searchDao() {
        SearchDao searchDao;
        // This is the fast path without locking; the second check under the lock stops two threads
        // from each creating a DAO.
        if (this._searchDao != null) {
            return this._searchDao;
        }
        synchronized (this) {
            if (this._searchDao == null) {
                this._searchDao = new SearchDao(this, 0);
            }
            searchDao = this._searchDao;
        }
        return searchDao;
    }

    @Override // soo.project.Symbols.db.SymbolDatabase
    public final SymbolDao symbolDao() {
        SymbolDao symbolDao;
        if (this._symbolDao != null) {
            return this._symbolDao;
        }
        synchronized (this) {
            // The symbol DAO uses the same double-checked creation as searchDao.
            if (this._symbolDao == null) {
                this._symbolDao = new SymbolDao(this, 0);
            }
            symbolDao = this._symbolDao;
        }
        return symbolDao;
    }
}
