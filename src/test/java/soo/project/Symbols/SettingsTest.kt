/*
 * Robolectric tests of the settings screens: the main settings list and its tab list screen, where
 * each tab row has a tick and can be dragged. Ticks are found by position: rowTitles lists texts
 * beside a toggleable node, and tick takes the toggleable at the same index, so both lists must
 * keep one order. The second test saves new ticks and a new order, reopens the screen to read them
 * back, then checks the main screen's tabs.
 */
package soo.project.Symbols

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import app.prefs.SettingsPrefs
import app.symbols.AppKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import soo.project.Symbols.AppTestSupport.app
import soo.project.Symbols.AppTestSupport.launchMain
import soo.project.Symbols.AppTestSupport.tabTitles
import soo.project.Symbols.setting.SettingActivity
import soo.project.Symbols.setting.TabSettingActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = AppTestSupport.resetDatabase()

    /**
     * Holds only while each row has exactly one toggle and one title, both in the same order.
     */
    private fun tick(tab: String) = compose.onAllNodes(isToggleable())[rowTitles().indexOf(tab)]

    private fun rowTitles() = compose.onAllNodes(hasAnySibling(isToggleable()) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

    @Test
    fun settingsOpenTheTabListAndBackCloses() {
        ActivityScenario.launch(SettingActivity::class.java).use { scenario ->
            compose.onNodeWithText("Privacy Settings").assertDoesNotExist()
            compose.onNodeWithText("Tab List").performClick()
            assertEquals(TabSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            compose.onNodeWithContentDescription("Back").performClick()
            var finishing = false
            scenario.onActivity { finishing = it.isFinishing }
            assertTrue(finishing)
        }
        // Written with commit so that the second launch reads it.
        SettingsPrefs.prefs.edit().putInt("IABTCF_gdprApplies", 1).commit()
        ActivityScenario.launch(SettingActivity::class.java).use {
            compose.onNodeWithText("Privacy Settings").assertExists()
        }
    }

    @Test
    fun savedTicksAndOrderChooseTheMainScreensTabs() {
        val keys = AppKind.values().map { it.key }
        ActivityScenario.launch(TabSettingActivity::class.java).use { scenario ->
            assertEquals(keys, rowTitles())
            // Arrows starts ticked, so this tap turns it off.
            tick(AppKind.ARROWS.key).performClick()
            // An upward drag of 250 px from the math row's centre moves it to the top, as the
            // order after reopening shows.
            compose.onNodeWithText(AppKind.MATH.key).performTouchInput { swipeUp(startY = centerY, endY = centerY - 250f) }
            compose.waitForIdle()
            compose.onNodeWithText("Save").performClick()
            var finishing = false
            scenario.onActivity { finishing = it.isFinishing }
            assertTrue(finishing)
        }
        // Math first, then every other key in its first order.
        val order = listOf(AppKind.MATH.key) + keys.filter { it != AppKind.MATH.key }
        ActivityScenario.launch(TabSettingActivity::class.java).use {
            assertEquals(order, rowTitles())
            tick(AppKind.ARROWS.key).assert(isOff())
            tick(AppKind.SHAPES.key).assert(isOn())
        }
        launchMain().use {
            // The main screen follows the saved order and leaves out the unticked arrows tab.
            assertEquals(order.filter { it != AppKind.ARROWS.key }, compose.tabTitles())
        }
    }
}
