/*
 * Renders the lead's filtered team members as a bordered scrolling list, styled with colors from
 * the view model's container config. Each row shows one member's name, and tapping it passes that
 * name to the callback.
 */
package app.lead.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.details.LeadsViewModel
import app.ui.util.parseColorOrDefault
import com.zenredor.App

/**
 * A Composable function representing the list of tagged members in a lead.
 * Shows nothing while the list is null or empty.
 *
 * @param viewModel The [LeadsViewModel] that provides the tagged members and the container colors.
 * @param onTeamMemberSelected A callback that is triggered when a team member is clicked.
 *                             It receives the name of the clicked member.
 */
@Composable
fun TaggedMembersList(
    viewModel: LeadsViewModel,
    onTeamMemberSelected: (String) -> Unit,
) {
    // collectAsState subscribes to the flow, so the list recomposes whenever a new filtered list
    // is emitted.
    val teamMembers = viewModel.filteredTeamMembers.collectAsState().value
    val container = viewModel.container.value
    // A missing container or config gives null here, and parseColorOrDefault then picks the color
    // for each of the three styling values.
    val backgroundColor = container?.containerConfig?.backgroundColor.parseColorOrDefault()
    val textColor = container?.containerConfig?.textColor.parseColorOrDefault()
    val borderColor = container?.containerConfig?.borderColor.parseColorOrDefault()

    // When the list is null or empty, nothing is emitted at all, including the border and
    // background box.
    if (!teamMembers.isNullOrEmpty()) {
        // The height is capped at 150.dp, and rows beyond that scroll inside the list.
        // animateContentSize animates the height as the filtered list grows or shrinks.
        LazyColumn(
            modifier = Modifier
                .border(1.dp, Color(borderColor), RoundedCornerShape(4.dp))
                .background(Color(backgroundColor), RoundedCornerShape(4.dp))
                .wrapContentHeight()
                .heightIn(max = 150.dp)
                .animateContentSize()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keying by userID keeps each row's identity when the filter changes, so userIDs must
            // be unique within the list. The callback gets only the name, so members who share a
            // name look the same to the caller.
            items(teamMembers, key = { it.userID }) { member ->
                Text(
                    text = member.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable { onTeamMemberSelected(member.name) },
                    style = TextStyle(
                        color = Color(textColor),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(App.instance.regularTypeface),
                        letterSpacing = 0.25.sp,
                    ),
                )
            }
        }
    }
}
