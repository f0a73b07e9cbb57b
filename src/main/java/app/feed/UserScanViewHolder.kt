package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.ChatMessage
import app.ui.binding.ProfileItemBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.setTextOrHide
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.ViewStyler.setViewsBackgroundColor

/**
 * A [RecyclerView.ViewHolder] for displaying a single "scanned user" item.
 *
 * Handles:
 * - Data binding for user’s name, headline, and scan date.
 * - Showing or hiding content based on offline status.
 * - Loading the user icon via [ImageLoader].
 * - Applying theme colors via [ColorScheme].
 * - Click events, if any.
 *
 * @param binding The [ProfileItemBinding] for this item’s layout.
 * @param formatScanDate Lambda to format the scan date into a display string.
 * @param translator A string lookup function for localized text.
 * @param themeColors The app’s color scheme for background, text, etc.
 * @param onClick Called when the item is tapped. Receives the user token.
 */
class UserScanViewHolder(
    private val binding: ProfileItemBinding,
    private val formatScanDate: (Long) -> String,
    private val translator: (ScannedListTranslationKey) -> String,
    private val themeColors: ColorScheme,
    private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
        Applies theme colors to backgrounds, text, and icons.
        @return The updated binding.
     */
    private fun applyThemeColors(): ProfileItemBinding {
        binding.root.setBackgroundColor(themeColors.background)
        setTextViewsColor(themeColors.titleText, binding.userName)
        setTextViewsColor(themeColors.subtitleText, binding.userHeadline, binding.dateScanned)
        setImageViewsDrawableTint(themeColors.border, binding.arrowIcon)
        setViewsBackgroundColor(themeColors.divider, binding.divider)
        return binding
    }

    /**
        Binds data from the [ChatMessage] entity to the UI.
        Called whenever this item is attached or updated.

        @param message2 User item to bind.
        @param showArrow Whether to show the arrow icon for online items.
     */
    fun bind(message2: ChatMessage, showArrow: Boolean) {
        // Check online/offline
        val online = message2.isSynced

        // Name label
        val name = if (online) message2.thingName else translator(ScannedListTranslationKey.OfflineScansLabel)
        // Offline items show a translated label instead of the user's name, and their headline is
        // blanked.
        setTextOrHide(binding.userName, name)

        // Headline
        setTextOrHide(binding.userHeadline, if (online) message2.thingHeadline else "")

        // Date
        setTextOrHide(binding.dateScanned, formatScanDate(message2.dateScanned))

        // Arrow if clickable
        if (showArrow && online) {
            // The listener is set only when the arrow is shown for an online item. Otherwise it is
            // removed, so a reused holder never keeps an earlier item's click.
            binding.arrowIcon.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                // The lambda captures this message2, so a tap sends the token of the item bound at
                // that moment.
                onClick(message2.thingId.toString())
            }
        } else {
            binding.arrowIcon.visibility = View.GONE
            binding.root.setOnClickListener(null)
        }

        // Load icon
        ImageLoader.loadIconWithDefaults(
            imageHolder = binding.userPicture,
            url = message2.pictureUrl,
            size = ImageSize.LargeIcon,
            iconTint = themeColors.hyperlink,
            backgroundColor = themeColors.divider
        )

        // Apply theme
        applyThemeColors()
    }

    /**
     * Clears text, click handling and image content.
     */
    fun clear() {
        binding.userName.text = null
        binding.userHeadline.text = null
        binding.dateScanned.text = null
        binding.root.setOnClickListener(null)

        // Clearing the image keeps a reused view from showing the previous user's picture.
        ImageLoader.clear(binding.userPicture.icon)
    }
}
