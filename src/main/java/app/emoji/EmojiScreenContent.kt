// The flow context check reads coroutine internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.emoji

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.symbols.SearchLoader
import app.symbols.SystemBarsStyler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import soo.project.Symbols.SearchActivity
import soo.project.Symbols.db.SearchEntity
import kotlin.coroutines.CoroutineContext

/**
 * A two-argument function that dispatches on id. Id 0 handles a picked emoji, id 1 is a fold step
 * that checks a flow's context, and any other id runs the composable invoke with a composer and
 * change flags.
 */
internal class EmojiScreenContent(
    private val host: Any?,
    private val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a1: Any?, a2: Any?): Any? = when (id) {
        0 -> {
            val emojiViewItem = a2 as EmojiViewItem
            val viewModel = host as EmojiPickerViewModel
            // The listener is told about the pick before the recent list changes.
            viewModel.onEmojiPickedListener?.accept(emojiViewItem)
            val recentStore = viewModel.recentEmojiProvider as RecentEmojiStore
            val emoji = emojiViewItem.emoji
            val recentEmojiList = recentStore.recentEmojiList
            // Removing the emoji and then inserting it at index 0 keeps one copy at the front. For
            // example, picking b in [a, b, c] gives [b, a, c]. The list is then saved as a
            // comma-joined string with a synchronous commit.
            recentEmojiList.remove(emoji)
            recentEmojiList.add(0, emoji)
            recentStore.preferences.edit()
                .putString("pref_key_recent_emoji", recentEmojiList.joinToString(","))
                .commit()
            viewModel.isReady = true
            Unit
        }
        // Folds over the emitting context, with a1 as the running count and a2 as the current
        // element.
        1 -> { val element = (a2 as CoroutineContext.Element)
            val key = element.key
            if (key == Job) {
                val currentParent = (host as SafeCollector<*>).collectContext[key] as Job?
                // Walk up through scope coroutines to find the job that emitted.
                var expectedParent: Job? = element as Job
                // Skips scope coroutines until it reaches the collector's job, a non-scope job, or
                // null; any job other than the collector's fails the check.
                while (expectedParent != null && expectedParent !== currentParent && expectedParent is ScopeCoroutine<*>) {
                    expectedParent = expectedParent.parent
                }
                if (expectedParent !== currentParent) error(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $expectedParent, expected child of $currentParent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
                // A null collecting job leaves the count unchanged; otherwise the count goes up by
                // one.
                currentParent?.let { (a1 as Int + 1) } ?: (a1 as Int)
            } else {
                val collected = (host as SafeCollector<*>).collectContext[key]
                // Any other element must be the same instance found in the collector's context; a
                // mismatch returns Int.MIN_VALUE instead of a count.
                if (collected !== element) Int.MIN_VALUE else (a1 as Int + 1)
            }
        }
        else -> {
            // Compiled composable lambdas take the composer and change flags as plain arguments.
            val content: @Composable () -> Unit = { invoke() }
            // Here a1 is the composer and a2 is the change-flag number.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(a1 as Composer, (a2 as Number).toInt())
            Unit
        }
    }

    @Composable
    fun invoke() = when (id) {
        // Id 2 builds the search screen, choosing the color scheme from the system dark setting.
        2 -> {
            val dark = isSystemInDarkTheme()
            val scheme = if (dark) darkColorScheme() else lightColorScheme()
            // The query text and the result list are remembered, so they survive recomposition.
            val query = remember {
                mutableStateOf("")
            }
            val results = remember {
                mutableStateListOf<SearchEntity>()
            }
            val activity = host as SearchActivity

            // Runs after every successful composition, so the system bars follow the current
            // scheme.
            SideEffect(SystemBarsStyler(activity, scheme, dark, 1))

            // Keyed on the query text, so each change cancels the running loader and starts a new
            // one.
            LaunchedEffect(query.value) {
                SearchLoader(
                    context = activity,
                    results = results,
                    query = query
                )
            }

            MaterialTheme(colorScheme = scheme) {
                SearchResultUpdate(
                    currentQuery = query.value,
                    results = results,
                    query = query
                )
            }
        }
        else -> Text(host as String)
    }
}
