/*
 * Robolectric tests of the main screen: its tab row, writing symbols into the text field by
 * tapping them, the Delete and Copy buttons, another tab's page, the store links, the settings
 * entry and the emoji picker tab. Each test launches MainActivity through the shared support and
 * finds nodes by visible text. label and fieldText tell symbol labels apart from the field's
 * content. The picker test searches the activity's view tree, since the picker is an
 * EmojiPickerView.
 */
package soo.project.Symbols

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiViewItem
import app.symbols.AppKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import soo.project.Symbols.AppTestSupport.app
import soo.project.Symbols.AppTestSupport.await
import soo.project.Symbols.AppTestSupport.fieldText
import soo.project.Symbols.AppTestSupport.label
import soo.project.Symbols.AppTestSupport.launchMain
import soo.project.Symbols.AppTestSupport.tabTitles
import soo.project.Symbols.AppTestSupport.openTab
import soo.project.Symbols.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = AppTestSupport.resetDatabase()

    @Test
    fun tappedSymbolsAreWrittenAndDeleteRemovesTheLastOrClearsAll() {
        launchMain().use {
            // The tab row lists every AppKind key, in declaration order.
            assertEquals(AppKind.values().map { it.key }, compose.tabTitles())
            compose.onNode(label("★")).performClick()
            compose.onNode(label("☆")).performClick()
            compose.onNode(fieldText("★☆")).assertExists()
            // A tap on Delete removes only the last symbol, "☆"; the long press below clears the
            // whole field.
            compose.onNodeWithText("Delete").performClick()
            compose.onNode(fieldText("★")).assertExists()
            compose.onNode(label("■")).performClick()
            compose.onNodeWithText("Delete").performTouchInput { longClick() }
            compose.onNode(fieldText("")).assertExists()
        }
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        launchMain().use { scenario ->
            scenario.onActivity { it.searchQuery.value = "→π" }
            compose.onNodeWithText("Copy").performClick()
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("→π", clipboard.primaryClip!!.getItemAt(0).text.toString())
            // A toast with the complete_copy string confirms the copy.
            assertEquals(app.getString(R.string.complete_copy), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun anotherTabShowsItsPageAndMyAppsOpenStorePages() {
        launchMain().use {
            compose.openTab(AppKind.ARROWS)
            compose.onNode(label("⇒")).performClick()
            compose.onNode(fieldText("⇒")).assertExists()
            compose.openTab(AppKind.MY_APPS)
            compose.onNodeWithText("Beyond Memo").performClick()
            // Tapping an app entry opens its store page through a market URI; the intent is read
            // from the shadow app and not run.
            assertEquals("market://details?id=soo.project.BeyondMemo", shadowOf(app).nextStartedActivity.dataString)
            compose.onNodeWithContentDescription("Settings").performClick()
            assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anEmojiPickedInThePickerIsAppended() {
        launchMain().use { scenario ->
            compose.openTab(AppKind.PICKER)
            var picker: EmojiPickerView? = null
            // The picker appears some time after its tab opens, so the view tree is searched again
            // on every poll.
            await(compose) {
                scenario.onActivity { picker = findPicker(it.window.decorView) }
                picker != null
            }
            // What the picker does when an emoji in it is tapped (its emoji cannot be drawn here).
            val onPicked = EmojiPickerView::class.java.getDeclaredField("onEmojiPickedListener")
                .apply { isAccessible = true }.get(picker) as Consumer<EmojiViewItem>
            // The first tab's star label is gone once the picker tab is open.
            compose.onNode(label("★")).assertDoesNotExist()
            // Calling the picker's listener directly has the same effect as a tap: the emoji is
            // appended to the field.
            onPicked.accept(EmojiViewItem("😀", emptyList()))
            compose.onNode(fieldText("😀")).assertExists()
        }
    }

    /**
     * Depth-first search for the first EmojiPickerView; a view that is neither the picker nor a
     * group gives null.
     */
    private fun findPicker(view: View): EmojiPickerView? = when (view) {
        is EmojiPickerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPicker(view.getChildAt(it)) }
        else -> null
    }
}
