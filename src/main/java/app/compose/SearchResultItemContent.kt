/*
 * Lays out one search result as a padded, full-width column. At the top is a tonal button whose
 * click runs onClick. The entity's description follows below it. The description block is optional
 * and appears only when its text has non-whitespace characters.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.symbols.SymbolComposeLambda
import soo.project.Symbols.db.SearchEntity

class SearchResultItemContent(
    private val onClick: () -> Unit,
    private val entity: SearchEntity
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The button spans the full width, and SymbolComposeLambda draws its label from the entity.
            FilledTonalButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                content = { SymbolComposeLambda(entity, 4)(this) }
            )

            // A blank or empty description skips both the spacer and the text, so no 8dp gap is
            // left under the button.
            if (entity.description.isNotBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                // The description uses the current MaterialTheme's bodyMedium style and
                // onSurfaceVariant colour, so it changes with the theme.
                Text(
                    text = entity.description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
