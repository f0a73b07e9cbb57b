/*
 * Shows a user's detail screen: it loads the user and their meetings for the id in the fragment
 * arguments, then fills optional sections from the LiveData of SessionViewModel. Every section
 * starts hidden, and each bind method only reveals its own section when it has data. bindUser then
 * hides the whole secondary layout if nothing was revealed. Colours and labels are read from the
 * view model's current accountState and translations at bind time; applyTheme later restyles any
 * adapters already attached. Clicks are forwarded to MainFragmentActivity and do nothing when the
 * host activity is a different type.
 */
package app.details

import app.base.BaseFragment
import app.adapter.EventProgramAdapter
import app.adapter.MeetingAdapter
import app.adapter.RelationshipAdapter
import app.adapter.RtmAdapter
import app.adapter.RtmAdapter2
import app.ui.util.safeLet as combine
import app.container.model.ContainerEntity
import androidx.core.content.ContextCompat as DrawableLoader
import app.res.DrawableIds
import app.ui.binding.DetailScreenBinding2
import app.ui.binding.LinkRowBinding
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.toHtmlSpanned
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.ExtraInfo
import at.intros.api.models.LinkRtm
import at.intros.api.models.Relation
import at.intros.api.models.Relationship
import at.intros.api.models.Rtm
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.SpeakerSessions
import at.intros.api.models.User
import at.intros.api.models.meeting.Meeting
import com.zenredor.ui.main.MainFragmentActivity

/**
 * Create it through newInstance so the USER_ID argument is set; both loadUser and the fragment
 * result listener depend on that id.
 */
class UserDetailsFragment : BaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so after the view is recreated its
     * LiveData delivers the last values again to the new observers.
     */
    private val viewModel: SessionViewModel by viewModels()
    /**
     * Assigned in onCreateView; any bind or theme call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailScreenBinding2
    /**
     * Read once, on first use. It is null only when there are no arguments at all. If newInstance
     * got a null id, the bundle exists without the key, getLong returns 0L, and loads run for id
     * 0.
     */
    private val userId by lazy { arguments?.getLong(USER_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so there is one listener per fragment instance. Only a bundle
        // whose boolean is true triggers a reload, and only meetings are reloaded, not the user.
        setFragmentResultListener("THING_DETAILS_FRAGMENT_KEY_DATA_CHANGED") { _, bundle ->
            if (bundle.getBoolean("THING_DETAILS_FRAGMENT_BUNDLE_KEY", false)) {
                userId?.let { userId ->
                    viewModel.loadMeetings(userId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DetailScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hiding must come before the observers: LiveData that already holds a value delivers it
        // on observe, and that bind would reveal sections that this call would then hide again.
        hideAllSections()
        viewModel.apply {
            // The meetings' time zone follows the account (isPremium), so they are bound again once it is in.
            accountState.observe(viewLifecycleOwner) { applyTheme(it); meetings.value?.let(::bindMeetings) }
            // Each user emission runs the full bind chain again, and the bind methods only ever
            // reveal views.
            user.observe(viewLifecycleOwner) { bindUser(it) }
            meetings.observe(viewLifecycleOwner) { bindMeetings(it) }
            // Only these three titles follow later translation changes. Meeting status labels and
            // the program title are copied into adapters when those adapters are built.
            translations.observe(viewLifecycleOwner) { t ->
                binding.apply {
                    sessionsTitle.text = t.sessionsContributorAt
                    cardSummaryHeaderTv.text = t.summaryTitleText
                    extraInfoLayoutTv.text = t.exhibitorLinks
                }
            }
            loading.observe(viewLifecycleOwner) {
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // Called after the observers are attached, so results that arrive quickly are not missed.
        loadUser()
    }

    private fun hideAllSections() {
        binding.apply {
            meetingsTitle.visibility = View.GONE
            meetingListRecyclerView.visibility = View.GONE
            sessionsTitle.visibility = View.GONE
            speakerSessionListRecyclerView.visibility = View.GONE
            relationshipListRecyclerView.visibility = View.GONE
            rtmListRecyclerView.visibility = View.GONE
            linkRtmListRecyclerView.visibility = View.GONE
            cardSummaryHeaderTv.visibility = View.GONE
            cardFullSummaryTv.visibility = View.GONE
            extraInfoLayoutTv.visibility = View.GONE
            extraInfoContainerLayoutLl.visibility = View.GONE
        }
    }

    /**
     * True only when all eleven section views are GONE, the same set hideAllSections hides.
     * Dividers and separateLineRtm are not counted. Meetings are bound separately, so the result
     * depends on whether meetings arrived before the user.
     */
    private fun isEmptyState(): Boolean {
        return binding.meetingsTitle.isGone &&
                binding.meetingListRecyclerView.isGone &&
                binding.sessionsTitle.isGone &&
                binding.speakerSessionListRecyclerView.isGone &&
                binding.relationshipListRecyclerView.isGone &&
                binding.rtmListRecyclerView.isGone &&
                binding.linkRtmListRecyclerView.isGone &&
                binding.cardSummaryHeaderTv.isGone &&
                binding.cardFullSummaryTv.isGone &&
                binding.extraInfoLayoutTv.isGone &&
                binding.extraInfoContainerLayoutLl.isGone
    }

    private fun loadUser() {
        // Both requests use the same id; with a null userId neither runs.
        userId?.let { id ->
            viewModel.loadUser(id)
            viewModel.loadMeetings(id)
        }
    }

    /**
     * The secondary layout check must come last, after every bind has had the chance to reveal its
     * section. bindMeetings never updates that layout, even though it changes views the check
     * reads.
     */
    private fun bindUser(user: User) {
        bindSpeakerSessions(user.speakerSessions)
        bindRelationships(user.relationships)
        bindRtms(user.id, user.nonLinkRtms, user.linkRtms)
        bindSummary(user.summary, user.hasExtraInfo())
        bindExtraInfo(user.extraInfo)
        binding.secondaryLayout.visibility =
            if (isEmptyState()) View.GONE else View.VISIBLE
    }

    /**
     * Builds a new adapter and layout manager on each call. viewModel.isPremium() is read here,
     * which is why the account observer binds the meetings again.
     */
    private fun bindMeetings(meetings: List<Meeting>) {
        // An empty list hides the meetings section, so a section shown by an earlier
        // non-empty list does not stay visible.
        if (meetings.isEmpty()) {
            binding.meetingsTitle.visibility = View.GONE
            binding.meetingListRecyclerView.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            return
        }
        // Uses the current values; if account or translations are not loaded yet, labels are null
        // and the colour falls back to parseColorOrDefault's default.
        val container = viewModel.accountState.value?.containerConfig
        val translation = viewModel.translations.value
        binding.meetingListRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MeetingAdapter(
                meetings,
                { onMeetingItemClicked(it) },
                { isRequestor(it) },
                { time, timezone -> formatMeetingTime(time, timezone) },
                { time, timezone -> formatHomeFeedMeetingListDate(time, timezone) },
                translation?.endedAcceptedLabel,
                translation?.acceptedLabel,
                translation?.endedLabel,
                translation?.declinedLabel,
                translation?.pendingLabel,
                translation?.endedDeclinedLabel,
                viewModel.isPremium()
            )
        }.let {
            (it.adapter as? MeetingAdapter)?.setSelectedPosition(
                parseColorOrDefault(container?.accentColor)
            )
        }
        showMeetingsSection()
    }

    private fun bindRelationships(relationships: List<Relationship>?) {
        // Null or empty input returns early and leaves the section as it was, so a section shown
        // by an earlier user emission stays visible.
        val list = relationships.takeIf { !it.isNullOrEmpty() } ?: return
        binding.relationshipListRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RelationshipAdapter(list) { onRelationshipClicked(it) }
        }.let {
            (it.adapter as? RelationshipAdapter)?.setColors(
                parseColorOrDefault(viewModel.accountState.value?.containerConfig?.textColor),
                parseColorOrDefault(viewModel.accountState.value?.containerConfig?.backgroundColor),
                parseColorOrDefault(viewModel.accountState.value?.containerConfig?.accentColor),
                parseColorOrDefault(viewModel.accountState.value?.containerConfig?.textOpacityColor)
            )
        }
        binding.relationshipListRecyclerView.visibility = View.VISIBLE
        binding.divider2.visibility = View.VISIBLE
    }


    /**
     * Each list is revealed independently. separateLineRtm is set on every call: GONE only when
     * both lists are empty.
     */
    private fun bindRtms(cardId: Long?, rtms: List<Rtm>, linkRtms: List<LinkRtm>) {
        val container = viewModel.accountState.value?.containerConfig
        if (rtms.isNotEmpty()) {
            binding.rtmListRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@UserDetailsFragment.context)
                // The adapter's second click argument is dropped and a null title is passed, so
                // onRtmClicked falls back to "Website".
                adapter = RtmAdapter2(cardId, rtms) { rtm, _ -> onRtmClicked(rtm, null) }
            }.let {
                (it.adapter as? RtmAdapter2)?.setLinkColor(
                    parseColorOrDefault(container?.accentColor)
                )
            }
            binding.rtmListRecyclerView.visibility = View.VISIBLE
        }
        if (linkRtms.isNotEmpty()) {
            binding.linkRtmListRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@UserDetailsFragment.context)
                adapter = RtmAdapter(linkRtms) { linkRtm, title -> onLinkRtmClicked(linkRtm, title) }
            }.let {
                (it.adapter as? RtmAdapter)
                    ?.setColors(
                        parseColorOrDefault(viewModel.accountState.value?.containerConfig?.textColor),
                        parseColorOrDefault(viewModel.accountState.value?.containerConfig?.accentColor)
                    )
            }
            binding.linkRtmListRecyclerView.visibility = View.VISIBLE
        }
        // Example: two rtms and no link rtms show the rtm list, leave the link list as it was, and
        // make the line VISIBLE.
        binding.separateLineRtm.visibility = if (rtms.isEmpty() && linkRtms.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A null wrapper, null sessions or an empty list all return early without touching the views.
     */
    private fun bindSpeakerSessions(speakerSessions: SpeakerSessions?) {
        val sessions = speakerSessions?.sessions
        if (sessions.isNullOrEmpty()) return
        val container = viewModel.accountState.value?.containerConfig
        val translation = viewModel.translations.value
        // Styles are applied right after construction, using the account colours known at this
        // moment; applyTheme reapplies them later.
        binding.speakerSessionListRecyclerView.adapter = EventProgramAdapter(
            sessions,
            translation?.programTitle,
            { onSessionSpeakerClicked(it) },
            { formatSessionTime(it) },
            { formatSessionDate(it) }
        ).also {
            it.setStyles(
                parseColorOrDefault(container?.textColor),
                parseColorOrDefault(container?.backgroundColor),
                parseColorOrDefault(container?.textOpacityColor),
                parseColorOrDefault(container?.accentColor)
            )
        }
        binding.speakerSessionListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.speakerSessionListRecyclerView.visibility = View.VISIBLE
        // The title text itself comes from the translations observer.
        binding.sessionsTitle.visibility = View.VISIBLE
        binding.divider4.visibility = View.VISIBLE
    }

    private fun bindSummary(summary: String?, hasExtraInformation: Boolean) {
        // Blank summaries are skipped, as well as null ones. The text is rendered as HTML through
        // toHtmlSpanned.
        if (summary.isNullOrBlank()) return
        binding.apply {
            cardFullSummaryTv.text = summary.toHtmlSpanned()
            cardSummaryHeaderTv.visibility = View.VISIBLE
            cardFullSummaryTv.visibility = View.VISIBLE
        }
        // divider5 is shown only when extra info will follow the summary.
        if (hasExtraInformation) {
            binding.divider5.visibility = View.VISIBLE
        }
    }

    private fun bindExtraInfo(extraInfo: ExtraInfo?) {
        // Rows are appended to extraInfoContainerLayoutLl and never cleared, so each call adds to
        // the rows already there.
        val info = extraInfo ?: return
        val translation = viewModel.translations.value
        // Each link needs a non-blank value. The row goes through combine with the translated
        // label and the icon loaded via ContextCompat.getDrawable.
        info.website?.takeIf { it.isNotBlank() }?.let { web ->
            val icon = DrawableLoader.getDrawable(requireActivity(), DrawableIds.websiteIcon)
            val title = translation?.websiteLabel
            combine(title, icon) { label, drawable -> addLinkRow(label, web, drawable) }
        }
        info.linkedin?.takeIf { it.isNotBlank() }?.let { web ->
            val icon = DrawableLoader.getDrawable(requireActivity(), DrawableIds.linkedinIcon)
            val title = translation?.linkedinLabel
            combine(title, icon) { label, drawable -> addLinkRow(label, web, drawable) }
        }
        info.twitter?.takeIf { it.isNotBlank() }?.let { web ->
            val icon = DrawableLoader.getDrawable(requireActivity(), DrawableIds.linkedinAltIcon)
            val title = translation?.linkedinAltLabel
            combine(title, icon) { label, drawable -> addLinkRow(label, web, drawable) }
        }
        info.facebook?.takeIf { it.isNotBlank() }?.let { web ->
            val icon = DrawableLoader.getDrawable(requireActivity(), DrawableIds.linkedinThirdIcon)
            val title = translation?.linkedinThirdLabel
            combine(title, icon) { label, drawable -> addLinkRow(label, web, drawable) }
        }
        // Both headers are shown whenever extraInfo is non-null, even if no link row was added.
        binding.extraInfoLayoutTv.visibility = View.VISIBLE
        binding.extraInfoContainerLayoutLl.visibility = View.VISIBLE
    }

    /**
     * The Int id is widened to Long. For example, 42 matches a loaded user with id 42L. With no
     * user loaded and a null argument, both sides are null and the result is true.
     */
    private fun isRequestor(it: Int?): Boolean = viewModel.user.value?.id == it?.toLong()

    /**
     * The formatting helpers below all delegate to the view model; the adapters call them per
     * item.
     */
    private fun formatSessionTime(item: SessionSearchItem): String =
        viewModel.formatSessionDateLabel(item)

    private fun formatSessionDate(item: SessionSearchItem): String =
        viewModel.formatDay(item)

    private fun formatMeetingTime(time: Long, timezone: String): String =
        viewModel.formatTime(time, timezone)

    private fun formatHomeFeedMeetingListDate(time: Long, timezone: String): String =
        viewModel.formatTimeInZone(time, timezone)

    /**
     * The meeting id is passed to the activity as a string.
     */
    private fun onMeetingItemClicked(meeting: Meeting) {
        (activity as? MainFragmentActivity)?.openMeetingById(meeting.meetingId.toString())
    }

    private fun onLinkRtmClicked(rtm: LinkRtm, title: String?) {
        // A null or blank url stops the click before it is tracked. The action is tracked before
        // the link is opened.
        val value = rtm.url?.takeIf { it.isNotBlank() } ?: return
        // rtm.key is passed along with the url for tracking.
        viewModel.trackSessionAction(value, rtm.key)
        (activity as? MainFragmentActivity)?.openLink(
            NetworkUtils.addProtocolToUrlIfNeeded(value),
            title ?: "Website"
        )
    }

    private fun onRtmClicked(rtm: Rtm, title: String?) {
        // Only rtms for which isWebsite() is true open a link, and unlike link rtms they are not
        // tracked.
        val kind = rtm.takeIf { it.isWebsite() }?.value ?: return
        (activity as? MainFragmentActivity)?.openLink(
            NetworkUtils.addProtocolToUrlIfNeeded(kind),
            title ?: "Website"
        )
    }

    private fun onSessionSpeakerClicked(item: SessionSearchItem) {
        // The event program is requested from the view model before the session screen opens.
        viewModel.getEventProgram(item)
        (activity as? MainFragmentActivity)?.openSession(item.id)
    }

    private fun onRelationshipClicked(item: Relation) {
        (activity as? MainFragmentActivity)?.openThingById(item.toThingId)
    }

    /**
     * A null url is forwarded as null, without the protocol step.
     */
    private fun openLink(url: String?, title: String?, view: View) {
        (activity as? MainFragmentActivity)?.openLink(
            url?.let { NetworkUtils.addProtocolToUrlIfNeeded(it) },
            title
        )
    }

    private fun applyTheme(account: app.container.model.ContainerEntity?) {
        // A null account gives null colours, which parseColorOrDefault turns into its defaults.
        val container = account?.containerConfig
        binding.root.setBackgroundColor(parseColorOrDefault(container?.pageBackgroundColor))
        // Tints the secondary layout with the text colour.
        ViewStyler.setViewsTint(
            parseColorOrDefault(container?.textColor),
            binding.secondaryLayout
        )
        ViewStyler.setTextViewsColor(
            parseColorOrDefault(container?.accentColor),
            binding.meetingsTitle, binding.sessionsTitle, binding.cardSummaryHeaderTv,
            binding.cardFullSummaryTv, binding.extraInfoLayoutTv
        )
        ViewStyler.setViewsBackgroundColor(
            parseColorOrDefault(container?.accentColor),
            binding.divider1, binding.divider2, binding.separateLineRtm,
            binding.divider4, binding.divider5
        )
        (binding.meetingListRecyclerView.adapter as? MeetingAdapter)
            ?.setSelectedPosition(parseColorOrDefault(container?.accentColor))
        (binding.relationshipListRecyclerView.adapter as? RelationshipAdapter)?.setColors(
            parseColorOrDefault(container?.textColor),
            parseColorOrDefault(container?.backgroundColor),
            parseColorOrDefault(container?.accentColor),
            parseColorOrDefault(container?.textOpacityColor)
        )
        (binding.speakerSessionListRecyclerView.adapter as? EventProgramAdapter)?.setStyles(
            parseColorOrDefault(container?.textColor),
            parseColorOrDefault(container?.backgroundColor),
            parseColorOrDefault(container?.textOpacityColor),
            parseColorOrDefault(container?.accentColor)
        )
        (binding.rtmListRecyclerView.adapter as? RtmAdapter2)?.setLinkColor(
            parseColorOrDefault(container?.accentColor)
        )
        (binding.linkRtmListRecyclerView.adapter as? RtmAdapter)?.setColors(
            parseColorOrDefault(container?.textColor),
            parseColorOrDefault(container?.accentColor)
        )
    }

    // The row is inflated against the root without being attached to it.
    private fun addLinkRow(title: String?, url: String?, icon: Drawable?) {
        val row = LinkRowBinding.inflate(layoutInflater, binding.root, false)
        row.icon.setImageDrawable(icon)
        row.label.text = title
        // The listener captures this row's url and title.
        row.root.setOnClickListener { view -> openLink(url, title, view) }
        binding.extraInfoContainerLayoutLl.addView(row.root)
    }

    private fun showMeetingsSection() {
        val translation = viewModel.translations.value
        // The title uses the translation loaded at this moment; if translations are not loaded yet
        // it is null.
        binding.meetingsTitle.text = translation?.meetings
        binding.meetingsTitle.visibility = View.VISIBLE
        binding.meetingListRecyclerView.visibility = View.VISIBLE
        binding.divider1.visibility = View.VISIBLE
    }

    companion object {
        private const val USER_ID = "USER_ID"

        /**
         * A null id leaves the key out of the bundle, which makes userId read as 0L later.
         */
        fun newInstance(userId: Long?): UserDetailsFragment {
            return UserDetailsFragment().apply {
                arguments = Bundle().apply {
                    userId?.let { putLong(USER_ID, userId) }
                }
            }
        }
    }
}
