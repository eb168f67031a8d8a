package soo.project.Symbols

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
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
import soo.project.Symbols.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = AppTestSupport.resetDatabase()

    private fun tabTitles() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

    @Test
    fun tappedSymbolsAreWrittenAndDeleteRemovesTheLastOrClearsAll() {
        launchMain().use {
            assertEquals(AppKind.values().map { it.key }, tabTitles())
            compose.onNode(label("★")).performClick()
            compose.onNode(label("☆")).performClick()
            compose.onNode(fieldText("★☆")).assertExists()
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
            assertEquals("→π", clipboard.text.toString())
            assertEquals(app.getString(R.string.complete_copy), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun anotherTabShowsItsPageAndMyAppsOpenStorePages() {
        launchMain().use {
            compose.onNode(label(AppKind.ARROWS.key)).performClick()
            compose.onNode(label("⇒")).performClick()
            compose.onNode(fieldText("⇒")).assertExists()
            compose.onNode(label(AppKind.MY_APPS.key)).performClick()
            compose.onNodeWithText("Beyond Memo").performClick()
            assertEquals("market://details?id=soo.project.BeyondMemo", shadowOf(app).nextStartedActivity.dataString)
            compose.onNodeWithContentDescription("Settings").performClick()
            assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anEmojiPickedInThePickerIsAppended() {
        launchMain().use { scenario ->
            compose.onNode(label(AppKind.PICKER.key)).performClick()
            var emojiView: View? = null
            await(compose) {
                scenario.onActivity { emojiView = findEmojiView(it.window.decorView) }
                emojiView != null
            }
            emojiView!!.performClick()
            await(compose) { var text = ""; scenario.onActivity { text = it.searchQuery.value }; text.isNotEmpty() }
        }
    }

    private fun findEmojiView(view: View): View? = when {
        view.javaClass.simpleName == "EmojiView" -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEmojiView(view.getChildAt(it)) }
        else -> null
    }
}
