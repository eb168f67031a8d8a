package app.emoji

import androidx.compose.foundation.pager.PagerState
import app.compose.PagerScrollSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tab's click: scrolls the pager to that tab's page. */
class PagerPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { PagerScrollSuspend(pagerState, page) }
    }
}
