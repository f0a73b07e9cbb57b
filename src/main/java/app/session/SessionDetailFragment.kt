/*
 * Shows the details of one program session and lets the user join or leave it, rate it, and open
 * its links, video, sponsor, contributors and attendees. The fragment reads its start data from
 * arguments in onCreate, builds the views in onViewCreated and then calls loadSessionDetails.
 * After that, everything it draws comes from the view model's observed values: container drives
 * the theme, session drives the field binders, and translations drives the labels. Taps go back to
 * the view model or to MainFragmentActivity navigation. Success, failure and refresh messages come
 * back as observed values that reset buttons, show toasts or post fragment results for other
 * screens.
 */
package app.session

import app.taltetix.ContributorAdapter
import app.taltetix.SessionCustomFieldsAdapter
import app.container.model.ContainerTheme
import app.ui.dialog.ConfirmationBottomSheet
import app.ui.binding.ConfirmationBinding as ConfirmationSheetBinding
import app.ui.binding.DialogBinding
import app.ui.binding.FrameItemBinding
import app.ui.binding.SessionContentBinding
import db.ActionDialog
import feedback.FeedbackCard
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import translations.Translation
import app.res.DrawableIds
import app.ui.util.applyTypeface
import app.ui.util.dp
import app.ui.util.ViewStyler.setButtonsTextColor
import app.ui.util.setContrastTextColor
import app.ui.util.ViewStyler.setImageViewsDrawableTint as setImageViewsTint
import app.ui.util.ViewStyler.setTextViewsBackgroundTint
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.ViewStyler.setViewsBackgroundColor
import app.ui.util.ViewStyler.setViewsTint as setViewsBackgroundTint
import app.ui.util.showCustomToast
import app.ui.util.showToast
import app.ui.util.tintBackgroundDrawable
import app.ui.util.tintCompoundDrawables
import app.ui.util.tintEndDrawable
import app.ui.util.tintProgressBar
import app.ui.util.tintStartDrawable
import app.ui.util.parseColorOrDefault as toColorOrDefault
import app.ui.util.trackColor
import video.VideoType

import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity

import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionSpecialSponsor
import at.intros.api.models.User

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.TimeZone

/**
 * Needs one of the arguments ARGS_SESSION or ARGS_SCHEDULE_ITEM for the header to bind. With
 * neither, bindSessionHeader returns before binding anything.
 */
class SessionDetailFragment : BaseSessionFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it lives across view rebuilds as long as
     * the fragment instance does.
     */
    private val viewModel: SessionDetailViewModel by viewModels()
    /**
     * Set in onCreateView. Every binder and click handler reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: DialogBinding
    /**
     * Stays null until setupRatingButtons runs in onViewCreated. applyTheme and bindSessionFields
     * reach it through ?. so they skip rating styling and binding while it is null.
     */
    private var ratingButtons: FeedbackCard? = null

    companion object

    /**
     * Builds the heading for one role group in bindRoles: bold 15sp text with a 16dp start margin
     * and an 8dp top margin. The colour passed in is the session's track colour.
     */
    private fun createRoleTitle(role: String?, color: Int): TextView {
        return TextView(context).apply {
            text = role
            setTextColor(color)
            App.instance.boldTypeface.applyTypeface(this)
            textSize = 15f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // dp() turns the density-independent values into pixels for the current screen
                // before they are used as margins.
                setMargins(16.dp(), 8.dp(), 0, 0)
            }
        }
    }

    /**
     * A horizontal rule one dp high that spans the parent's width. It is placed between a role
     * heading and its contributor list.
     */
    private fun createDivider(): View {
        return View(context).apply {
            setBackgroundColor(viewModel.dividerColor)
            // The params start as WRAP_CONTENT and are then overridden below to MATCH_PARENT width
            // and 1dp height, so only the overridden values take effect.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 8.dp(), 0, 0)
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = 1.dp()
            }
        }
    }

    /**
     * Builds one contributor list per role. The adapter gets the role label, the view model's
     * colours, the people, and onContributorClick so a tapped row opens that contributor.
     */
    private fun createThingsRecycler(things: List<User>?, roleLabel: String?): RecyclerView {
        // Falls back to the binding root's context when the fragment has none, so a list can still
        // be built from the view.
        val ctx = context ?: binding.root.context
        return RecyclerView(ctx).apply {
            // Inside apply, context resolves to the new RecyclerView's own context, not the
            // fragment's.
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off so the list scrolls together with the page around it instead
            // of on its own.
            isNestedScrollingEnabled = false
            adapter = ContributorAdapter(
                roleLabel,
                viewModel.backgroundColor,
                viewModel.dividerColor,
                viewModel.textColor,
                viewModel.secondaryColor,
                viewModel.dividerColor,
                ::onContributorClick,
                things
            )
        }
    }

    /**
     * Hands the rating container and the current translations to FeedbackCard, and routes each
     * tapped rating type to onRatingsButtonClicked. Must run before the first theme or session is
     * bound, or those steps skip rating styling and binding.
     */
    private fun setupRatingButtons() {
        ratingButtons = FeedbackCard(binding.content.ratingButtonsContainerLayout, viewModel.translations.value) { type ->
            onRatingsButtonClicked(type)
        }
    }

    /**
     * Sends a rating to the view model only for types 0, 1 and 2. For example, type 3 or -1
     * returns without any call.
     */
    private fun onRatingsButtonClicked(type: Int) {
        // Only the three rating buttons are valid values
        if (type != 0 && type != 1 && type != 2) {
            return
        }
        viewModel.sendRating(type)
    }

    /**
     * Titles and the show-more toggle get the bold face; the other text fields get the regular
     * face. Runs once per view creation.
     */
    private fun applyFonts() = with(binding.content) {
        App.instance.boldTypeface.applyTypeface(sessionTitle, descriptionShowMore)
        App.instance.regularTypeface.applyTypeface(
            location, sessionTime, sessionDescription, trackName, dateText, localTimezone, downloadableContentText, attendeeList
        )
    }

    /**
     * Colours the toolbar, the content, the dividers, the buttons and the rating card from the
     * event theme. toColorOrDefault supplies a colour whenever the theme or one of its fields is
     * null. Runs each time container changes.
     */
    private fun applyTheme(theme: ContainerTheme?) = with(binding) {
        // The header background colour is reused below for the bottom buttons container, so the
        // toolbar and the button bar match.
        toolbar.setBackgroundColor(theme?.headerBackgroundColor.toColorOrDefault())
        toolbarTitle.setTextColor(theme?.headerTextColor.toColorOrDefault())
        setImageViewsTint(theme?.headerTextColor.toColorOrDefault(), backButton)

        content.apply {
            setImageViewsTint(theme?.textColor.toColorOrDefault(), locationLinkIcon, ratingIcon, websiteArrow)

            downloadableContentText.tintCompoundDrawables(theme?.textColor.toColorOrDefault())
            attendeeList.tintCompoundDrawables(theme?.textColor.toColorOrDefault())
        }

        // Sets the buttons bar behind add and remove to the header colour rather than the content
        // background.
        buttonsContainer.setBackgroundColor(theme?.headerBackgroundColor.toColorOrDefault())

        content.apply {
            setTextViewsColor(
                theme?.textColor.toColorOrDefault(),
                ratingButtonsContainerLayout.ratingTitle,
                ratingButtonsContainerLayout.firstRatingText,
                ratingButtonsContainerLayout.secondRatingText,
                ratingButtonsContainerLayout.thirdRatingText,
                sessionTitle, sessionSponsorName, waveSessionText, dateText, location, pollsText, trackName,
                placesLeftLabel, placesAvailableDisclaimerText, websiteTitle, downloadableContentText, attendeeList,
                sessionDescription
            )
            setTextViewsColor(
                theme?.secondaryTextColor.toColorOrDefault(),
                sessionSponsorLabel, sessionTime, localTimezone, eventTimeText, ratingButtonsContainerLayout.ratingHint
            )

            setViewsBackgroundColor(
                theme?.backgroundColor.toColorOrDefault(),
                root, infoContainer, sessionTrackContainer, mandatoryAttendanceContainer, sessionSponsorContainer,
                waveSessionContainer, sessionTimeContainer, locationContainer, pollsContainer, trackContainer,
                placesLeftContainer, placesAvailableDisclaimerContainer, websiteContainer,
                downloadableContentContainer, descriptionContainer
            )
            setViewsBackgroundColor(
                theme?.dividerColor.toColorOrDefault(),
                ratingDivider, sessionTrackDivider, separator1, sponsorSeparator, separator6, separator7, separator8,
                separator9, separator10, separator11, separator12, separator2, separator3, separator4, separator5
            )

            // Both schedule buttons share the theme button colour as a tint. Only one of them is
            // visible at a time.
            setViewsBackgroundTint(theme?.buttonColor.toColorOrDefault(), addToScheduleButton, removeFromScheduleButton)
            setButtonsTextColor(theme?.textColor.toColorOrDefault(), addToScheduleButton, removeFromScheduleButton)
            liveVideoButton.setBackgroundColor(theme?.buttonColor.toColorOrDefault())
            liveVideoButtonText.setTextColor(theme?.buttonTextColor.toColorOrDefault())
            liveVideoButtonText.tintStartDrawable(theme?.buttonTextColor.toColorOrDefault())
            // The seven colours go in the order primary, button text, background, divider,
            // highlight, text and secondary text. Reordering them would swap roles inside
            // FeedbackCard.
            ratingButtons?.setStyle(
                theme?.primaryColor().toColorOrDefault(),
                theme?.buttonTextColor.toColorOrDefault(),
                theme?.backgroundColor.toColorOrDefault(),
                theme?.dividerColor.toColorOrDefault(),
                theme?.highlightColor.toColorOrDefault(),
                theme?.textColor.toColorOrDefault(),
                theme?.secondaryTextColor.toColorOrDefault()
            )
        }

        // Role views are created in code, not from the layout, so the theme pass above does not
        // reach them. Rebuilding them here lets them pick up the view model's current colours.
        viewModel.session.value?.let { item ->
            bindRoles(item)
        }
        this
    }

    /**
     * Every accent tied to the session's track takes one colour from trackColor, with the view
     * model's accent colour as the fallback: the mandatory badge, the progress bar, the icons, the
     * badges, the places count and the show-more link.
     */
    private fun bindTrackStyle(item: EventProgramItem) = with(binding.content) {
        val trackColorValue = item.trackColor(viewModel.accentColor)

        setViewsBackgroundTint(trackColorValue, mandatoryAttendance)
        // The badge text colour is chosen against the track colour so it stays readable on the
        // tinted background.
        mandatoryAttendance.setContrastTextColor(trackColorValue)
        binding.progress.tintProgressBar(trackColorValue)
        trackName.tintStartDrawable(trackColorValue)
        downloadableContentText.tintEndDrawable(trackColorValue)
        attendeeList.tintEndDrawable(trackColorValue)
        setImageViewsTint(
            trackColorValue,
            mandatoryAttendanceIcon, sessionSponsorIcon, sessionTimeIcon, locationIcon, websiteIcon,
            sessionDescriptionIcon, pollsIcon
        )
        setTextViewsBackgroundTint(trackColorValue, waveSessionText, placesAvailableDisclaimerText)
        setViewsBackgroundTint(trackColorValue, placesLeftCount)
        setTextViewsColor(trackColorValue, placesLeftCount, descriptionShowMore)
    }

    /**
     * Shows the location link icon in two cases: when externalLocationID is itself an http or
     * https URL, or when the container has a location map URL and the ID is not blank. Example: an
     * ID of "B12" with no map URL gives null, so the icon is hidden.
     */
    private fun bindLocationIcon(item: EventProgramItem) = with(binding.content) {
        val externalLocationID = item.externalLocationID
        val iconUrl = if (externalLocationID != null && URLUtil.isNetworkUrl(externalLocationID)) {
            externalLocationID
        } else {
            val sessionLocationIconUrl = viewModel.container.value?.locationMapUrl
            if (!sessionLocationIconUrl.isNullOrBlank() && !externalLocationID.isNullOrBlank()) {
                externalLocationID
            } else null
        }

        // iconUrl is used only to pick visibility. The icon is never loaded from it here.
        locationLinkIcon.visibility = if (iconUrl != null) View.VISIBLE else View.GONE
    }

    private fun bindDownloadButton(item: EventProgramItem) = with(binding.content) {
        downloadableContentContainer.visibility = if (!item.downloadableContentUrl.isNullOrBlank()) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * A null sponsor hides both the sponsor row and its separator. A sponsor without a picture
     * keeps the row but hides only the logo.
     */
    private fun bindSponsor(item: SessionSpecialSponsor?) = with(binding.content) {
        if (item != null) {
            sessionSponsorContainer.visibility = View.VISIBLE
            sponsorSeparator.visibility = View.VISIBLE

            sessionSponsorName.apply {
                this.text = item.name
                setTextColor(viewModel.textColor)
            }

            if (!item.pictureUrl.isNullOrBlank()) {
                // The logo is loaded at Icon62 size, with the theme's secondary text and divider
                // colours passed to the loader.
                ImageLoader.loadIcon(
                    sessionSponsorLogo,
                    item.pictureUrl,
                    ImageSize.Icon62,
                    viewModel.container.value?.theme?.secondaryTextColor.toColorOrDefault(),
                    viewModel.container.value?.theme?.dividerColor.toColorOrDefault()
                )
            } else {
                sessionSponsorLogo.root.visibility = View.GONE
            }
        } else {
            sessionSponsorContainer.visibility = View.GONE
            sponsorSeparator.visibility = View.GONE
        }
    }

    private fun bindPollsButton(item: EventProgramItem) = with(binding.content) {
        pollsContainer.visibility = if (!item.externalPollsUrl.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Adds a one-shot layout listener to decide whether "show more" is needed. It is called on
     * every session bind.
     */
    private fun observeDescriptionLayout() = with(binding.content) {
        sessionDescription.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // "Show more" is needed once the description is cut off
                descriptionShowMore.visibility =
                    if (sessionDescription.isEllipsized() || descriptionShowMore.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else View.GONE

                // The listener removes itself after the first layout pass, so each registration
                // checks the text only once.
                sessionDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Lifts the line limit to 1000 and drops the ellipsis, so any realistic description shows in
     * full. The toggle text flips to the translated "show less".
     */
    private fun expandDescription(): SessionContentBinding {
        return with(binding.content) {
            sessionDescription.maxLines = 1000
            sessionDescription.ellipsize = null
            descriptionShowMore.text = viewModel.translations.value?.showLess
            this
        }
    }

    /**
     * Goes back to three lines with a trailing ellipsis. The toggle text is set to "show more",
     * which expandOrCollapse compares against on the next tap.
     */
    private fun collapseDescription(): SessionContentBinding {
        return with(binding.content) {
            sessionDescription.maxLines = 3
            sessionDescription.ellipsize = TextUtils.TruncateAt.END
            descriptionShowMore.text = viewModel.translations.value?.showMore
            this
        }
    }

    /**
     * Does nothing when the sponsor or its id is null, or when the host activity is not
     * MainFragmentActivity.
     */
    private fun openSponsorPage() = viewModel.sponsor.value?.id?.let { id ->
        (activity as? MainFragmentActivity)?.openThingById(id)
    }

    /**
     * Passed to each ContributorAdapter as the row-tap callback. A null id is ignored.
     */
    private fun onContributorClick(contributorId: Long?) = contributorId?.let { id ->
        (activity as? MainFragmentActivity)?.openThingById(id)
    }

    /**
     * Opens the session website with the session name as the page title. Returns null when no
     * session has loaded yet.
     */
    private fun openWebsite(): Any? {
        val item = viewModel.session.value ?: return null
        val url = item.websiteUrl
        return (activity as? MainFragmentActivity)?.openLink(url, item.name)
    }

    /**
     * Used as the link callback of the custom fields list.
     */
    private fun onLinkItemClick(url: String?, title: String?): Any? =
        (activity as? MainFragmentActivity)?.openLink(url, title)

    /**
     * Uses the current polls label as the title of the opened page, so the title follows the
     * active translation.
     */
    private fun openPolls(): Any? {
        val item = viewModel.session.value ?: return null
        return (activity as? MainFragmentActivity)?.openLink(
            item.externalPollsUrl,
            binding.content.pollsText.text.toString()
        )
    }

    /**
     * Posts a result on the activity's fragment manager. A listener registered there for this
     * request key gets the filters flag set to true.
     */
    private fun sendRefreshRequest() {
        activity?.supportFragmentManager?.setFragmentResult(
            "EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY",
            bundleOf("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY" to true)
        )
    }

    /**
     * Same mechanism as sendRefreshRequest, under the meeting-list key. It is posted on success
     * and when meetingListRefresh fires.
     */
    private fun refreshParent() {
        activity?.supportFragmentManager?.setFragmentResult(
            "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY",
            bundleOf("MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY" to true)
        )
    }

    /**
     * Fills every static label from the translation set. Runs on each translations change.
     */
    private fun setTranslations(translations: Translation) = with(binding) {
        toolbarTitle.text = translations.sessionDetails
        removeFromScheduleButton.text = translations.removeFromSchedule
        addToScheduleButton.text = translations.addToSchedule
        content.apply {
            descriptionShowMore.text = translations.showMore
            placesLeftLabel.text = translations.placesLeft
            downloadableContentText.text = translations.downloadableContent
            attendeeList.text = translations.attendeeList
            waveSessionText.text = translations.waveSession
            sessionSponsorLabel.text = translations.sessionSponsor
            placesAvailableDisclaimerText.text = translations.noPlacesAvailable
            pollsText.text = translations.polls
            // Keeps a title already set from the session's websiteUrlTitle. The generic "website"
            // label goes in only while the title is blank, so a late translation update does not
            // overwrite the session's title.
            websiteTitle.text = if (websiteTitle.text.toString().isBlank()) translations.website else websiteTitle.text
        }
        this
    }

    /**
     * Writes the header texts and picks which schedule button shows. checkVisibility true shows
     * "remove" and false shows "add". Exactly one of the two ends visible, so the buttons
     * container ends up visible.
     */
    private fun bindSessionDetails(
        title: String,
        roleName: String,
        location: String,
        time: String,
        checkVisibility: Boolean,
        description: String,
        session: EventProgramItem?
    ): DialogBinding {
        return binding.apply {
            content.sessionTitle.text = title
            content.mandatoryAttendance.text = roleName
            content.location.text = location
            content.trackName.text = time
            // The time parameter carries the track name, so the track row hides when the session
            // has no track or when a schedule item is shown.
            if (time.isBlank()) {
                content.trackContainer.visibility = View.GONE
            }

            // Both buttons are re-enabled on every header bind. bindParticipants runs after this
            // in bindSessionFields and may disable add again when no places are left.
            addToScheduleButton.isEnabled = true
            removeFromScheduleButton.isEnabled = true
            // checkVisibility is true when the user is attending or the screen comes from a
            // schedule item: then remove shows, otherwise add.
            addToScheduleButton.visibility = if (checkVisibility) View.GONE else View.VISIBLE
            removeFromScheduleButton.visibility = if (checkVisibility) View.VISIBLE else View.GONE

            buttonsContainer.visibility =
                if (addToScheduleButton.visibility == View.VISIBLE || removeFromScheduleButton.visibility == View.VISIBLE) {
                    View.VISIBLE
                } else View.GONE

            // The blank check uses the description parameter, but the text shown is read from the
            // session object. For a schedule item the description is always "", so the container
            // hides.
            if (description.isBlank()) {
                content.descriptionContainer.visibility = View.GONE
            } else {
                content.descriptionContainer.visibility = View.VISIBLE
                content.sessionDescription.text = session?.description.orEmpty()
            }
        }
    }

    /**
     * Prefers the full session. When there is none, it falls back to the schedule item passed in
     * arguments, with no description or track. With neither, it returns before binding anything.
     */
    private fun bindSessionHeader(session: EventProgramItem?) = with(viewModel) {
        val title: String
        val roleName: String
        val location: String
        val description: String
        val time: String
        val translate: Boolean

        if (session != null) {
            title = session.name.orEmpty()
            roleName = if (session.isAttending) {
                translations.value?.attending.orEmpty()
            } else translations.value?.notAttending.orEmpty()
            location = session.sessionLocation.orEmpty()
            description = session.description.orEmpty()
            // Attending sessions show the remove button. The schedule-item branch below always
            // passes true, since an item on the schedule can only be removed from here.
            translate = session.isAttending
            time = session.sessionTrackName.orEmpty()

            bindTrackStyle(session)
            binding.content.dateText.text = formatSessionDate(session)

            binding.content.apply {
                // Applies only when the event asks for local time and the session has its own
                // zone. Then sessionTime shows the range in the device's zone, labelled with the
                // zone id. eventTimeText shows the same range in the session's zone, followed by
                // the translated "event time" word.
                if (container.value?.showLocalTimezone == true && !session.timezone.isNullOrBlank()) {
                    sessionTime.text = formatTimeRange(session)
                    localTimezone.text = "(${TimeZone.getDefault().id})"
                    localTimezone.visibility = View.VISIBLE
                    eventTimeText.visibility = View.VISIBLE
                    eventTimeText.text = String.format(
                        "%s - %s %s",
                        formatStartTime(session),
                        formatEndTime(session),
                        translations.value?.eventTime
                    )
                } else {
                    // Otherwise only the session-zone range shows, and both local-time labels
                    // hide.
                    sessionTime.text = formatTimeSpan(session)
                    localTimezone.visibility = View.GONE
                    eventTimeText.visibility = View.GONE
                }
            }
        } else {
            val item = scheduleItem ?: return@with
            title = item.title.orEmpty()
            roleName = if (item.isAttending) {
                translations.value?.attending.orEmpty()
            } else translations.value?.notAttending.orEmpty()
            location = item.location.orEmpty()
            translate = true
            description = ""
            time = ""
        }

        bindSessionDetails(title, roleName, location, time, translate, description, session)
    }

    /**
     * Returns null when the fragment is detached. The single positive button closes the screen,
     * and the dialog is coloured from the event theme.
     */
    private fun buildFeedbackDialog(): ActionDialog? {
        val ctx = context ?: return null
        val builder = ActionDialog.ActionDialogBuilder(ctx)
        builder.setMessage(viewModel.translations.value?.feedbackMessage)
        builder.setPositiveButton(viewModel.translations.value?.feedbackButton, object : ActionDialog.ActionDialogCallback {
            override fun onAction() {
                closeScreen()
            }
        })
        return builder.show(
            viewModel.container.value?.theme?.backgroundColor.toColorOrDefault(),
            viewModel.container.value?.theme?.textColor.toColorOrDefault(),
            viewModel.container.value?.theme?.buttonColor.toColorOrDefault()
        )
    }

    /**
     * Formats start and end in the session's own timezone, joined with " - ".
     */
    private fun formatTimeSpan(session: EventProgramItem) = "${formatStartTime(session)} - ${
        formatEndTime(session)
    }"

    private fun formatStartTime(session: EventProgramItem) = viewModel.formatEventTime(session.dateStart, session.timezone)

    private fun formatEndTime(session: EventProgramItem) = viewModel.formatEventTime(session.dateEnd, session.timezone)

    /**
     * Formats the same instants in the device's default zone, which is used when the event shows
     * local times.
     */
    private fun formatTimeRange(session: EventProgramItem): String {
        val timeZone = TimeZone.getDefault().id
        val startTime = viewModel.formatEventTime(session.dateStart, timeZone)
        val endTime = viewModel.formatEventTime(session.dateEnd, timeZone)
        return "$startTime - $endTime"
    }

    /**
     * Clears the container first, because this runs on every session bind and every theme change,
     * and would otherwise pile up duplicate role groups. Each role adds a heading, a divider and a
     * contributor list, in that order.
     */
    private fun bindRoles(item: EventProgramItem) = with(binding.content.rolesContainer) {
        removeAllViews()

        // Uppercases only the first character, so "speaker" gives "Speaker". A null role type
        // stays null.
        fun getTitle(key: String?): String? {
            return key?.replaceFirstChar(Char::uppercaseChar)
        }

        // An empty role list turns into null, so the run branch below hides the container for both
        // null and empty roles.
        val roles = item.roles?.takeIf { it.isNotEmpty() }

        roles?.forEach {
            val trackColor = item.trackColor(viewModel.accentColor)
            val titleView = createRoleTitle(it.name, trackColor)
            addView(titleView)

            val divider = createDivider()
            addView(divider)

            val contributors = it.things
            val roleLabel = getTitle(it.roleType)
            val contributorView = createThingsRecycler(contributors, roleLabel)
            addView(contributorView)
        } ?: run {
            visibility = View.GONE
        }
        this
    }

    /**
     * Wires every tap once per view. Handlers read the view model's current values when tapped, so
     * they need no rebinding.
     */
    private fun setupClickListeners() {
        binding.apply {
            backButton.setOnClickListener { onCancelClick() }
            addToScheduleButton.setOnClickListener { onAddToScheduleClick() }
            // The remove button goes through onContributeClick, which first checks whether the
            // user is a contributor.
            removeFromScheduleButton.setOnClickListener { onContributeClick() }

            content.apply {
                sessionSponsorContainer.setOnClickListener { openSponsorPage() }
                downloadableContentContainer.setOnClickListener { onDownloadClick() }
                attendeeListContainer.setOnClickListener { openAttendeeList() }
                liveVideoButton.setOnClickListener { onVideoButtonClick(it) }
                locationContainer.setOnClickListener { onExternalLocationClick() }
                descriptionShowMore.setOnClickListener { expandOrCollapse(this, it) }
                websiteContainer.setOnClickListener { openWebsite() }
                pollsContainer.setOnClickListener { openPolls() }
            }
        }
    }

    /**
     * The current state is read from the toggle text. If it equals the translated "show more", the
     * description is collapsed now and gets expanded; any other text collapses it.
     */
    private fun expandOrCollapse(binding: SessionContentBinding, view: View) = with(binding) {
        if (descriptionShowMore.text == viewModel.translations.value?.showMore) {
            expandDescription()
        } else {
            collapseDescription()
        }
    }

    /**
     * Opens the location only when externalLocationID is a network URL. The session location name
     * is passed along as the title.
     */
    private fun onExternalLocationClick(): Any? {
        val item = viewModel.session.value
            ?.takeIf { it.externalLocationID != null && URLUtil.isNetworkUrl(it.externalLocationID) }
            ?: return null
        return (activity as? MainFragmentActivity)?.openLocation(item.externalLocationID, item.sessionLocation)
    }

    /**
     * The URL comes from the button's tag, which showLivestreamButton or showRecordingButton set
     * according to videoType.
     */
    private fun onVideoButtonClick(view: View?): Any? {
        val url = (view?.tag as? String)
            ?.takeIf { activity == null || viewModel.videoAccess != 0 }
            ?: return null

        // Recordings open right away, with no timing check.
        if (viewModel.videoType.value == VideoType.RECORDING) {
            return (activity as? MainFragmentActivity)?.openLink(url, binding.content.sessionTitle.text.toString())
        }

        val session = viewModel.session.value ?: return null
        // dateStart and dateEnd are in seconds and currentTimeMillis is in milliseconds, hence the
        // factor of 1000. For example, a start of 1,700,000,000 s becomes 1,700,000,000,000 ms.
        val sessionStartTime = session.dateStart * 1000
        val sessionEndTime = session.dateEnd * 1000
        val currentTime = System.currentTimeMillis()

        // A live stream can only be opened while the session is running
        if (sessionStartTime > currentTime || currentTime > sessionEndTime) {
            // The toast text is the translated "not started" message, and it is shown both before
            // the start and after the end.
            viewModel.translations.value?.liveSessionNotStarted?.let {
                context?.showToast(it)
            }
        } else {
            (activity as? MainFragmentActivity)?.openLink(url, binding.content.sessionTitle.text.toString())
        }
        // The session is returned whether the link opened or the toast was shown.
        return session
    }

    private fun openAttendeeList() = (activity as? MainFragmentActivity)?.openAttendees(viewModel.sessionId)

    /**
     * A mandatory session asks for confirmation first. Otherwise the add button hides at once and
     * the view model schedules the session. A failure later shows the button again through
     * scheduleErrorMessage or scheduleUpdateFailed.
     */
    private fun onAddToScheduleClick() {
        val isMandatory = viewModel.session.value?.isMandatory == true
        if (isMandatory) {
            showConfirmationDialog()
        } else {
            binding.addToScheduleButton.visibility = View.GONE
            viewModel.setSessionScheduled(true)

            // When places are still available, the participant list opens with setAttendingChecked
            // as its callback, so confirming there schedules the session as well.
            if (viewModel.isSessionAvailable()) {
                (activity as? MainFragmentActivity)?.openParticipantList(
                    viewModel.session.value?.isMandatory == true,
                    viewModel.session.value?.isAttending == true,
                    ::setAttendingChecked,
                    {},
                    {}
                )
            }
        }
    }

    /**
     * A contributor of the session can't leave it and only gets a toast. For everyone else,
     * leaving mirrors onAddToScheduleClick, with leaveSession as the participant-list callback.
     */
    private fun onContributeClick() {
        if (viewModel.session.value?.isContributor(viewModel.user.value?.id) == true) {
            activity?.let {
                val message = viewModel.translations.value?.contributorCannotLeave.orEmpty()
                it.showCustomToast(message)
            }
        } else {
            val isMandatory = viewModel.session.value?.isMandatory == true
            if (isMandatory) {
                showConfirmationDialog()
            } else {
                binding.removeFromScheduleButton.visibility = View.GONE
                viewModel.removeSessionFromSchedule()

                if (viewModel.isSessionAvailable()) {
                    (activity as? MainFragmentActivity)?.openParticipantList(
                        viewModel.session.value?.isMandatory == true,
                        viewModel.session.value?.isAttending == true,
                        ::leaveSession,
                        {},
                        {}
                    )
                }
            }
        }
    }

    private fun leaveSession() {
        viewModel.removeSessionFromSchedule()
    }

    private fun showToastMessage(message: String?) = message?.let {
        context?.showToast(it)
    }

    private fun setAttendingChecked() {
        viewModel.setSessionScheduled(true)
    }

    /**
     * Returns without showing anything when the fragment has no context. Title, message and
     * confirm label all switch on whether the user is attending right now.
     */
    private fun showConfirmationDialog() {
        val ctx = context ?: return
        val sheetBinding = ConfirmationSheetBinding.inflate(LayoutInflater.from(ctx))
        val confirmationSheet = ConfirmationBottomSheet(ctx, sheetBinding)

        // Captured once here. The confirm action uses this value even if attendance changes while
        // the sheet is open.
        val isAttending = viewModel.session.value?.isAttending == true
        val translations = viewModel.translations.value

        val eventTitle = if (isAttending) {
            translations?.removeFromSchedule.orEmpty()
        } else translations?.addToSchedule.orEmpty()

        val eventDescription = if (isAttending) {
            translations?.removeConfirmationMessage.orEmpty()
        } else translations?.addConfirmationMessage.orEmpty()

        val confirmButtonText = if (isAttending) {
            translations?.confirmRemove.orEmpty()
        } else translations?.confirmAdd.orEmpty()

        val cancelButtonText = translations?.cancel.orEmpty()

        // The last three arguments are the confirm, cancel and third callbacks. The third one does
        // nothing.
        confirmationSheet.setContent(
            eventTitle,
            eventDescription,
            confirmButtonText,
            cancelButtonText,
            viewModel.backgroundColor,
            viewModel.textColor,
            viewModel.accentColor,
            viewModel.accentTextColor,
            { onAttendanceConfirmed(isAttending, confirmationSheet) },
            { dismissDialog(confirmationSheet) },
            {}
        )
        confirmationSheet.show()
    }

    /**
     * Does the opposite of the state shown: removes the session if attending, schedules it
     * otherwise. The sheet is then dismissed.
     */
    private fun onAttendanceConfirmed(isAttending: Boolean, confirmationSheet: ConfirmationBottomSheet) {
        if (isAttending) {
            viewModel.removeSessionFromSchedule()
        } else {
            viewModel.setSessionScheduled(true)
        }
        confirmationSheet.dismiss()
    }

    private fun dismissDialog(confirmationSheet: ConfirmationBottomSheet) {
        confirmationSheet.dismiss()
    }

    /**
     * On success, shows the toast and asks both the meeting list and the event program to reload
     * through their fragment result keys.
     */
    private fun showToastAndRefresh(message: String) {
        activity?.showCustomToast(message, 1, false)
        refreshParent()
        sendRefreshRequest()
    }

    /**
     * The back button goes to home through navigateHome, not back one step.
     */
    private fun onCancelClick() = (activity as? MainFragmentActivity)?.navigateHome()

    /** Leaves the session screen (a session the user may not see). */
    private fun closeScreen() {
        (activity as? MainFragmentActivity)?.goBack()
    }

    /**
     * Reads the start arguments before any view exists, so loadSessionDetails in onViewCreated
     * already has the id, session or schedule item.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A blank id is stored as null.
            viewModel.sessionId = it.getString("ARGS_SESSION_ID")
                ?.takeIf(String::isNotBlank)

            (it.getParcelable<Parcelable>("ARGS_SESSION") as EventProgramItem?)?.let(viewModel::setSession)
            // Used only by bindSessionHeader while no session is set.
            viewModel.scheduleItem = it.getParcelable<Parcelable>("ARGS_SCHEDULE_ITEM") as ScheduleItem?
        }
    }

    /**
     * Inflates the layout without attaching it. The fragment framework attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: fonts and listeners come first, observers are registered before loading,
     * and loadSessionDetails runs last so its results reach the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        setupClickListeners()
        observeViewModel()
        setupRatingButtons()
        viewModel.loadSessionDetails()
    }

    /**
     * Connects every view model output to a binder. Each observer is tied to viewLifecycleOwner,
     * so it stops when the view is destroyed even though the view model lives on.
     */
    private fun observeViewModel() = viewModel.apply {
        // A new theme changes both colours and the local-time setting, so the header is rebound
        // after the colours.
        container.observe(viewLifecycleOwner) {
            applyTheme(it?.theme)
            // Whether the times show in the device's zone too is the event's: the header is bound again with it.
            bindSessionHeader(session.value)
        }
        user.observe(viewLifecycleOwner) { }
        translations.observe(viewLifecycleOwner) { setTranslations(it) }
        loading.observe(viewLifecycleOwner) { showProgress(it) }
        videoType.observe(viewLifecycleOwner) { onViewModeChanged(it) }
        liveButtonVisible.observe(viewLifecycleOwner) { setLiveButtonVisible(it) }
        session.observe(viewLifecycleOwner) { bindSessionFields(it) }
        sponsor.observe(viewLifecycleOwner) { bindSponsor(it) }
        // Restores the Add or Remove button that the tap hid, as the session's state calls for.
        scheduleUpdateFailed.observe(viewLifecycleOwner) { bindSessionHeader(session.value) }
        meetingListRefresh.observe(viewLifecycleOwner) { refreshParent() }
        // Shows the error and restores the add button that onAddToScheduleClick hid.
        scheduleErrorMessage.observe(viewLifecycleOwner) {
            showToastMessage(it)
            binding.addToScheduleButton.visibility = View.VISIBLE
        }
        errorMessage.observe(viewLifecycleOwner) { showToastMessage(it) }
        notificationMessage.observe(viewLifecycleOwner) { addNotificationView(it) }
        // The dialog's only button calls closeScreen.
        showFeedbackDialog.observe(viewLifecycleOwner) { buildFeedbackDialog() }
        successMessage.observe(viewLifecycleOwner) { showToastAndRefresh(it) }
    }

    /**
     * Adds a banner with the message as its title. The icon comes from DrawableIds, and the action
     * and body views are hidden.
     */
    private fun addNotificationView(msg: String?) = with(binding) {
        val toastContainer = notificationContainer

        val notificationView = FrameItemBinding.inflate(layoutInflater).apply {
            ImageLoader.loadDrawable(itemNotificationIv, DrawableIds.notificationIcon, ImageSize.MediumIcon)
            App.instance.boldTypeface.applyTypeface(itemNotificationTitle)
            App.instance.regularTypeface.applyTypeface(itemNotificationMessage)
            itemNotificationAction.visibility = View.GONE
            itemNotificationTitle.text = msg
            itemNotificationMessage.visibility = View.GONE
        }

        toastContainer.addView(notificationView.root)

        // The banner disappears after three seconds
        lifecycleScope.launch {
            delay(3000)
            toastContainer.removeAllViews()
        }
        this
    }

    /**
     * Binds the whole session. The header must come first because it re-enables the schedule
     * buttons, and bindParticipants below may disable add again.
     */
    private fun bindSessionFields(session: EventProgramItem?) = with(binding.content) {
        bindSessionHeader(session)

        session?.apply {
            bindParticipants(this)
            ratingButtons?.bind(this)
            // ratingButtons.bind decides whether the rating card shows. The divider copies that
            // visibility so it never stands alone.
            ratingDivider.visibility = ratingButtonsContainerLayout.root.visibility
            mandatoryAttendanceContainer.visibility = if (isMandatory) View.VISIBLE else View.GONE

            if (!websiteUrl.isNullOrBlank()) {
                websiteContainer.visibility = View.VISIBLE
                // A non-blank custom title replaces the text that setTranslations put there.
                websiteUrlTitle?.takeIf { it.isNotBlank() }?.let {
                    websiteTitle.text = it
                }
            }

            attendeeListContainer.visibility = if (shouldShowAttendeeList()) View.VISIBLE else View.GONE
            bindLocationIcon(session)
            bindDownloadButton(session)
            bindLiveButton(session)
            bindRoles(session)
            bindCustomFields(session)
            bindPollsButton(session)
        }

        // Runs even for a null session, so the show-more check is registered on every bind.
        observeDescriptionLayout()
        bindWaveBadge(session)
        this
    }

    private fun showProgress(loading: Boolean) {
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * participantsAvailable of 0 shows the "no places" disclaimer, hides the count and disables
     * add. A positive value shows the count, capped as text at "99+": 150 shows "99+" and 7 shows
     * "7". A null value hides both the disclaimer and the count and leaves add as it is.
     */
    private fun bindParticipants(session: EventProgramItem) = with(binding.content) {
        placesAvailableDisclaimerContainer.visibility =
            if (session.participantsAvailable == 0) View.VISIBLE else View.GONE
        val available = session.participantsAvailable

        available?.let {
            if (it > 0) {
                placesLeftContainer.visibility = View.VISIBLE
                placesLeftCount.text = if (it > 99) "99+" else it.toString()
            } else {
                placesLeftContainer.visibility = View.GONE
                binding.addToScheduleButton.isEnabled = false
            }
        } ?: run {
            placesLeftContainer.visibility = View.GONE
        }
        this
    }

    /**
     * Visibility comes only from liveButtonVisible. The button's label and URL are set separately
     * by the video type.
     */
    private fun setLiveButtonVisible(visible: Boolean) {
        binding.content.liveVideoButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Stores the livestream URL in the button's tag, where onVideoButtonClick reads it.
     */
    private fun showLivestreamButton() = with(binding.content) {
        liveVideoButtonText.text = viewModel.translations.value?.watchLivestream
        liveVideoButton.tag = viewModel.session.value?.livestreamVideoUrl
        this
    }

    /**
     * Tints the button with the accent colour. When placesLeft is 0, it is disabled and tinted
     * gray instead.
     */
    private fun bindLiveButton(session: EventProgramItem) = with(binding.content) {
        liveVideoButton.tintBackgroundDrawable(viewModel.accentColor)

        if (session.placesLeft == 0) {
            liveVideoButton.isEnabled = false
            liveVideoButton.tintBackgroundDrawable(Color.GRAY)
        }
    }

    /**
     * A null or any non-recording type falls back to the livestream label and URL.
     */
    private fun onViewModeChanged(mode: VideoType?) {
        when (mode) {
            VideoType.RECORDING -> showRecordingButton()
            else -> showLivestreamButton()
        }
    }

    /**
     * Stores the recording URL in the tag. onVideoButtonClick opens it without the timing check.
     */
    private fun showRecordingButton() = with(binding.content) {
        liveVideoButtonText.text = viewModel.translations.value?.watchRecording
        liveVideoButton.tag = viewModel.session.value?.recordingVideoUrl
        this
    }

    /**
     * A null session hides the wave badge.
     */
    private fun bindWaveBadge(session: EventProgramItem?) {
        if (session != null && session.isWaveSession) {
            binding.content.waveSessionContainer.visibility = View.VISIBLE
        } else {
            binding.content.waveSessionContainer.visibility = View.GONE
        }
    }

    /**
     * A blank URL or a missing activity returns null without opening anything. The translated
     * "downloadable content" label becomes the page title.
     */
    private fun onDownloadClick(): Any? {
        val url = viewModel.session.value?.downloadableContentUrl
            ?.takeIf { it.isNotBlank() && activity != null }
            ?: return null
        return (activity as? MainFragmentActivity)?.openLink(url, viewModel.translations.value?.downloadableContent)
    }

    /**
     * A new layout manager and adapter are attached on each session bind. The adapter's link taps
     * go through onLinkItemClick.
     */
    private fun bindCustomFields(item: EventProgramItem) = with(binding.content) {
        customFieldsList.layoutManager = LinearLayoutManager(customFieldsList.context)
        customFieldsList.adapter = SessionCustomFieldsAdapter { url, title -> onLinkItemClick(url, title) }

        (customFieldsList.adapter as? SessionCustomFieldsAdapter)?.apply {
            setCustomFields(item.allCustomFieldValues)
            // The last colour is the track colour of the view model's current session, taken
            // without the accent fallback that bindTrackStyle uses.
            setColors(
                viewModel.backgroundColor,
                viewModel.textColor,
                viewModel.dividerColor,
                (viewModel.session.value).trackColor()
            )
        }
        customFieldsList
    }
}
