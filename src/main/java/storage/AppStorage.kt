package storage

import android.content.Context
import androidx.room.Room
import app.prefs.SettingsPrefs
import soo.project.Symbols.db.SymbolDatabase

/**
 * The app's stored data: the one Room database and the values kept in the settings preferences.
 */
object AppStorage {
    /** Builds the database on first use and keeps it in [SymbolDatabase.instance]. */
    @JvmStatic
    @Synchronized
    fun getDatabase(context: Context): SymbolDatabase? {
        SymbolDatabase.instance?.let { return it }
        val database = Room.databaseBuilder(context, SymbolDatabase::class.java, "symbols.db").build()
        SymbolDatabase.instance = database
        return database
    }

    /** Reads a list saved as "[a,b]"; empty when nothing is saved. */
    @JvmStatic
    fun getStringList(key: String): ArrayList<String> {
        val saved = SettingsPrefs.prefs.getString(key, null) ?: return arrayListOf()
        return saved.removePrefix("[").removeSuffix("]").split(",").filter { it.isNotEmpty() }.toCollection(ArrayList())
    }

    @JvmStatic
    fun putInt(value: Int, key: String) {
        SettingsPrefs.prefs.edit().putInt(key, value).apply()
    }
}
