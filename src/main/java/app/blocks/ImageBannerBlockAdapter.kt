package app.blocks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import app.ui.binding.ImageBannerBlockBinding
import app.ui.images.ImageLoader
import app.blocks.BlockItem
import app.res.Dimens
import app.res.ResourceIds
import app.ui.util.applyTypeface
import app.ui.util.layoutInflater
import app.ui.util.ViewStyler.setImageViewsDrawableTint as setDrawableTints
import kotlin.math.roundToInt

/**
 * RecyclerView adapter for image banner block items with a description.
 * Single click on entire card item.
 */
class ImageBannerBlockAdapter(
    private val items: List<BlockItem>,
    private val placeholderColor: Int,
    private val titleColor: Int,
    private val descriptionColor: Int,
    private val onBlockItemClicked: (BlockItem) -> Unit
) : RecyclerView.Adapter<ImageBannerBlockAdapter.ImageBannerViewHolder>() {

    /**
     * Inner so bind can read the adapter's placeholderColor.
     */
    inner class ImageBannerViewHolder(
        val binding: ImageBannerBlockBinding,
        titleColor: Int,
        descriptionColor: Int,
        private val onBlockItemClicked: (BlockItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder: descriptionText takes titleColor and the image tint takes
         * descriptionColor.
         */
        init {
            // Set font family
            applyTypeface(App.instance.regularTypeface, binding.descriptionText)
            // Set text color
            binding.descriptionText.setTextColor(titleColor)

            // Set color filter for image overlay
            setDrawableTints(descriptionColor, binding.imageView)

            // Single click on entire card
            binding.root.setOnClickListener {
                // Read at click time so a recycled holder reports its current item; untagged
                // clicks are ignored.
                val item = it.getTag(ResourceIds.blockItemTag) as? BlockItem ?: return@setOnClickListener
                onBlockItemClicked(item)
            }
        }

        /**
         * The image is requested at a fixed 185x208, independent of the width set on the view.
         */
        fun bind(item: BlockItem) {
            // Scale the image width by the banner's 185:208 aspect ratio
            val imageHolder = binding.imageContainer.imageView

            // getDimensionPixelSize returns whole pixels; the scaled width below is rounded again.
            val containerWidth = imageHolder.context.resources.getDimensionPixelSize(Dimens.imageBannerWidth)

            // 0.8894230769230769 is 185/208: a 208 px dimension gives 185 px, a 100 px one gives
            // 89 (88.94 rounded).
            imageHolder.layoutParams.width = (containerWidth * 0.8894230769230769).roundToInt()

            // Load background image with the banner dimensions
            ImageLoader.loadIconWithDefaults(
                imageHolder = binding.imageContainer,
                url = item.imageUrl,
                backgroundColor = placeholderColor,
                widthOverride = 185.0.roundToInt(),
                heightOverride = 208.0.roundToInt()
            )

            // Content description
            binding.imageContainer.imageView.contentDescription = "imageForBannerItem${item.id}"

            // Set description text
            binding.descriptionText.text = item.description

            // Content description for description text
            binding.descriptionText.contentDescription = "descriptionForBannerItem${item.id}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
        val binding = ImageBannerBlockBinding.inflate(parent.layoutInflater, parent, false)
        return ImageBannerViewHolder(binding, titleColor, descriptionColor, onBlockItemClicked)
    }

    override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) {
        val item = items[position]
        // The tag is set after bind; the click listener reads it.
        holder.bind(item)

        // Set tag for click handling
        holder.binding.root.setTag(ResourceIds.blockItemTag, item)
    }

    override fun getItemCount(): Int = items.size

    companion object
}
