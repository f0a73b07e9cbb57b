/*
 * Shows profile feed cards with a profile image, a title and a description. Typefaces, text
 * colors, the background color and the click listener are set once per holder in init. bind fills
 * the image and texts for each item. onBindViewHolder stores the item as a view tag under
 * ResourceIds.blockItemTag, and the click listener reads it back when the card is tapped. The
 * inner holder reads backgroundColor and placeholderColor straight from the outer adapter, but
 * receives titleColor and descriptionColor through its constructor.
 */
package app.blocks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import app.ui.binding.ProfileHomeFeedBlockBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.blocks.BlockItem
import app.res.ResourceIds
import app.ui.util.applyTypeface
import app.ui.util.layoutInflater

/**
 * RecyclerView adapter for profile home feed block items.
 * Single click on entire card item.
 */
class ProfileHomeFeedAdapter(
    private val items: List<BlockItem>,
    private val placeholderColor: Int,
    private val backgroundColor: Int,
    private val titleColor: Int,
    private val descriptionColor: Int,
    private val onBlockItemClicked: (BlockItem) -> Unit
) : RecyclerView.Adapter<ProfileHomeFeedAdapter.ProfileHomeFeedViewHolder>() {

    inner class ProfileHomeFeedViewHolder(
        val binding: ProfileHomeFeedBlockBinding,
        titleColor: Int,
        descriptionColor: Int,
        private val onBlockItemClicked: (BlockItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These settings depend only on the adapter's colors, not on any item, so they run once
         * per holder instead of on every bind.
         */
        init {
            // Set font families
            applyTypeface(App.instance.regularTypeface, binding.titleText)
            // The title uses the regular typeface and the description uses the bold one.
            applyTypeface(App.instance.boldTypeface, binding.descriptionText)

            // Set background color
            binding.backgroundView.setBackgroundColor(backgroundColor)
            // Set text colors
            binding.titleText.setTextColor(titleColor)
            binding.descriptionText.setTextColor(descriptionColor)

            // Single click on entire card
            binding.root.setOnClickListener {
                // The tag is read at click time because the holder is reused. A missing or
                // non-BlockItem tag ends the listener without a call.
                val item = it.getTag(ResourceIds.blockItemTag) as? BlockItem ?: return@setOnClickListener
                onBlockItemClicked(item)
            }
        }

        /**
         * Every field is overwritten on each bind, so no text or description from an earlier item
         * stays behind on a recycled card.
         */
        fun bind(item: BlockItem) {
            // Load profile image
            ImageLoader.loadIconWithDefaults(
                imageHolder = binding.imageView,
                url = item.profileImageUrl,
                size = ImageSize.ProfilePictureHomeFeedBlockItem,
                iconTint = backgroundColor,
                backgroundColor = placeholderColor
            )

            // Content description
            binding.imageView.root.contentDescription = "imageForProfileBlock${item.id}"

            // Set title text
            binding.titleText.text = item.title

            // Content description for title
            binding.titleText.contentDescription = "titleForProfileBlock${item.id}"

            // Set description text
            binding.descriptionText.text = item.description

            // Content description for description
            binding.descriptionText.contentDescription = "descriptionForProfileBlock${item.id}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileHomeFeedViewHolder {
        val binding = ProfileHomeFeedBlockBinding.inflate(parent.layoutInflater, parent, false)
        return ProfileHomeFeedViewHolder(binding, titleColor, descriptionColor, onBlockItemClicked)
    }

    /**
     * The item is bound first and then tagged on the root view, which is the same view the init
     * listener reads from.
     */
    override fun onBindViewHolder(holder: ProfileHomeFeedViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        // Set tag for click handling
        holder.binding.root.setTag(ResourceIds.blockItemTag, item)
    }

    override fun getItemCount(): Int = items.size
}
