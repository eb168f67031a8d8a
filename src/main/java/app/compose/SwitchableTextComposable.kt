/*
 * Composable lambda that passes the same symbols, click, long-click and modifier to SymbolGrid
 * when variant is 0, and to SymbolScreen otherwise.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SwitchableTextComposable(
    private val symbols: Array<String>,
    private val onClick: (String) -> Unit,
    private val onLongClick: (String) -> Unit,
    private val modifier: Modifier,
    private val variant: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> SymbolGrid(symbols, onClick, onLongClick, modifier)
            else -> SymbolScreen(symbols, onClick, onLongClick, modifier)
        }
    }
}
