package soo.project.Symbols

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.SettingsPrefs
import app.symbols.AppKind
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.robolectric.Shadows.shadowOf
import soo.project.Symbols.db.SymbolDatabase
import storage.AppStorage

/** Shared steps of the app's tests: a fresh database per test, launches, waits and matchers. */
object AppTestSupport {
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Drops the database that an earlier test's App left in the static slot. */
    fun resetDatabase() {
        SymbolDatabase.instance?.close()
        SymbolDatabase.instance = null
    }

    /** Launches MainActivity; unless [migrationVersion] is 0, the first-start data load is skipped. */
    fun launchMain(migrationVersion: Int = 3): ActivityScenario<MainActivity> {
        resetDatabase()
        SettingsPrefs.prefs.edit().putInt("migration_version", migrationVersion).commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /** Runs the main looper and waits until [condition] holds (work on other threads included). */
    fun await(compose: ComposeTestRule? = null, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            compose?.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    /** Runs Room work off the main thread, as the app does. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start() }.join()
        return result!!.getOrThrow()
    }

    fun searchRows(country: String) =
        offMain { AppStorage.getDatabase(app)!!.searchDao().searchSymbols("%", country) }

    fun customSymbols() =
        offMain { AppStorage.getDatabase(app)!!.symbolDao().entriesRx().blockingFirst().map { it.symbol } }

    /** Scrolls the tab row to the tab and taps it. */
    fun ComposeTestRule.openTab(kind: AppKind) {
        onNode(label(kind.key)).performScrollTo().performClick()
    }

    /** The main screen's tab titles, in order. */
    fun ComposeTestRule.tabTitles() = onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

    /** A text on screen that is not a text field's content. */
    fun label(text: String) = hasText(text) and !hasSetTextAction()

    fun fieldText(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(text))
}
