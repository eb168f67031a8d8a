/*
 * Composable lambda that shows one of two screens chosen by variant, casting its three untyped
 * arguments to the types that screen expects.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SwitchableComposable(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val modifier: Modifier,
    private val variant: Int
) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // With variant 0, all three arguments must be () -> Unit. Any other variant needs a String
        // followed by two (String) -> Unit callbacks.
        when (variant) {
            0 -> MyAppScreen(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                modifier
            )
            else -> SymbolItem(
                first as String,
                second as (String) -> Unit,
                third as (String) -> Unit,
                modifier
            )
        }
    }
}
