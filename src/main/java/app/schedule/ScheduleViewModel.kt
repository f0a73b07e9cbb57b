package app.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.eventprogram.EventProgramUseCase
import app.filter.EventProgramFilterUseCase
import app.meeting.loaded
import app.meeting.nonUniqueFailText
import app.meeting.tooManyTryAgainSoonText
import app.meetings.MeetingListUseCase
import data.filter.ScheduleFilterUseCase
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository

/**
 * The schedule tab: which of its two lists shows (0 my meetings, 1 the programme), the theme and
 * texts of its switcher, reloading either list and clearing their filters.
 */
class ScheduleViewModel(
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val meetingListUseCase: MeetingListUseCase,
    private val eventProgramUseCase: EventProgramUseCase,
    private val scheduleFilterUseCase: ScheduleFilterUseCase,
    private val eventProgramFilterUseCase: EventProgramFilterUseCase,
) : ViewModel() {

    val container: LiveData<ContainerEntity?> = containerRepository.container
    val translation: LiveData<Translation> = translationsRepository.translations

    /** The list shown: 0 my meetings, 1 the programme. */
    val currentTab = MutableLiveData(0)

    val uiState: LiveData<ScheduleUiState> = MediatorLiveData<ScheduleUiState>().apply {
        fun update() {
            val texts = translation.value ?: return
            value = ScheduleUiState(container.value?.containerConfig, texts)
        }
        addSource(container) { update() }
        addSource(translation) { update() }
    }

    fun loadMeetings() = viewModelScope.launch {
        val texts = translation.loaded()
        meetingListUseCase.loadMeetings({ _, _ -> }, {}, texts?.nonUniqueFailText, texts?.tooManyTryAgainSoonText)
    }

    fun loadProgram() = eventProgramUseCase.load()

    fun isProgramFiltered(): Boolean = eventProgramFilterUseCase.hasSelection()

    fun resetProgramFilters() {
        eventProgramFilterUseCase.clearSelection()
        eventProgramFilterUseCase.invalidate()
    }

    fun isMeetingListFiltered(): Boolean = scheduleFilterUseCase.hasFilters()

    fun resetMeetingListFilters() = scheduleFilterUseCase.clear()

    /** The info header shows while the event has an info text for the schedule. */
    fun shouldShowInfoHeader(): Boolean = !translation.value?.meetingScheduleHeadline.isNullOrBlank()

    /** Back to the meeting list when the tab is left for good. */
    fun clear() {
        currentTab.value = 0
    }
}
