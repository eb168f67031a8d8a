/*
 * Robolectric tests of the search screen, which finds symbols by words in their descriptions. Both
 * tests launch the main screen with migration version 0 so the first-start data load runs, then
 * wait for 10 rows per country. Only then do they type into SearchActivity's field. The device
 * locale picks the description language, so the default locale is saved and restored after each
 * test.
 */
package soo.project.Symbols

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import soo.project.Symbols.AppTestSupport.app
import soo.project.Symbols.AppTestSupport.await
import soo.project.Symbols.AppTestSupport.fieldText
import soo.project.Symbols.AppTestSupport.launchMain
import soo.project.Symbols.AppTestSupport.searchRows
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Captured when the test instance is made, before any test changes the locale.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        AppTestSupport.resetDatabase()
    }

    /**
     * Texts of nodes holding the word that are not text fields, so the typed word itself is not
     * counted.
     */
    private fun results(word: String) = compose.onAllNodes(hasText(word, substring = true) and !hasSetTextAction())
        .fetchSemanticsNodes().map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }

    /**
     * The field is found by its current text, the hint at first and then the last word typed, so
     * each call must pass what the field now shows.
     */
    private fun search(field: String, word: String) {
        compose.onNode(hasSetTextAction() and hasText(field)).performTextReplacement(word)
    }

    @Test
    fun aWordListsTheSymbolsWhoseDescriptionHoldsItAndATapWritesOne() {
        launchMain(migrationVersion = 0).use {
            // The first-start load fills the rows off the main thread; searching earlier would
            // find nothing.
            await(compose) { searchRows("es").size == 10 && searchRows("ja").size == 10 }
            compose.onNodeWithContentDescription("Search").performClick()
            // Robolectric only records the started intent, so the test launches SearchActivity
            // from it by hand.
            ActivityScenario.launch<SearchActivity>(shadowOf(app).nextStartedActivity).use { search ->
                search("Search by description", "estrella")
                await(compose) { results("estrella").size == 2 }
                assertEquals(listOf("estrella negra", "estrella blanca"), results("estrella"))
                // After a word with no star in it, the star results are gone.
                search("estrella", "dragón")
                await(compose) { results("estrella").isEmpty() }
                search("dragón", "corazón")
                await(compose) { results("corazón").size == 2 }
                // Of the two heart results, the symbol beside "corazón blanco" is tapped; it is
                // written to the main screen's field and the search screen finishes.
                compose.onNode(hasText("♡") and hasClickAction() and hasAnySibling(hasText("corazón blanco"))).performClick()
                compose.onNode(fieldText("♡")).assertExists()
                var finishing = false
                search.onActivity { finishing = it.isFinishing }
                assertTrue(finishing)
            }
        }
    }

    @Test
    fun theDeviceLanguagePicksTheDescriptions() {
        // With Japanese as the locale, Japanese descriptions are searched, so the Spanish word
        // below finds nothing.
        Locale.setDefault(Locale.JAPANESE)
        launchMain(migrationVersion = 0).use {
            await(compose) { listOf("ko", "es", "ja").all { searchRows(it).size == 10 } }
            ActivityScenario.launch(SearchActivity::class.java).use {
                search("Search by description", "星")
                await(compose) { results("星").size == 2 }
                search("星", "estrella")
                await(compose) { results("estrella").isEmpty() }
            }
        }
    }
}
