package app.blocks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import app.ui.binding.ImageItemBinding
import app.ui.images.ImageLoader
import app.blocks.BlockItem
import app.res.Dimens
import app.res.ResourceIds
import app.ui.util.applyTypeface
import app.ui.util.layoutInflater
import app.ui.util.ViewStyler.setImageViewsDrawableTint as setDrawableTints
import kotlin.math.roundToInt

/**
 * RecyclerView adapter for banner block items with image, title and subtitle.
 * Single click on entire card item.
 */
class BannerBlockAdapter(
    private val items: List<BlockItem>,
    private val placeholderColor: Int,
    private val descriptionColor: Int,
    private val titleColor: Int,
    private val onBlockItemClicked: (BlockItem) -> Unit
) : RecyclerView.Adapter<BannerBlockAdapter.BannerBlockViewHolder>() {

    /**
     * Inner so bind can read the adapter's placeholderColor.
     */
    inner class BannerBlockViewHolder(
        val binding: ImageItemBinding,
        descriptionColor: Int,
        titleColor: Int,
        private val onBlockItemClicked: (BlockItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder: the subtitle takes descriptionColor, the title and image tint take
         * titleColor.
         */
        init {
            // Set font families
            applyTypeface(App.instance.boldTypeface, binding.titleText, binding.subtitleText)

            // Set text colors
            binding.subtitleText.setTextColor(descriptionColor)
            binding.titleText.setTextColor(titleColor)

            // Set color filter for image overlay
            setDrawableTints(titleColor, binding.imageView)

            // Single click on entire card
            binding.root.setOnClickListener {
                // Read at click time, so a recycled holder reports the item bound last; untagged
                // clicks are ignored.
                val item = it.getTag(ResourceIds.blockItemTag) as? BlockItem ?: return@setOnClickListener
                onBlockItemClicked(item)
            }
        }

        /**
         * The image is requested at a fixed 375x187, independent of the width set on the view.
         */
        fun bind(item: BlockItem) {
            // Scale the image width by the banner's 375:187 aspect ratio
            val imageHolder = binding.imageContainer.imageView
            // getDimensionPixelSize returns whole pixels, so the product below starts from a
            // rounded value.
            val containerWidth = imageHolder.context.resources.getDimensionPixelSize(Dimens.bannerImageWidth)

            // 2.0053475935828877 is 375/187: a 187 px dimension gives 375 px, a 100 px one gives
            // 201 (200.53 rounded).
            imageHolder.layoutParams.width = (containerWidth * 2.0053475935828877).roundToInt()

            // Load background image with the banner dimensions
            ImageLoader.loadIconWithDefaults(
                imageHolder = binding.imageContainer,
                url = item.imageUrl,
                backgroundColor = placeholderColor,
                widthOverride = 375.0.roundToInt(),
                heightOverride = 187.0.roundToInt()
            )

            // Content description
            binding.imageContainer.imageView.contentDescription = "imageForBannerItem${item.id}"

            // Set subtitle (description)
            binding.subtitleText.text = item.subtitle

            // Content description for subtitle
            binding.subtitleText.contentDescription = "descriptionForBannerItem${item.id}"

            // Set title (heading)
            binding.titleText.text = item.heading
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerBlockViewHolder {
        val binding = ImageItemBinding.inflate(parent.layoutInflater, parent, false)
        return BannerBlockViewHolder(binding, descriptionColor, titleColor, onBlockItemClicked)
    }

    override fun onBindViewHolder(holder: BannerBlockViewHolder, position: Int) {
        val item = items[position]
        // The tag is set after bind; the click listener reads it.
        holder.bind(item)

        // Set tag for click handling
        holder.binding.root.setTag(ResourceIds.blockItemTag, item)
    }

    override fun getItemCount(): Int = items.size

    companion object
}
