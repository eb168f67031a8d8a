/*
 * Robolectric unit tests for single app pieces run against the Android framework: a text view's
 * line height taken from a text appearance, the parsing of saved sticky emoji variants, moving a
 * picked emoji to the front of the recent list, and the SQL text that two delete-query classes
 * pick by a kind number. Each test builds its piece directly from hand-made inputs. The two
 * preference tests share one private preferences file, written through the prefs helper under
 * different keys.
 */
package fragments

import android.app.Application
import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.core.util.Consumer
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.emoji.EmojiDependencyFactory
import app.query.MultiTableDeleteQuery
import app.query.WorkProgressDeleteQuery
import soo.project.Symbols.db.SymbolDatabase
import app.emoji.EmojiPickerViewModel
import app.emoji.EmojiScreenContent
import app.emoji.EmojiViewItem
import app.emoji.PreferenceHolder
import app.emoji.RecentEmojiStore
import app.widget.LineHeightTextView
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import soo.project.Symbols.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidFragmentsTest {
    /**
     * The Robolectric application context, from which every object in these tests is built.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Stores one string with commit, so it is written synchronously before the object under test
     * reads it, and returns those same preferences for that object to use.
     */
    private fun prefs(key: String, value: String) =
        context.getSharedPreferences("fragments", Context.MODE_PRIVATE).also { it.edit().putString(key, value).commit() }

    @Test
    fun textAppearanceLineHeightIsApplied() {
        // Wrapped in the app theme so the view is built as it is in the app.
        val view = LineHeightTextView(ContextThemeWrapper(context, R.style.AppTheme), null, 0)
        // A framework text style that sets android:lineHeight to 20sp.
        val style = context.resources.getIdentifier("Widget.Material.Notification.Text", "style", "android")
        view.setTextAppearance(view.context, style)
        // 20sp turned into pixels with the test device's display metrics; the view's line height
        // is an int, so the expected value is rounded.
        val expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics)
        assertEquals(expected.roundToInt(), view.lineHeight)
    }

    @Test
    fun stickyVariantsSplitOnTheFirstEquals() {
        // The saved value holds two entries split by "|"; in "c=d=e" only the first "=" splits key
        // from value, so the map gets "c" to "d=e".
        val holder = PreferenceHolder(prefs("pref_key_sticky_variant", "a=b|c=d=e"))
        assertEquals(mapOf("a" to "b", "c" to "d=e"), EmojiDependencyFactory(holder, 1)())
    }

    @Test
    fun pickedEmojiMovesToTheFrontOfRecent() {
        val store = RecentEmojiStore(prefs("pref_key_recent_emoji", "a,b,c"))
        val picked = mutableListOf<String>()
        val viewModel = EmojiPickerViewModel(store)
        viewModel.onEmojiPickedListener = Consumer { picked += it.emoji }
        // Called with a null first argument and the item "b"; the checks below show "b" moved from
        // index 1 to the front of "a,b,c", written back in that order, and handed to the listener.
        EmojiScreenContent(viewModel, 0)(null, EmojiViewItem("b"))
        assertEquals(listOf("b", "a", "c"), store.recentEmojiList)
        assertEquals("b,a,c", store.preferences.getString("pref_key_recent_emoji", null))
        assertEquals(listOf("b"), picked)
        assertTrue(viewModel.isReady)
    }

    @Test
    fun deleteQueriesPickTheirSqlByKind() {
        // An in-memory database, so no file is left behind; it is closed once the checks end.
        val db = Room.inMemoryDatabaseBuilder(context, SymbolDatabase::class.java).build()
        // The last argument picks the statement: for each class, 0 and 1 give different SQL, as
        // asserted here.
        assertEquals("DELETE FROM SystemIdInfo where work_spec_id=?", MultiTableDeleteQuery(null, db, 0).createQuery())
        assertEquals("DELETE FROM symbols WHERE symbol = ?", MultiTableDeleteQuery(null, db, 1).createQuery())
        assertEquals("DELETE from WorkProgress where work_spec_id=?", WorkProgressDeleteQuery(db, 0).createQuery())
        assertEquals("DELETE FROM WorkProgress", WorkProgressDeleteQuery(db, 1).createQuery())
        db.close()
    }
}
