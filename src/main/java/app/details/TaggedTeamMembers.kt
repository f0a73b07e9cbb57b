package app.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The team members whose names match the text typed after '@' in the note input
 * (LeadsViewModel.filterResults); tapping one closes the list.
 */
@Composable
fun TaggedTeamMembers(viewModel: LeadsViewModel) {
    val members by viewModel.filteredTeamMembers.collectAsState()
    Column {
        members.forEach { member ->
            Text(
                text = member.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.clearSearch() }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
