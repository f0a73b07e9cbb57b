/*
 * Shows the lead notes screen's empty state for the section the view model reports. It shows a
 * title, and in the Qualification section also a description and a button that calls
 * onEditQualification. All texts come from the observed translations and stay empty until those
 * load.
 */
package app.lead.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.leads2.LeadSyncRepositoryImpl.Companion.LeadSection

/**
 * Shown instead of the lead notes when a section has none; in the qualification section it offers
 * to qualify the lead.
 */
@Composable
fun EmptyItemsContent(viewModel: LeadNotesViewModel, onEditQualification: () -> Unit) {
    val translation = viewModel.translationsState.observeAsState().value
    // The header names the section; observed so that the screen follows a change of section.
    val section = viewModel.leadHeader.observeAsState().value.let { viewModel.getCurrentLeadsSection() }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // History has no title text.
        Text(
            text = when (section) {
                LeadSection.Qualification -> translation?.noQualificationsTitle
                LeadSection.Comments -> translation?.leadQualEmptyStateComments
                LeadSection.History -> null
            }.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // The description appears only in Qualification. Other sections get empty text, which
        // still takes its 8dp of top padding.
        Text(
            text = translation?.noQualificationsDescription.takeIf { section == LeadSection.Qualification }.orEmpty(),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center
        )
        // In History and Comments, the column ends after the two texts.
        if (section == LeadSection.Qualification) {
            TextButton(onClick = onEditQualification, modifier = Modifier.fillMaxWidth()) {
                // When no dedicated button title is translated, the text falls back to the
                // edit-qualification text; when neither exists, it is empty.
                Text(text = translation?.emptyQualificationsButtonTitle ?: translation?.editQualification.orEmpty())
            }
        }
    }
}
