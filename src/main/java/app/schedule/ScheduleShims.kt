package app.schedule

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.container.model.ContainerTheme
import app.ui.composables.TabSwitcherView
import translations.Translation

/*
 * The names the schedule tab reads, joined to the members that hold them: the switcher's
 * parameters, the theme's colour columns and the server's translation keys.
 */

/** The tab switcher with the schedule tab's names for its colours, titles and clicks. */
@Composable
internal fun tabSwitcherView(
    currentTabState: LiveData<Int>,
    backgroundColor: Int,
    inactiveForegroundColor: Int,
    highlightBackgroundColor: Int,
    highlightForegroundColor: Int,
    activeForegroundColor: Int,
    meetingListTitleId: String?,
    programTitleId: String?,
    onMeetingListClick: () -> Any?,
    onProgramClick: () -> Any?,
) = TabSwitcherView(
    currentTab = currentTabState,
    backgroundColor = backgroundColor,
    borderColor = activeForegroundColor,
    indicatorColor = highlightBackgroundColor,
    selectedTextColor = highlightForegroundColor,
    unselectedTextColor = inactiveForegroundColor,
    leftTabText = meetingListTitleId.orEmpty(),
    rightTabText = programTitleId.orEmpty(),
    onLeftTabClick = { onMeetingListClick() },
    onRightTabClick = { onProgramClick() },
)

internal val ContainerTheme.inactiveTextColor get() = navigationTextLowContrastColor
internal val ContainerTheme.highlightBackgroundColor get() = accentColor
internal val ContainerTheme.highlightTextColor get() = themeTextColor
internal val ContainerTheme.toolbarBackgroundColor get() = navigationColor

internal val Translation.meetingListTitle get() = scheduleButtonsMySchedule
internal val Translation.scheduleTitle get() = toolbarMeetings
internal val Translation.scheduleInfoText get() = meetingScheduleHeadline
