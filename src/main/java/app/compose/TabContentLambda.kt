/*
 * Draws one of three tab views picked by selector, casting items, state and owner to the types
 * that branch needs. Selector 0 draws the tabs of the main pager. Selector 1 draws the tab
 * settings screen over observable state. Any other value turns a plain list and set into
 * remembered state and calls selector 1 inside MaterialTheme.
 */
package app.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.emoji.EmojiScreenContent
import app.emoji.PagerPageAction
import app.symbols.FilterSelector
import app.settings.actions.TabOrderSaveAction
import app.state.SnapshotListAction
import kotlinx.coroutines.CoroutineScope
import soo.project.Symbols.setting.TabSettingActivity

/**
 * The Any-typed fields are cast unchecked, so a wrong type for the selector fails with
 * ClassCastException only when invoke runs.
 */
class TabContentLambda(
    val selector: Int,
    val items: List<String>,
    val state: Any,
    val owner: Any
) {
    @Composable
    operator fun invoke() {
        when (selector) {
            0 -> {
                val pagerState = state as PagerState
                val scope = owner as CoroutineScope
                // Each title gets one Tab, selected when its index equals the pager's current
                // page; page 2, for example, highlights the third title.
                items.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = PagerPageAction(scope, pagerState, index),
                        text = { EmojiScreenContent(title, 3).invoke() }
                    )
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stateList = items as SnapshotStateList<String>
                @Suppress("UNCHECKED_CAST")
                val stateSet = state as MutableState<Set<String>>
                val selectedTabs = stateSet.value
                val activity = owner as TabSettingActivity
                // Remembered without keys, so the handler keeps the state from the first
                // composition; this holds because the else branch also remembers that state.
                val onSelectionChanged: (String) -> Unit = remember {
                    @Suppress("UNCHECKED_CAST")
                    FilterSelector(stateSet as MutableState<Any>, 1)
                }
                val onReorder: (List<String>) -> Unit = remember {
                    SnapshotListAction(stateList)
                }
                val performSave = remember(activity) {
                    TabOrderSaveAction(activity, stateList, stateSet)
                }
                TabSettingScreen(
                    items = stateList,
                    selectedTabs = selectedTabs,
                    onSelectionChanged = onSelectionChanged,
                    onReorder = onReorder,
                    onSave = performSave
                )
            }

            else -> {
                // Items are copied once, and both remembers have no keys, so later changes to
                // items or state from the caller are ignored.
                val mutableTabs = remember { mutableStateListOf(*items.toTypedArray()) }
                @Suppress("UNCHECKED_CAST")
                val initialSet = state as Set<String>
                val mutableSelected = remember { mutableStateOf(initialSet) }
                val activity = owner as TabSettingActivity
                MaterialTheme {
                    TabContentLambda(1, mutableTabs, mutableSelected, activity).invoke()
                }
            }
        }
    }
}
