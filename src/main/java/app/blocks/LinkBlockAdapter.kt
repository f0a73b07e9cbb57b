/*
 * Turns a list of BlockItem values into CardItemBinding cards that show either a large image with
 * a gradient and a title, or a small tinted icon with a title. Colors, typefaces and the click
 * listener are set once per holder in init. bind picks the layout for each item with
 * ImageOnlyBlockChecks.isImageOnly. onBindViewHolder binds the item and then stores it as a view
 * tag under ResourceIds.blockItemTag. The click listener reads that tag back, so a reused holder
 * reports the item it was last bound to.
 */
package app.blocks

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import app.ui.binding.CardItemBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.blocks.BlockItem
import app.res.ResourceIds
import app.ui.util.applyTypeface
import app.ui.util.layoutInflater
import app.ui.util.setGradientBackground as setGradientBackgroundOrDefault

/**
 * RecyclerView adapter for link block items with an image or an icon and a title.
 * Single click on entire card item.
 */
class LinkBlockAdapter(
    private val items: List<BlockItem>,
    private val cardColor: Int,
    private val iconColor: Int,
    private val titleColor: Int,
    private val onBlockItemClicked: (BlockItem) -> Unit
) : RecyclerView.Adapter<LinkBlockAdapter.LinkBlockViewHolder>() {

    /**
     * cardColor and iconColor are kept as fields because bind needs them for every item.
     * titleColor is used only in init, so it stays a plain constructor parameter.
     */
    inner class LinkBlockViewHolder(
        val binding: CardItemBinding,
        private val cardColor: Int,
        private val iconColor: Int,
        titleColor: Int,
        private val onBlockItemClicked: (BlockItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set background color
            binding.root.setCardBackgroundColor(cardColor)

            // Set font families
            applyTypeface(App.instance.regularTypeface, binding.subtitleText)
            applyTypeface(App.instance.regularTypeface, binding.titleText)

            // Set text color
            binding.subtitleText.setTextColor(titleColor)
            binding.titleText.setTextColor(titleColor)

            // Single click on entire card
            binding.root.setOnClickListener {
                // The item is read from the tag at click time instead of being captured, because
                // the holder is reused for other positions. A click on a view with no BlockItem
                // tag does nothing.
                val item = it.getTag(ResourceIds.blockItemTag) as? BlockItem ?: return@setOnClickListener
                onBlockItemClicked(item)
            }
        }

        fun bind(item: BlockItem) {
            // Image-only items show detailLayout and hide contentLayout, and every other item does
            // the reverse. Both branches set both visibilities, so a recycled card never keeps the
            // other layout visible.
            if (ImageOnlyBlockChecks.isImageOnly(item)) {
                binding.detailLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE

                binding.footerBinding.imageGradient.visibility = View.VISIBLE
                // The gradient runs from color 0 (fully transparent) to the card color with alpha
                // 177 of 255, which is about 69% opaque.
                binding.footerBinding.imageGradient.setGradientBackgroundOrDefault(
                    0, ColorUtils.setAlphaComponent(cardColor, 177)
                )

                // Load image
                ImageLoader.loadIconWithDefaults(
                    imageHolder = binding.footerBinding,
                    url = item.imageUrl,
                    iconTint = iconColor,
                    backgroundColor = cardColor
                )

                // Content description
                binding.footerBinding.root.contentDescription = "imageForLink${item.id}"

                // Set title text
                binding.subtitleText.text = item.linkTitle

                // Content description for title
                binding.subtitleText.contentDescription = "titleForLink${item.id}"
            } else {
                // Only the icon branch clears the header background. The image branch loads into
                // footerBinding instead.
                binding.headerBinding.backgroundView.setBackgroundColor(Color.TRANSPARENT)

                binding.detailLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                // Load icon image
                ImageLoader.loadIconWithDefaults(
                    imageHolder = binding.headerBinding,
                    url = item.iconUrl,
                    size = ImageSize.MediumIcon,
                    iconTint = iconColor,
                    backgroundColor = cardColor
                )

                // Content description
                binding.headerBinding.root.contentDescription = "imageForLink${item.id}"

                // Set color filter
                binding.headerBinding.imageView.setColorFilter(iconColor)

                // Set title text
                binding.titleText.text = item.linkTitle

                // Content description for title
                binding.titleText.contentDescription = "titleForLink${item.id}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkBlockViewHolder {
        val binding = CardItemBinding.inflate(parent.layoutInflater, parent, false)
        return LinkBlockViewHolder(binding, cardColor, iconColor, titleColor, onBlockItemClicked)
    }

    /**
     * The tag is set to the same items[position] that was just bound, which keeps clicks matched
     * to what is on screen.
     */
    override fun onBindViewHolder(holder: LinkBlockViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        // Set tag for click handling
        holder.binding.root.setTag(ResourceIds.blockItemTag, item)
    }

    /**
     * The count comes straight from the list passed in at construction. The adapter has no way to
     * replace that list.
     */
    override fun getItemCount(): Int = items.size

    companion object
}
