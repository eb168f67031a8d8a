// The saved-state view model class is internal to the lifecycle library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.emoji

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper
import java.io.File

/**
 * Acts as a zero-argument function that picks its result by id and casts host to whatever type
 * that branch needs, so a host of the wrong type fails with ClassCastException when invoked. The
 * same (host, id) pair can be invoked again to rebuild or re-read the value.
 */
internal class EmojiDependencyFactory(
    private val host: Any?,
    private val id: Int
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> (host as EmojiPickerViewModel).emojiPickerItems
        1 -> {
            // Id 1 parses the sticky-variant preference from "key=value" pairs joined by "|". For
            // example, "a=x|b=y" gives {a=x, b=y}, and "a=x=z" gives a to "x=z" because the split
            // stops at the first "=". An entry without "=" maps an empty key to an empty value,
            // and on duplicate keys the last one wins. A missing preference yields an empty
            // mutable map.
            val raw = (host as PreferenceHolder).preferences.getString(
                "pref_key_sticky_variant",
                null
            )
            if (raw == null) {
                mutableMapOf<String, String>()
            } else {
                raw.split("|")
                    .associate { entry ->
                        val parts = entry.split("=", limit = 2)
                        if (parts.size == 2) parts[0] to parts[1] else "" to ""
                    }
                    .toMutableMap()
            }
        }
        // Id 2 fetches the saved-state handles view model from the host's store under a fixed key.
        // The factory runs only when the store has no instance yet, so later calls for the same
        // owner return the same object.
        2 -> ViewModelProvider(host as ViewModelStoreOwner, viewModelFactory { addInitializer(SavedStateHandlesVM::class) { SavedStateHandlesVM() } })
            .get(
                "androidx.lifecycle.internal.SavedStateHandlesVM",
                SavedStateHandlesVM::class.java
            )
        3 -> {
            val statement = host as SharedSQLiteStatement
            // Builds the SQL first; both thread checks then run before the writable database is
            // opened and the statement is compiled.
            val sql = statement.createQuery()
            val database = statement.database as RoomDatabase
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
        4 -> {
            val configuration = host as FrameworkSQLiteOpenHelper
            val helper: SQLiteOpenHelper =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && configuration.name != null && configuration.useNoBackupDirectory) {
                    val file = File(configuration.context.noBackupFilesDir, configuration.name)
                    // Each helper gets its own empty DBRefHolder.
                    OpenHelper(
                        configuration.context,
                        file.absolutePath,
                        DBRefHolder(null),
                        configuration.callback,
                        configuration.allowDataLossOnRecovery
                    )
                } else {
                    OpenHelper(
                        configuration.context,
                        configuration.name,
                        DBRefHolder(null),
                        configuration.callback,
                        configuration.allowDataLossOnRecovery
                    )
                }
            // Write-ahead logging is set on the new helper before it is returned, so it applies
            // from the first open.
            helper.setWriteAheadLoggingEnabled(configuration.writeAheadLoggingEnabled)
            helper
        }
        // Id 5 returns host unchanged; any other id returns the size of host taken as a list.
        5 -> host
        else -> (host as List<*>).size
    }
}
