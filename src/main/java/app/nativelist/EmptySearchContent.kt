/*
 * Renders one centred line of text with the no-results string across the full width; it takes no
 * parameters and holds no state.
 */
package app.nativelist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenredor.R

/**
 * Shown instead of the list when a search finds nothing.
 */
@Composable
fun EmptySearchContent() {
    // Padding is applied after fillMaxWidth, so the 16 dp inset sits inside the full width and the
    // centred text wraps within it.
    Text(
        text = stringResource(R.string.people_no_results),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center
    )
}
