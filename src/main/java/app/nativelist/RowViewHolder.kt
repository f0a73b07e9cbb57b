/*
 * Defines the RecyclerView row holders for the native list: a banner ad row that reuses an ad
 * view's item view, a header row and a user profile row. Header and Profile set their typefaces
 * once in init; their bind methods run on each reuse and set text, visibility, accessibility
 * descriptions and colours from the colour values passed in at construction. A profile row gets
 * its click target from a NativeListUser stored as a tag on its root view, not from the last bind
 * call.
 */
package app.nativelist

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import translations.Translation
import com.zenredor.R
import app.ads.AdView
import app.ui.binding.HeaderBinding2
import app.ui.binding.ProfileBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.tintBackgroundDrawable
import app.ui.util.tintStartDrawable
import at.intros.api.models.NativeListModel.NativeListUser
import com.zenredor.App

/**
 * ViewHolder class for the rows in the native list: headers, profiles and ads
 */
sealed class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * AdViewHolder for the Banner ad
     */
    data class BannerAdd(private val adViewHolder: AdView) :
        RowViewHolder(adViewHolder.itemView)

    /**
     * Header row showing a title
     */
    data class Header(private val binding: HeaderBinding2,
                      private val backgroundColor: Int,
                      private val textColor: Int) : RowViewHolder(binding.root) {

        companion object {
            const val DEFAULT_SPACING = 8
        }

        /**
         * This runs once per holder, not per bind, so a recycled header keeps the regular typeface
         * without reapplying it.
         */
        init {
            TypefaceApplier
                    .applyTypeface(App.instance.regularTypeface,
                                   binding.itemHeaderTextTv)
        }

        fun bindTitle(title: String) = binding.apply {
            // The title is appended straight after the localized prefix with no separator, so a
            // blank title leaves only the prefix as the description.
            root.contentDescription = ContextCompat.getString(
                root.context,
                R.string.header_description) + title

            // A blank title such as "  " shows the literal "None", while the content description
            // above still uses the raw title.
            itemHeaderTextTv.text =
                    if (title.isNotBlank()) title else "None"

            // Colours are set on every bind, so a reused row always carries this holder's colours
            // rather than older ones.
            itemHeaderTextTv.tintBackgroundDrawable(backgroundColor)
            itemHeaderTextTv.setTextColor(textColor)
        }
    }

    /**
     * Main item view for the profile of a user in the list of native users
     */
    data class Profile(val binding: ProfileBinding, private val backgroundColor: Int,
                       private val textColor: Int, private val backgroundHighContrast10Color: Int,
                       private val textIconOpacity50Color: Int,
                       private val translation: Translation?,
                       private val isExhibitorLayout: Boolean,
                       private val shouldShowProfileIcon: Boolean,
                       private val onItemClicked: (NativeListUser) -> Unit)
        : RowViewHolder(binding.root) {

        init {
            TypefaceApplier
                .applyTypeface(
                    App.instance.regularTypeface,
                    binding.featuredBadge,
                    binding.nameText)
            TypefaceApplier
                .applyTypeface(
                    App.instance.boldTypeface,
                    binding.locationText)
            // A null translation leaves the badge with null text; the badge's visibility is
            // decided later, in bind.
            binding.featuredBadge.text = translation?.promotedThingLabel
            // The listener is set only once, so it reads the user from the view tag at click time.
            // If the tag is missing or is not a NativeListUser, the safe cast yields null and the
            // click does nothing.
            binding.root.setOnClickListener { view ->
                (view.getTag(R.id.native_list_user_tag) as? NativeListUser)?.let { user ->
                    onItemClicked(user)
                }
            }
        }

        /**
         * Updates the ContentDescription of many of the important components of the view.
         */
        private fun bindContentDescriptions(user: NativeListUser) = binding.apply {
            // Each description is a localized prefix followed directly by the user id, so a user
            // with id 42 gets the prefix plus "42", and each sub-view can be told apart per row.
            root.contentDescription = ContextCompat.getString(
                root.context,
                R.string.profile_description) + user.id

            profileIcon.icon.contentDescription = ContextCompat.getString(
                root.context,
                R.string.icon_description) + user.id

            profileIcon.iconContainer.contentDescription = ContextCompat.getString(
                root.context,
                R.string.icon_badge_description) + user.id

            nameText.contentDescription = ContextCompat.getString(
                root.context,
                R.string.name_description) + user.id

            featuredBadge.contentDescription = ContextCompat.getString(
                root.context,
                R.string.featured_badge_description) + user.id

            locationText.contentDescription = ContextCompat.getString(
                root.context,
                R.string.location_description) + user.id

            headlineText.contentDescription = ContextCompat.getString(
                root.context,
                R.string.headline_description) + user.id

            image.contentDescription = ContextCompat.getString(
                root.context,
                R.string.image_description) + user.id
        }

        /**
         * Updates [ProfileBinding.separator],
         * [ProfileBinding.image],
         * [ProfileBinding.nameText],
         * [ProfileBinding.featuredBadge],
         * [ProfileBinding.locationText],
         * [ProfileBinding.headlineText],
         * Each of these elements have their respected background and text colors updated
         */
        private fun applyColors() = binding.apply {
            root.setBackgroundColor(backgroundColor)

            // Each group of views gets its own colour role: the separator uses the high-contrast
            // background colour, and the image and text views use the text colour.
            val backgroundViews = arrayOf(
                separator)

            val imageViews = arrayOf(
                image)

            val primaryTextViews = arrayOf(
                nameText,
                featuredBadge,
                locationText,
                headlineText)

            ViewStyler.setTextViewsColor(textColor, *primaryTextViews)
            ViewStyler.setImageViewsDrawableTint(textColor, *imageViews)

            // The badge's start drawable is tinted on its own, because setting the text colour
            // does not affect drawables.
            featuredBadge.tintStartDrawable(textColor)

            ViewStyler.setViewsBackgroundColor(backgroundHighContrast10Color, *backgroundViews)
        }

        /**
         * Binds the current item [user] to the views; [hideSeparator] hides the separator line
         */
        fun bind(user: NativeListUser, hideSeparator: Boolean) = binding.apply {
            // Every field is reassigned on each bind, because a recycled holder still holds the
            // previous user's text and visibility.
            bindContentDescriptions(user)

            featuredBadge.visibility = if (user.isPromoted) View.VISIBLE else View.GONE

            nameText.text = user.name
            // Name and headline are hidden when null or blank, so an empty value never leaves a
            // gap in the row.
            nameText.visibility = if (user.name.isNullOrBlank()) View.GONE else View.VISIBLE

            locationText.text = user.defaultMeetingLocation
            // The location row depends only on the layout flag. With the exhibitor layout it stays
            // visible even when the meeting location is null.
            locationText.visibility = if (isExhibitorLayout) View.VISIBLE else View.GONE

            headlineText.text = user.headline
            headlineText.visibility = if (user.headline.isNullOrBlank()) View.GONE else View.VISIBLE

            profileIcon.root.visibility = if (shouldShowProfileIcon) View.VISIBLE else View.GONE

            separator.visibility = if (hideSeparator) View.GONE else View.VISIBLE

            // The icon is loaded for every user even when the profile icon container is hidden.
            ImageLoader
                    .loadIconBinding(profileIcon,
                                     user.pictureUrl,
                                     ImageSize.LargeIcon,
                                     textIconOpacity50Color, backgroundHighContrast10Color)
            // Colours are applied last, after text and visibility have been set for this user.
            applyColors()
        }
    }
}
