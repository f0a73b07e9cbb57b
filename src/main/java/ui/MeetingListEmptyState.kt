/*
 * Draws the meeting list's empty state as a centred title above a centred explanation. Both texts
 * come from Android string resources through stringResource, not from the downloaded translations.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenredor.R

/**
 * The empty state of the meeting list: shown when the schedule has no meetings or sessions.
 */
@Composable
fun Content() {
    // The column fills the width inside 24dp of padding, with 8dp between the two texts.
    // CenterHorizontally centres each Text in the column, and TextAlign.Center below centres the
    // wrapped lines inside each Text.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.meeting_list_empty_title),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.meeting_list_empty_text),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
