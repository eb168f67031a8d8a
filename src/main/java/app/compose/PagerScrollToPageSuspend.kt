package app.compose

import androidx.compose.foundation.pager.PagerState

/**
 * Animates instead of jumping and suspends until the scroll finishes or is cancelled.
 */
suspend fun PagerScrollToPageSuspend(pagerState: PagerState, target: Int) {
    pagerState.animateScrollToPage(target)
}
