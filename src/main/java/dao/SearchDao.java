package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import soo.project.Symbols.db.SearchEntity;

/**
 * The symbol search index (table search): each row is a symbol, its description and the language
 * of that description.
 */
public final class SearchDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchEntity> insertionAdapter;

    public SearchDao(RoomDatabase database, int kind) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `search` (`id`,`name`,`description`,`country`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchEntity entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                statement.bindString(2, entity.name);
                statement.bindString(3, entity.description);
                statement.bindString(4, entity.country);
            }
        };
    }

    public void insert(SearchEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Rows of the given language whose description matches the LIKE pattern, in insertion order. */
    public List<SearchEntity> searchSymbols(String pattern, String country) {
        List<SearchEntity> entities = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT `id`, `name`, `description`, `country` FROM `search` WHERE `description` LIKE ? AND `country` = ? ORDER BY `id`", new Object[]{pattern, country})) {
            while (cursor.moveToNext()) {
                entities.add(new SearchEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return entities;
    }
}
