/*
 * Lays out the main screen as a column: a top app bar, a text field with a copy button and a
 * delete control, a scrollable tab row, a pager that fills the leftover height, and an optional
 * banner view. The pager state links tabs and pages. The tab row highlights the pager's current
 * page, tab clicks go through TabContentLambda, and two launched effects tie the pager to the
 * caller's selectedTab in both directions. All text and button actions go back to the caller
 * through the callbacks.
 */
package app.compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.emoji.EmojiDependencyFactory
import app.pager.PagerPageContent
import app.widget.BannerViewFactory

/**
 * editText and selectedTab come from the caller, and changes are only reported through
 * onEditTextChange and onTabSelected, so the caller must pass the new values back for the screen
 * to change.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun MainScreen(
    editText: String,
    onEditTextChange: (String) -> Unit,
    tabs: List<String>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    onCopyClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDeleteLongClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSettingClick: () -> Unit,
    onExtraClick: (() -> Unit)?,
    content: @Composable (pageIndex: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The pager starts on selectedTab only when the state is first created; after that,
    // selectedTab reaches the pager through the scroll effect below. pageCount is a lambda whose
    // result must be an Int, or the cast throws.
    val pagerState = rememberPagerState(
        initialPage = selectedTab,
        pageCount = { EmojiDependencyFactory(tabs, 6)() as Int }
    )
    // The scroll effect and the tab click handlers share this scope, so their work is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Reading currentPage here makes MainScreen recompose on each page change, which drives the
    // sync effect's key and the tab indicator.
    val currentPage = pagerState.currentPage
    val syncEffect = remember(pagerState, selectedTab, onTabSelected) {
        PagerSyncEffect(pagerState, selectedTab, onTabSelected)
    }
    // syncEffect is the effect's body, and the effect restarts each time currentPage changes, for
    // example after a swipe from page 1 to page 2. A rebuilt syncEffect with an unchanged
    // currentPage does not restart it, because LaunchedEffect restarts only on key changes.
    LaunchedEffect(currentPage, syncEffect)

    // A new PagerScrollEffect is built on every recomposition, but only the one built when
    // selectedTab changes is launched.
    LaunchedEffect(selectedTab, PagerScrollEffect(pagerState, selectedTab, coroutineScope))

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        TopAppBar(
            title = ComposableSingletons.appBarTitle,
            actions = {
                TopAppBarActions(
                    onSearchClick,
                    onSettingClick
                ).invoke(this)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
                actionIconContentColor = MaterialTheme.colorScheme.onSurface
            )
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            OutlinedTextField(
                value = editText,
                onValueChange = onEditTextChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = ComposableSingletons.textFieldPlaceholder,
                maxLines = 3,
                shape = RoundedCornerShape(12.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the copy button all the width that the spacer and the delete
                // control, at its content width, leave over.
                ElevatedButton(
                    onClick = onCopyClick,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 3.dp),
                    content = ComposableSingletons.copyButtonContent
                )
                Spacer(modifier = Modifier.width(12.dp))
                // A tap deletes the last character and a long press clears the text.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .combinedClickable(role = Role.Button, onClick = onDeleteClick, onLongClick = onDeleteLongClick)
                ) {
                    Row(
                        modifier = Modifier.padding(ButtonDefaults.ContentPadding),
                        verticalAlignment = Alignment.CenterVertically,
                        content = ComposableSingletons.deleteButtonContent
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The index comes from currentPage rather than selectedTab, so the indicator follows the
        // pager during a swipe before the caller's state catches up.
        ScrollableTabRow(
            selectedTabIndex = currentPage,
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
            edgePadding = 0.dp,
            tabs = { TabContentLambda(0, tabs, pagerState, coroutineScope)() }
        )

        // weight(1f) gives the pager the height the other children leave; each page is composed
        // through PagerPageContent with the caller's content lambda.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = PagerPageContent(content)
        )

        val extraClick = onExtraClick
        // With a null callback no banner is added, and the pager reaches the bottom.
        if (extraClick != null) {
            // Remembered per callback, so recompositions hand AndroidView the same factory
            // instance.
            val bannerFactory = remember<Function1<Context, View>>(extraClick) {
                BannerViewFactory(extraClick)
            }
            AndroidView(
                factory = bannerFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )
        }
    }
}
