package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.lists.FeedItem
import app.lists.ListType
import app.ui.binding.OfflineScanItemBinding
import app.ui.util.applyTypeface
import app.ui.util.setTextOrHide
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.ViewStyler.setViewsBackgroundColor
import com.zenredor.App

class OfflineScanViewHolder(
    private val binding: OfflineScanItemBinding,
    private val listType: ListType,
    private val themeColors: ColorScheme,
    private val translator: (ScannedListTranslationKey) -> String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The typeface is set once at creation rather than on every bind, since the holder is reused
     * across items.
     */
    init {
        applyTypeface(
            App.instance.regularTypeface,
            binding.itemHeaderText
        )
    }
    /**
     * Binds a TitleItem to this viewholder. If isOffline is true -> "Offline Scans" string.
     */
    fun bind(item: FeedItem.Title, hasItems: Boolean): OfflineScanItemBinding {
        // Title label
        val title = when {
            // The offline flag takes priority over listType for the title.
            item.isOffline -> translator(ScannedListTranslationKey.OfflineScansTitle)
            else -> when (listType) {
                ListType.Scanned -> translator(ScannedListTranslationKey.ScanListTitle)
                ListType.ScannedYou -> translator(ScannedListTranslationKey.ScannedByListTitle)
            }
        }
        setTextOrHide(binding.itemHeaderText, title)

        // Body text
        val body = if (item.isOffline) {
            // Only offline items get body text, and hasItems selects the syncing wording. Other
            // items pass an empty string.
            translator(if (hasItems) ScannedListTranslationKey.OfflineScansSyncingBody else ScannedListTranslationKey.OfflineScansBody)
        } else {
            ""
        }
        setTextOrHide(binding.itemBodyText, body)

        // Theming
        // A band in the list's border colour with the list's title and subtitle colours on it (the
        // text took the border colour on a band of the subtitle colour: grey on grey).
        setViewsBackgroundColor(themeColors.border, binding.root)
        setTextViewsColor(themeColors.titleText, binding.itemHeaderText)
        setTextViewsColor(themeColors.subtitleText, binding.itemBodyText)
        return binding
    }

    /**
     * Clears the header and body text.
     */
    fun clear() {
        binding.itemHeaderText.text = null
        binding.itemBodyText.text = null
    }
}
