/*
 * Wraps EmojiPickerScreen as a no-argument composable lambda, passing it the stored content and
 * modifier.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableContentWrapper(
    private val content: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmojiPickerScreen(content, modifier)
    }
}
