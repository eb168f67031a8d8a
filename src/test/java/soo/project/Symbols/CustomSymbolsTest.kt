/*
 * Robolectric tests of the custom symbols tab: adding symbols through the add dialog, what a tap
 * and a long press on a symbol do, and whether resuming the activity keeps its subscription count.
 * Each test launches MainActivity through the shared support with the first-start load skipped. It
 * reaches the dialog views by resource id through ShadowDialog and reads the stored list off the
 * main thread with customSymbols. It polls with await because stored rows and screen update
 * asynchronously.
 */
package soo.project.Symbols

import android.content.DialogInterface
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import app.symbols.AppKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import soo.project.Symbols.AppTestSupport.app
import soo.project.Symbols.AppTestSupport.await
import soo.project.Symbols.AppTestSupport.customSymbols
import soo.project.Symbols.AppTestSupport.fieldText
import soo.project.Symbols.AppTestSupport.label
import soo.project.Symbols.AppTestSupport.launchMain
import soo.project.Symbols.AppTestSupport.openTab

@RunWith(RobolectricTestRunner::class)
class CustomSymbolsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Closes the static database after each test so the next launch builds a fresh one.
     */
    @After
    fun tearDown() = AppTestSupport.resetDatabase()

    /**
     * Opens the add dialog, types the text and presses OK; the dialog must close for any text, an
     * empty one included.
     */
    private fun add(text: String) {
        compose.onNodeWithText("+ Add").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.inputText)!!.setText(text)
        dialog.findViewById<android.widget.Button>(R.id.ok_button)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun addedSymbolsShowInTheCustomTabAndATapWritesOneAfterResumesThatKeepOneSubscription() {
        launchMain().use { scenario ->
            var subscriptions = 0
            // The count of the activity's disposables after the first resume; two more
            // start-resume cycles must leave it unchanged, so a resume adds no subscription.
            scenario.onActivity { subscriptions = it.compositeDisposable.size() }
            repeat(2) { scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED) }
            scenario.onActivity { assertEquals(subscriptions, it.compositeDisposable.size()) }
            compose.openTab(AppKind.CUSTOM)
            add("★")
            add("☆")
            // An empty text also closes the dialog, but the awaited list below holds only the two
            // symbols, so nothing is stored for it.
            add("")
            compose.onNodeWithText("+ Add").performClick()
            val keyboard = shadowOf(app.getSystemService(InputMethodManager::class.java))
            // An open add dialog shows the soft keyboard; cancelling must hide it again once the
            // main looper has run.
            assertTrue(keyboard.isSoftInputVisible)
            ShadowDialog.getLatestDialog().findViewById<android.widget.Button>(R.id.cancel_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse("a cancelled dialog leaves the keyboard hidden", keyboard.isSoftInputVisible)
            // Waits for the stored rows first and then for the screen, since both update after the
            // OK press.
            await(compose) { customSymbols() == listOf("★", "☆") }
            await(compose) { compose.onAllNodes(label("☆")).fetchSemanticsNodes().isNotEmpty() }
            // A tap on the symbol's label writes it into the text field.
            compose.onNode(label("★")).performClick()
            compose.onNode(fieldText("★")).assertExists()
        }
    }

    @Test
    fun aLongPressRemovesASymbolOnlyWhenConfirmed() {
        launchMain().use {
            compose.openTab(AppKind.CUSTOM)
            add("♪")
            await(compose) { compose.onAllNodes(label("♪")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(label("♪")).performTouchInput { longClick() }
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            assertEquals(listOf("♪"), customSymbols())
            compose.onNode(label("♪")).performTouchInput { longClick() }
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Deletion must clear both the stored row and the label on screen.
            await(compose) { customSymbols().isEmpty() && compose.onAllNodes(label("♪")).fetchSemanticsNodes().isEmpty() }
        }
    }
}
