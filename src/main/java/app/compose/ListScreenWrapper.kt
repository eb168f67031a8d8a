package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// 설정 화면을 위한 Composable 래퍼 함수
class ListScreenWrapper(
    private val items: List<String>,
    private val selectedItems: Set<String>,
    private val onItemClick: (String) -> Unit,
    private val onItemDelete: (String) -> Unit,
    private val onSearch: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // The callbacks fire wherever TabSettingScreen invokes them.
        TabSettingScreen(
            items = items,
            selectedTabs = selectedItems,
            onSelectionChanged = onItemClick,
            // The wrapper takes no new order, and the screen has no delete for onItemDelete.
            onReorder = {},
            onSave = onSearch,
            modifier = modifier
        )
    }

}
