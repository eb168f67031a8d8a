/*
 * Robolectric tests of how the app fills its symbol database: a first start loads three raw files
 * of symbol and description lines under a loading dialog, then records migration version 3 in the
 * settings prefs; a start at version 2 loads only Japanese; the DAO's insert and delete change
 * what its entries stream emits. Each test starts from the database reset by tearDown.
 */
package soo.project.Symbols

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import app.prefs.SettingsPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import soo.project.Symbols.AppTestSupport.app
import soo.project.Symbols.AppTestSupport.await
import soo.project.Symbols.AppTestSupport.launchMain
import soo.project.Symbols.AppTestSupport.offMain
import soo.project.Symbols.AppTestSupport.searchRows
import soo.project.Symbols.db.Symbol
import storage.AppStorage

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @After
    fun tearDown() = AppTestSupport.resetDatabase()

    /** The raw file's pairs of lines: a symbol, then its description. */
    private fun pairs(raw: Int) = app.resources.openRawResource(raw).bufferedReader().readLines()
        .chunked(2).map { (name, description) -> name to description }

    /**
     * Gives a country's search results as name and description pairs, in the same shape as
     * pairs(), so the two lists compare directly, order included.
     */
    private fun rows(country: String) = searchRows(country).map { it.name to it.description }

    @Test
    fun theFirstStartLoadsEveryPairOfTheThreeFilesAndOnlyThenRecordsVersion3SoASecondStartLoadsNothing() {
        // The loads wait for the database while this thread holds its lock.
        val first = synchronized(AppStorage::class.java) {
            launchMain(migrationVersion = 0).also {
                // While this thread holds the AppStorage lock, the loads can start but not finish,
                // so the dialog stays up and the version stays 0.
                Thread.sleep(300)
                assertTrue(ShadowDialog.getLatestDialog().isShowing)
                assertEquals(0, SettingsPrefs.prefs.getInt("migration_version", 0))
                it.recreate() // a screen rebuilt while the loads run starts none of its own
                assertTrue(ShadowDialog.getLatestDialog().isShowing)
            }
        }
        // Leaving the synchronized block frees the lock, so the loads can now finish.
        first.use {
            // Ten rows per country means ten pairs per file, twenty lines each, and the dialog
            // closes only after all three loads.
            await { rows("ko").size == 10 && rows("es").size == 10 && rows("ja").size == 10 && !ShadowDialog.getLatestDialog().isShowing }
            assertEquals(pairs(R.raw.ko), rows("ko"))
            assertEquals(pairs(R.raw.es), rows("es"))
            assertEquals(pairs(R.raw.ja), rows("ja"))
            assertEquals(3, SettingsPrefs.prefs.getInt("migration_version", 0))
        }
        // This start passes no migration version, so it sees the stored 3 and must leave each
        // country's count at 10.
        ActivityScenario.launch(MainActivity::class.java).use {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1_000) // time for a load that the second start would launch
            assertEquals(listOf(10, 10, 10), listOf("ko", "es", "ja").map { rows(it).size })
            assertEquals(3, SettingsPrefs.prefs.getInt("migration_version", 0))
        }
    }

    @Test
    fun aStartAtVersion2LoadsOnlyJapaneseAndRecordsVersion3() {
        launchMain(migrationVersion = 2).use {
            await { rows("ja").size == 10 && SettingsPrefs.prefs.getInt("migration_version", 0) == 3 }
            // A sum of zero shows that neither Korean nor Spanish was loaded.
            assertEquals(0, rows("ko").size + rows("es").size)
            assertEquals(3, SettingsPrefs.prefs.getInt("migration_version", 0))
        }
    }

    @Test
    fun aSymbolInsertedAndDeletedThroughTheDaoEntersAndLeavesTheEntries() {
        val dao = AppStorage.getDatabase(app)!!.symbolDao()
        // blockingFirst blocks until the first emission, so the read runs through offMain.
        val entries = { offMain { dao.entriesRx().blockingFirst().map { it.symbol } } }
        offMain {
            dao.database.runInTransaction { dao.insertionAdapter.insert(Symbol("✓", null)) }
            dao.database.runInTransaction { dao.insertionAdapter.insert(Symbol("✗", null)) }
        }
        assertEquals(listOf("✓", "✗"), entries())
        assertTrue("Room sees the database open, so close() closes it", dao.database.isOpen)
        offMain {
            // The delete statement is shared: bind the symbol to its only placeholder, run it,
            // then release it for reuse.
            val statement = dao.deleteStatement.acquire()
            statement.bindString(1, "✓")
            dao.database.runInTransaction { statement.executeUpdateDelete() }
            dao.deleteStatement.release(statement)
        }
        assertEquals(listOf("✗"), entries())
    }
}
