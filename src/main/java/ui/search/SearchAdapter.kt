/*
 * Displays paged search results that mix users and sessions in one RecyclerView list, choosing a
 * row layout from each item's runtime type. Items flow from PagingData through getItemViewType to
 * one of two view holders, whose bind methods fill in text, images, visibility and colors. Four
 * colors live in the adapter: setColors stores them and rebinds, and each holder copies them when
 * it is created and reads them again from its bindingAdapter on every bind. Clicks go through a
 * listener set once per holder, which reads the item stored as a view tag in onBindViewHolder and
 * passes it to the matching callback.
 */
package ui.search

import androidx.core.content.ContextCompat as ResourceStrings
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.zenredor.R
import app.ui.binding.SearchSessionItemBinding
import app.ui.binding.SearchUserItemBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.applyTypeface
import app.ui.util.getSessionColor
import app.ui.util.setContrastTextColor
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.ViewStyler.setViewsTint
import app.ui.util.tintAllCompoundDrawables
import app.ui.util.tintStartDrawables
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.SessionSearchRole
import at.intros.api.models.SessionSpecialSponsor
import at.intros.api.models.UserSearchItem
import com.zenredor.App

/**
 * Items are typed as Any so users and sessions can share one paged list; the two formatter lambdas
 * turn a session into its time and date strings each time a session row is bound.
 */
internal class SearchAdapter(
    private val onUserClicked: (user: UserSearchItem) -> Unit,
    private val onSessionClicked: (session: SessionSearchItem) -> Unit,
    private val formatTime: (session: SessionSearchItem) -> String,
    private val formatDate: (session: SessionSearchItem) -> String
) : PagingDataAdapter<Any, SearchAdapter.SearchViewHolder>(SearchAdapter.SearchItemDiffCallback) {

    /**
     * All four colors start at 0 until setColors runs; holders created earlier still pick up later
     * values because each bind reads these fields again.
     */
    private var backgroundColor: Int = 0
    private var contentHighContrast10BgColor: Int = 0
    private var contentTextColorOpacity50: Int = 0
    private var textColor: Int = 0

    /**
     * Replaces whatever is paged in with an empty PagingData tied to the given lifecycle, then
     * forces a full rebind, so the list shows no rows until new data is submitted.
     */
    fun submitWithLifecycle(lifecycle: Lifecycle) {
        submitData(lifecycle, PagingData.empty())
        notifyDataSetChanged()
    }

    fun setColors(
        backgroundColor: Int,
        contentHighContrast10BgColor: Int,
        contentTextColorOpacity50: Int,
        textColor: Int
    ) {
        this.backgroundColor = backgroundColor
        this.contentHighContrast10BgColor = contentHighContrast10BgColor
        this.contentTextColorOpacity50 = contentTextColorOpacity50
        this.textColor = textColor
        // A full refresh makes every visible row rebind, and that rebind is where holders read the
        // new colors through syncColors.
        notifyDataSetChanged()
    }

    /**
     * Type codes are 1 for a user, 0 for a session and -1 for anything else, including a null
     * placeholder from getItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is UserSearchItem -> 1
            is SessionSearchItem -> 0
            else -> -1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchViewHolder {
        // Only code 1 gets the user layout; 0 and -1 both fall to the session layout, so an
        // unknown item still gets a session holder, and onBindViewHolder then leaves it unfilled.
        return if (viewType == 1) {
            val binding = SearchUserItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            // The colors are copied into the holder when it is created and again on each bind.
            SearchViewHolder.GlobalSearchProfileViewHolder(
                binding,
                backgroundColor,
                contentHighContrast10BgColor,
                contentTextColorOpacity50,
                textColor,
                onUserClicked
            )
        } else {
            val binding = SearchSessionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SearchViewHolder.GlobalSearchSessionViewHolder(
                binding,
                backgroundColor,
                contentHighContrast10BgColor,
                contentTextColorOpacity50,
                textColor,
                onSessionClicked
            )
        }
    }

    override fun onBindViewHolder(
        holder: SearchViewHolder,
        position: Int
    ) {
        // getItem returns null for placeholders not yet loaded, and in that case the row is left
        // as it was.
        val item = getItem(position) ?: return
        when (holder) {
            is SearchViewHolder.GlobalSearchProfileViewHolder -> {
                // The safe cast returns early if the item's type does not match the holder, so a
                // recycled holder is not bound with the other model.
                val profile = item as? UserSearchItem ?: return
                holder.bind(profile)
                // The bound item is kept as a tag so the click listener can read it
                holder.binding.root.setTag(R.id.search_user_item_tag, profile)
            }

            is SearchViewHolder.GlobalSearchSessionViewHolder -> {
                val session = item as? SessionSearchItem ?: return
                // The sponsor banner is always off here and the badge label is null, so
                // bindSponsor hides the banner for every search row.
                holder.bind(
                    sponsorBannerEnabled = false,
                    session,
                    formatTime(session),
                    formatDate(session),
                    (null as String?)
                )
                // Without this tag, a click on the row finds no session and the callback is not
                // called.
                holder.binding.root.setTag(R.id.search_session_item_tag, session)
            }
        }
    }

    /**
     * Sealed, so the when in onBindViewHolder covers both holder kinds without an else branch.
     */
    sealed class SearchViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Holds its own copies of the colors; contentBgColor is fixed at creation, while the other
         * three are refreshed by syncColors on each bind.
         */
        data class GlobalSearchSessionViewHolder(
            val binding: SearchSessionItemBinding,
            private val contentBgColor: Int,
            private var contentBgColorHighContrast10: Int,
            private var contentTextColorOpacity50: Int,
            private var textColor: Int,
            private val onSessionClicked: (session: SessionSearchItem) -> Unit
        ) : SearchViewHolder(binding.root) {

            /**
             * Typefaces and the click listener are set once per holder, not per bind, since the
             * listener reads the current item from the tag at click time.
             */
            init {
                applyTypefaces()
                binding.root.apply {
                    setOnClickListener { view -> onClick(this@GlobalSearchSessionViewHolder, view) }
                }
            }

            private fun applyTypefaces() = with(binding) {
                applyTypeface(
                    App.instance.regularTypeface,
                    sessionLocation,
                    sessionPeople,
                    sessionTime,
                    trackName
                )

                applyTypeface(
                    App.instance.boldTypeface,
                    sessionName,
                    sessionDate
                )
            }

            /**
             * Order matters: colors are synced first so later steps use current values,
             * bindTrackNameColored runs after bindTrackName and adds the tint, bindLocation runs
             * after bindHeader and so decides the location's final visibility, and bindBackground
             * comes last.
             */
            fun bind(
                sponsorBannerEnabled: Boolean,
                session: SessionSearchItem,
                time: String,
                date: String,
                prefix: String?
            ) = with(binding) {
                syncColors()
                setAccessibilityLabels(session.id)
                bindHeader(session, time, date)
                // getSessionColor gives one color per session, used for the track icon tint, the
                // sponsor text and the date pill background.
                val color = getSessionColor(session)
                bindRoles(session.roles)
                bindTrackName(session.sessionTrackName)
                bindTrackNameColored(session.sessionTrackName, color)
                bindLocation(session.sessionLocation)
                bindSponsor(sponsorBannerEnabled, session.sessionSpecialSponsor, color, prefix)
                bindBackground(color)
            }

            private fun syncColors() {
                // When bindingAdapter is null or is not this adapter type, the method returns and
                // the colors from creation are kept.
                val adapter = bindingAdapter as? SearchAdapter ?: return
                contentBgColorHighContrast10 = adapter.contentHighContrast10BgColor
                contentTextColorOpacity50 = adapter.contentTextColorOpacity50
                textColor = adapter.textColor
            }

            private fun SearchSessionItemBinding.setAccessibilityLabels(
                sessionId: String?
            ) {
                // Each label is a resource string with the session id appended directly, with no
                // separator; a null id appends the text null.
                root.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_search_click_item) + sessionId
                sessionName.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_search_click_item) + sessionId
                sessionDate.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_date) + sessionId
                sessionTime.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_location) + sessionId
                sessionPeople.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_people) + sessionId
                sessionLocation.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_content) + sessionId
                trackName.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_this_track) + sessionId
            }

            private fun SearchSessionItemBinding.bindRoles(
                roles: List<SessionSearchRole>?
            ) {
                // Sponsor roles are dropped and the people of the remaining roles are flattened
                // into one list in role order; a null roles list yields null, which bindPeople
                // treats as nobody.
                val things = roles?.filterNot(SessionSearchRole::isSponsor)
                    ?.flatMap { it.things }

                bindPeople(things)
            }

            private fun SearchSessionItemBinding.bindHeader(
                session: SessionSearchItem,
                time: String,
                date: String
            ) = with(binding) {
                // The location set here is overwritten or hidden by bindLocation later in bind.
                sessionName.text = session.name
                sessionLocation.text = session.sessionLocation
                sessionDate.text = date
                sessionTime.text = time
            }

            private fun SearchSessionItemBinding.bindLocation(location: String?) =
                with(binding) {
                    if (location.isNullOrBlank()) {
                        sessionLocation.visibility = View.GONE
                    } else {
                        sessionLocation.visibility = View.VISIBLE
                        sessionLocation.text = location
                    }
                }

            private fun SearchSessionItemBinding.bindPeople(
                people: List<UserSearchItem>?
            ) = with(binding) {
                // Example for Ann with company Acme, then Bob and Cy: index 0 gives Ann (Acme),
                // index 1 adds a comma and Bob, index 2 is the last so it adds and then Cy, giving
                // Ann (Acme), Bob and Cy; with two people only the and is used.
                val sb = SpannableStringBuilder("")
                people?.forEachIndexed { index, profile ->
                    if (index > 0) {
                        val separator =
                            if (index == people.size - 1) " and " else ", "
                        sb.append(separator)
                    }
                    val name = profile.name ?: return@forEachIndexed
                    sb.append(name)
                    // A null or blank company adds no brackets, so no empty parentheses appear.
                    val org = profile.companyName?.takeIf { it.isNotBlank() } ?: return@forEachIndexed
                    sb.append(" (").append(org).append(")")
                }

                sessionPeople.text = sb
                // The people line is hidden when nothing printable was built, which includes a
                // null or empty list.
                sessionPeople.visibility = if (sb.isBlank()) View.GONE else View.VISIBLE
            }

            private fun SearchSessionItemBinding.bindTrackName(
                trackNamePlain: String?
            ) = with(binding) {
                // A null or blank name hides the track line instead of showing an empty row.
                if (trackNamePlain.isNullOrBlank()) {
                    trackName.visibility = View.GONE
                } else {
                    trackName.text = trackNamePlain
                    trackName.visibility = View.VISIBLE
                }
            }

            /**
             * Runs after the other binders, so colors go onto views whose text and visibility are
             * already set; name, people, location and track use the adapter text color.
             */
            private fun SearchSessionItemBinding.bindBackground(color: Int) = with(binding) {
                datePillWrapper.setBackgroundColor(color)
                setTextViewsColor(
                    textColor,
                    sessionName,
                    sessionPeople,
                    sessionLocation,
                    trackName
                )
                // The date and time sit on the session's colour.
                sessionDate.setContrastTextColor(color)
                sessionTime.setContrastTextColor(color)
                // The banner background uses the high contrast color, not the session color.
                sponsorBannerView.setBackgroundColor(contentBgColorHighContrast10)
                sessionLocation.tintAllCompoundDrawables(textColor)
            }

            private fun SearchSessionItemBinding.bindSponsor(
                enabled: Boolean,
                sponsor: SessionSpecialSponsor?,
                color: Int,
                label: String?
            ) = with(binding) {
                // takeIf yields null when the banner is disabled, and a null sponsor gives null as
                // well; both cases hide the banner and skip the rest of the block.
                val validSponsor = sponsor.takeIf { enabled } ?: run {
                    sponsorBanner.root.visibility = View.GONE
                    return@with
                }

                sponsorBanner.root.visibility = View.VISIBLE
                sponsorBanner.sponsorText.apply {
                    text = validSponsor.name
                    setTextColor(color)
                }
                // A null label shows an empty badge rather than hiding the badge.
                sponsorBanner.badge.text = label.orEmpty()

                // The two content colors are passed to the image loader along with the sponsor
                // picture URL.
                ImageLoader.loadIconBinding(
                    sponsorBanner.sessionSponsorLogo,
                    validSponsor.pictureUrl,
                    ImageSize.Icon40,
                    contentTextColorOpacity50,
                    contentBgColorHighContrast10
                )
            }

            private fun SearchSessionItemBinding.bindTrackNameColored(
                text: String?,
                color: Int
            ) = with(binding) {
                if (text.isNullOrBlank()) {
                    trackName.visibility = View.GONE
                } else {
                    trackName.visibility = View.VISIBLE
                    trackName.text = text
                    // Only the start drawables take the session color; the text color is set later
                    // by bindBackground.
                    trackName.tintStartDrawables(color)
                }
            }

            private companion object {
                /**
                 * Inside the holder's companion, onClick can reach the private callback; the
                 * session comes from the view tag rather than a field, so it is the one from the
                 * last bind of this row.
                 */
                fun onClick(holder: GlobalSearchSessionViewHolder, v: View) {
                    val session = (v.getTag(R.id.search_session_item_tag) as? SessionSearchItem) ?: return
                    holder.onSessionClicked(session)
                }
            }
        }

        /**
         * Unlike the session holder, all four colors are vars and all four are refreshed on each
         * bind, backgroundColor included.
         */
        data class GlobalSearchProfileViewHolder(
            val binding: SearchUserItemBinding,
            private var backgroundColor: Int,
            private var contentHighContrast10BgColor: Int,
            private var contentTextColorOpacity50: Int,
            private var textColor: Int,
            private val onUserClicked: (user: UserSearchItem) -> Unit
        ) : SearchViewHolder(binding.root) {

            init {
                binding.root.apply {
                    setOnClickListener { view -> onClick(this@GlobalSearchProfileViewHolder, view) }
                }
            }

            private fun syncColors() {
                val adapter = bindingAdapter as? SearchAdapter ?: return
                backgroundColor = adapter.backgroundColor
                contentHighContrast10BgColor = adapter.contentHighContrast10BgColor
                contentTextColorOpacity50 = adapter.contentTextColorOpacity50
                textColor = adapter.textColor
            }

            /**
             * Colors are synced before anything is drawn so the icon loader and applyColors use
             * current values; content descriptions are set only when the user has an id, so a user
             * without one keeps the labels from an earlier bind of this recycled view.
             */
            fun bind(user: UserSearchItem) = with(binding) {
                syncColors()
                bindText(user)
                bindIcon(user)
                bindLocation(user.location, user.defaultMeetingLocation)
                applyColors()
                user.id?.let { setContentDescriptions(it) }
            }

            private fun SearchUserItemBinding.bindText(user: UserSearchItem) = with(binding) {
                name.text = user.name
                bindTextOrHide(headline, user.headlineOrJobTitle)
                bindTextOrHide(defaultMeetingLocation, user.defaultMeetingLocation)
            }

            /**
             * Only null hides the view; an empty string still shows it, with no text.
             */
            private fun bindTextOrHide(view: TextView, text: String?) {
                view.text = text.orEmpty()
                view.visibility = if (text == null) View.GONE else View.VISIBLE
            }

            private fun SearchUserItemBinding.bindIcon(user: UserSearchItem) = with(binding) {
                ImageLoader.loadIconBinding(
                    profilePicture,
                    user.pictureUrl,
                    ImageSize.Icon40,
                    contentTextColorOpacity50,
                    contentHighContrast10BgColor
                )
            }

            private fun SearchUserItemBinding.bindLocation(location: String?, meetingLocation: String?) =
                with(binding) {
                    locationText.text = location.orEmpty()
                    // The icon depends on null alone, while the separator needs both strings
                    // non-empty: a location with a null meeting location shows the icon and hides
                    // the separator.
                    locationIcon.visibility = if (location == null) View.GONE else View.VISIBLE
                    separator.visibility =
                        if (TextUtils.isEmpty(meetingLocation) || TextUtils.isEmpty(location))
                            View.GONE
                        else
                            View.VISIBLE
                }

            private fun SearchUserItemBinding.applyColors() = with(binding) {
                // The background color is used both for the root tint and for the separator fill,
                // while the divider uses the high contrast color.
                setViewsTint(backgroundColor, root)
                separator.setBackgroundColor(backgroundColor)
                backgroundDivider.setBackgroundColor(contentHighContrast10BgColor)
                setTextViewsColor(
                    textColor,
                    name,
                    headline,
                    defaultMeetingLocation,
                    locationText
                )
            }

            private fun SearchUserItemBinding.setContentDescriptions(
                userId: Long
            ) = with(binding) {
                // The user id is a Long appended straight after each label string.
                root.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_search_click_item) + userId
                name.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_user_profile_name) + userId
                headline.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_user_headline) + userId
                locationIcon.contentDescription =
                    ResourceStrings.getString(root.context, R.string.a11y_session_user_meeting_location) + userId
            }

            private companion object {
                fun onClick(holder: GlobalSearchProfileViewHolder, v: View) {
                    val user = (v.getTag(R.id.search_user_item_tag) as? UserSearchItem) ?: return
                    holder.onUserClicked(user)
                }
            }
        }
    }

    /**
     * Compares items of either model type; DiffUtil calls areContentsTheSame only for pairs that
     * areItemsTheSame accepted, so there both sides are the same model type with equal ids.
     */
    private object SearchItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return when {
                // Items are compared by id. A user and a session are never the same
                // item, even with equal ids.
                oldItem is UserSearchItem && newItem is UserSearchItem -> oldItem.id == newItem.id
                oldItem is SessionSearchItem && newItem is SessionSearchItem -> oldItem.id == newItem.id
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // Only id and name are compared: a session whose location or time changed but whose
            // name did not counts as unchanged, and the diff does not rebind its row.
            val oldId = (oldItem as? UserSearchItem)?.id ?: (oldItem as? SessionSearchItem)?.id
            val newId = (newItem as? UserSearchItem)?.id ?: (newItem as? SessionSearchItem)?.id
            val oldName = (oldItem as? UserSearchItem)?.name ?: (oldItem as? SessionSearchItem)?.name
            val newName = (newItem as? UserSearchItem)?.name ?: (newItem as? SessionSearchItem)?.name
            return oldId == newId && oldName == newName
        }
    }
}
