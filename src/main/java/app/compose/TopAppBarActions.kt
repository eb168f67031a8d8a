/*
 * Supplies two top app bar action buttons in a fixed order. The leading button runs leadingAction
 * and the trailing one runs trailingAction, and both take their icons from ComposableSingletons.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class TopAppBarActions(
    private val leadingAction: () -> Unit,
    private val trailingAction: () -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(
            onClick = leadingAction,
            content = ComposableSingletons.leadingIcon
        )
        IconButton(
            onClick = trailingAction,
            content = ComposableSingletons.trailingIcon
        )
    }
}
