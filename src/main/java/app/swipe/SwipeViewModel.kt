/*
 * Backs the swipe screen: it holds the deck of recommended users, turns left and right swipes into
 * "no" and "yes" decisions, and exposes dialog, match and error state as LiveData for the screen
 * to observe. loadThings fills the deck through swipeUseCase, and onCardsLoaded drops anyone
 * already in answered, so a card swiped during a load does not come back. The first swipe in each
 * direction, tracked in memory and in the app preferences, only shows an explanatory dialog; later
 * swipes remove the card and send the decision through thingUseCase, whose first callback records
 * an analytics event. Translations, the container and the cached meeting-limit info supply the
 * text built by the title and subtitle helpers.
 */
package app.swipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.CdpTrackingActionUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import app.config.AppProperties
import app.container2.ContainerRepository
import app.login.UserRepository
import app.thing.service.ThingRepository
import app.thing.service.ThingService2
import swipe.SwipeUseCase
import chat.ChatRepository
import translations.TranslationsRepository
import at.intros.api.models.ThingGroup
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import com.zenredor.App
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwipeViewModel(
    userRepository: UserRepository,
    containerRepository: ContainerRepository,
    private val swipeUseCase: SwipeUseCase,
    private val thingRepository: ThingRepository,
    private val thingUseCase: ThingService2,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    translationsRepository: TranslationsRepository,
    private val chatRepository: ChatRepository,
) : ViewModel() {
    companion object

    /**
     * Passed with each swipe decision and reported to analytics as a boolean; fetchRecommendations
     * resets it to null once the swipe call runs its first callback, so one value covers one
     * decision.
     */
    var sourceFilter: String? = null
    /**
     * These start as true and stay true until the first swipe in that direction;
     * loadFirstSwipeFlags overwrites them from preferences, and without that call every new
     * instance shows both dialogs again.
     */
    private var firstLeftSwipe = true
    private var firstRightSwipe = true
    /**
     * Cached by loadMeetingLimit or loadThings; while it is null, hasMeetingLimit is false and
     * getOrganizerTitle picks the without-limit text.
     */
    private var meetingLimitInfo: MeetingLimitInfo? = null
    val translations = translationsRepository.observeTranslations()
    val container = containerRepository.container
    val user = userRepository.observeUser()

    private val _cards = MutableLiveData<ArrayList<User>>()
    val cards: LiveData<ArrayList<User>> = _cards

    private val _swipeResult = MutableLiveData<SwipeDialogTextHolder?>()
    /**
     * distinctUntilChanged keeps an equal value from being emitted twice in a row;
     * swipeDialogShown resets the value to null between dialogs.
     */
    val swipeResult: LiveData<SwipeDialogTextHolder?> =
        _swipeResult.distinctUntilChanged()

    /**
     * A match: the swiped user with the container id, set by swipeThing and cleared by
     * matchDialogShown.
     */
    private val _titles = MutableLiveData<Pair<User, Long>?>()
    val titles: LiveData<Pair<User, Long>?> = _titles

    /** Cards answered on this screen: a load that started before the answer was stored does not bring one back. */
    private val answered = mutableSetOf<Long?>()

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Example: loaded ids 5, 7 and 9 with 7 in answered give a deck of 5 and 9.
     */
    private fun onCardsLoaded(cards: ArrayList<User>) {
        _cards.value = cards.filterTo(ArrayList()) { it.id !in answered }
    }

    /** The screen has shown the dialog: its next view (coming back to the screen) does not show it again. */
    fun swipeDialogShown() { _swipeResult.value = null }
    fun matchDialogShown() { _titles.value = null }

    private fun onError(error: String) {
        _error.value = error
    }

    fun onSwipe(user: User, firstSwipe: String) {
        // Any other value of firstSwipe is ignored.
        when (firstSwipe) {
            "FIRST_SWIPE_LEFT" -> {
                handleSwipeLeft(user)
            }
            "FIRST_SWIPE_RIGHT" -> {
                handleSwipeRight(user)
            }
        }
    }

    /**
     * The first left swipe only clears the flag and posts the dialog; no decision is sent and the
     * card stays in the deck.
     */
    private fun handleSwipeLeft(thing: User) {
        if (firstLeftSwipe) {
            saveFirstSwipe("FIRST_SWIPE_LEFT", thing.name)
        } else {
            swipeThing("no", thing)
        }
    }

    private fun handleSwipeRight(thing: User) {
        if (firstRightSwipe) {
            saveFirstSwipe("FIRST_SWIPE_RIGHT", thing.name)
        } else {
            swipeThing("yes", thing)
        }
    }

    /**
     * The flag is stored before postSwipeDialog runs, so even when no dialog is posted, the next
     * swipe in that direction goes through swipeThing.
     */
    private fun saveFirstSwipe(firstSwipe: String, name: String?) {
        when (firstSwipe) {
            "FIRST_SWIPE_LEFT" -> {
                firstLeftSwipe = false
            }
            "FIRST_SWIPE_RIGHT" -> {
                firstRightSwipe = false
            }
        }
        val sharedEditor = App.instance.preferences.edit()
        sharedEditor.putBoolean(firstSwipe, false)
        sharedEditor.apply()
        postSwipeDialog(firstSwipe, name)
    }

    /**
     * Returns without posting when translations are not loaded yet. The %@ token in the message is
     * replaced by the user's name, or removed when the name is null; the last argument tells the
     * dialog whether it is for a left swipe.
     */
    private fun postSwipeDialog(firstSwipe: String, name: String?) {
        val t = translations.value ?: return
        val title = if (firstSwipe == "FIRST_SWIPE_LEFT") {
            t.firstLeftSwipeTitle
        } else {
            t.firstRightSwipeTitle
        }
        val message = if (firstSwipe == "FIRST_SWIPE_LEFT") {
            t.firstLeftSwipeMessage.replace("%@", name ?: "")
        } else {
            t.firstRightSwipeMessage.replace("%@", name ?: "")
        }

        val buttonLeft = t.swipeDialogLeftButtonText

        val buttonRight = if (firstSwipe == "FIRST_SWIPE_LEFT") {
            t.firstLeftSwipeButtonText
        } else {
            t.firstRightSwipeButtonText
        }

        val textHolder = SwipeDialogTextHolder(
            title,
            message,
            buttonLeft,
            buttonRight,
            firstSwipe == "FIRST_SWIPE_LEFT",
        )
        _swipeResult.value = textHolder
    }

    /**
     * The id goes into answered before the card leaves the list, so a load that finishes
     * afterwards filters it out. Removal changes the current list and sets it again so observers
     * are notified. A null id still removes the card but sends nothing.
     */
    private fun swipeThing(decision: String, thing: User) = viewModelScope.launch {
        val cards = _cards.value
        answered.add(thing.id)
        cards?.remove(thing)
        _cards.value = cards
        thingUseCase.swipe(
            thing.id ?: return@launch,
            decision,
            true,
            sourceFilter,
            { fetchRecommendations(thing.id, decision) },
            {},
            ::onError,
        )
        // After the swipe call, a yes to a user whose didAnswerYes is 1 posts a match, but only
        // when the container is known.
        if (decision == "yes" && thing.didAnswerYes == 1) {
            container.value?.let {
                _titles.value = Pair(thing, it.id)
            }
        }
    }

    /**
     * Runs as the swipe call's first callback: it records a yes or no event for the
     * recommendations screen, flagged by whether a source filter was set, then clears the filter.
     * Example: sourceFilter set and decision "no" track a no event with true, and the next swipe
     * reports false.
     */
    private fun fetchRecommendations(
        id: Long?,
        decision: String,
    ) = viewModelScope.launch {
        id?.let {
            if (decision == "yes") {
                cdpTrackingActionUseCase.trackYesEvent(it, "recommendations", sourceFilter != null)
            } else {
                cdpTrackingActionUseCase.trackNoEvent(it, "recommendations", sourceFilter != null)
            }
        }
        sourceFilter = null
    }

    fun loadFirstSwipeFlags() {
        val app = App.instance
        firstLeftSwipe = app.preferences.getBoolean("FIRST_SWIPE_LEFT", true)
        firstRightSwipe = app.preferences.getBoolean("FIRST_SWIPE_RIGHT", true)
    }

    fun loadMeetingLimit() = viewModelScope.launch {
        meetingLimitInfo = thingRepository.getMeetingLimitInfo()
    }

    /**
     * A null limit or null info falls back to -1, so any limit of 0 or more counts. Example: a
     * limit of 0 gives true and null info gives false.
     */
    fun hasMeetingLimit() = (meetingLimitInfo?.getMeetingsLimit() ?: -1) > -1

    fun loadThings() = viewModelScope.launch {
        // The cards show the meeting-limit label by hasMeetingLimit when bound, and the stack keeps its
        // top card as bound: the limit is known before the first cards arrive.
        if (meetingLimitInfo == null) meetingLimitInfo = thingRepository.getMeetingLimitInfo()
        // The current deck, or a fresh empty list, is handed to loadCards; results arrive through
        // onCardsLoaded and failures through onError.
        val cards = cards.value ?: arrayListOf()
        swipeUseCase.loadCards(
            cards,
            ::onCardsLoaded,
            ::onError,
        )
    }

    fun stopSwiping() {
        swipeUseCase.stop()
    }

    /**
     * The intro message goes to the person on the top card as a chat message.
     */
    fun sendMessage(message: String) = viewModelScope.launch {
        // The top card is the first element of the deck; nothing is sent when the deck is empty or
        // the id is null.
        val thing = _cards.value?.firstOrNull() ?: return@launch
        chatRepository.sendMessage(thing.id ?: return@launch, message)
    }

    fun loadBanner() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView("recommendations")
    }

    /**
     * Each new observation fetches the limit info again and emits it once; it does not update
     * meetingLimitInfo.
     */
    fun getThingsFlow() = liveData {
        val limitInfo = thingRepository.getMeetingLimitInfo()
        emit(limitInfo)
    }

    fun getContainerName() = container.value?.format

    /**
     * Without translations both strings are empty. The configured app name wins; otherwise the
     * container's display name, or an empty string, fills [app_name].
     */
    fun buildTitles(): Pair<String, String> {
        val t = translations.value ?: return Pair("", "")
        // An empty deck and a null list alike get [app_name] filled.
        val appName = AppProperties.getInstance().appName
        return if (appName != null) {
            Pair(
                t.defaultTitle.replace("[app_name]", appName),
                t.defaultMessage.replace("[app_name]", appName)
            )
        } else {
            Pair(
                t.defaultTitle
                    .replace(
                        "[app_name]",
                        container.value?.displayName ?: ""
                    ),
                t.defaultMessage
                    .replace(
                        "[app_name]",
                        container.value?.displayName ?: ""
                    )
            )
        }
    }

    /**
     * Picks the access of the first group with one of the three known types that is not a
     * speed-networking group, then falls back to the container's default if that is valid, else an
     * empty string. Example: a speed group with "virtual" followed by a group with "hybrid" gives
     * "hybrid".
     */
    fun getAccessType(thing: User): String {
        val type = thing.groups?.takeIf { it.isNotEmpty() }
            ?.firstOrNull {
                isValidAccessType(it.access) && it.isSpeedNetworkingGroup != true
            }
            ?.access
        if (type != null) {
            return type
        }
        val defaultAccess = container.value?.defaultAccess
        return if (isValidAccessType(defaultAccess)) defaultAccess!! else ""
    }

    private fun isValidAccessType(type: String?): Boolean {
        return type == "hybrid" || type == "virtual" || type == "in_person"
    }

    /**
     * The organizer limit flag picks the translation; <event_name> becomes the container's display
     * name, and missing translations give an empty string.
     */
    fun getEventSubtitle(limitInfo: MeetingLimitInfo): String {
        val t = translations.value
        val subtitle = if (limitInfo.isOrganizerMeetingLimitSet())
            t?.eventSubtitleWithLimit
        else t?.eventSubtitleWithoutLimit
        return subtitle?.replace(
            "<event_name>",
            container.value?.displayName ?: ""
        ) ?: ""
    }

    /**
     * Unlike getEventSubtitle, this reads the cached meetingLimitInfo, so the without-limit title
     * is returned until that info has loaded.
     */
    fun getOrganizerTitle(): String {
        val info = meetingLimitInfo
        val t = translations.value

        return if (info != null && info.isOrganizerMeetingLimitSet()) {
            t?.organizerTitleWithLimit ?: ""
        } else {
            t?.organizerTitleWithoutLimit ?: ""
        }
    }
}
