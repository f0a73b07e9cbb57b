/*
 * Shows a label with the meetings left and the limit text, colored from the container config.
 * Nothing renders until meeting limit info has been emitted.
 */
package app.profile.limits

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.profile.ProfileViewModel2
import app.ui.composables.TorvoNexLabel as torvoNexLabel
import app.ui.util.parseColorOrDefault as parseColor
import at.intros.api.models.meeting.MeetingLimitInfo

@Composable
fun TorvoNexLabel(viewModel: ProfileViewModel2) {
    val containerConfig =
        viewModel.containerState.observeAsState().value?.getContainerConfig()
    val limitInfo: MeetingLimitInfo? =
        viewModel.thingsLiveData.observeAsState().value
    // While thingsLiveData has no value, this composable stays empty. The container config may
    // still be null here, in which case each parseColor call receives null.
    if (limitInfo == null) return
    torvoNexLabel(
        Modifier
            .background(color = Color(parseColor(containerConfig?.background))),
        parseColor(containerConfig?.labelColor),
        limitInfo.getMeetingsLeft(),
        viewModel.getMeetingLimitText(limitInfo),
        parseColor(containerConfig?.valueColor)
    )
}
