package app.pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/** The pager's page content: draws [content] for each page index. */
fun PagerPageContent(content: @Composable (pageIndex: Int) -> Unit): @Composable PagerScope.(Int) -> Unit =
    { page -> content(page) }
