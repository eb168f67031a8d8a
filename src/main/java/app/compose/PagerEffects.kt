package app.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Reports the pager's page as the selected tab when the two differ. */
fun PagerSyncEffect(
    pagerState: PagerState,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (pagerState.currentPage != selectedTab) onTabSelected(pagerState.currentPage)
}

/**
 * Scrolls the pager to the selected tab when the two differ. A scroll already under way (a tab
 * click or a swipe) is left to finish, since its pages report back through [PagerSyncEffect].
 */
fun PagerScrollEffect(
    pagerState: PagerState,
    selectedTab: Int,
    coroutineScope: CoroutineScope
): suspend CoroutineScope.() -> Unit = {
    if (pagerState.currentPage != selectedTab && !pagerState.isScrollInProgress) {
        PagerScrollSuspend(pagerState, selectedTab)
    }
}
