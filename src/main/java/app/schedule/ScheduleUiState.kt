package app.schedule

import app.container.model.ContainerTheme
import translations.Translation

/**
 * What the schedule tab's switcher is drawn from: the event's theme and the texts.
 */
data class ScheduleUiState(
    val config: ContainerTheme?,
    val translation: Translation
)
