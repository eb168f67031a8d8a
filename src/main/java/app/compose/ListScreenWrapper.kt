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
        // All arguments are forwarded unchanged, so the callbacks fire wherever TabSettingScreen
        // invokes them.
        TabSettingScreen(
            items = items,
            selectedItems = selectedItems,
            onItemClick = onItemClick,
            onItemDelete = onItemDelete,
            onSearch = onSearch,
            modifier = modifier
        )
    }

}
