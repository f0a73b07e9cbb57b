/*
 * Shows profile cards, each with a profile image and a title that appears only for items of type
 * "company_image_and_description". The card color, title typeface, title color and click listener
 * are fixed once per holder in init. bind loads the image and decides, per item, whether the title
 * shows. onBindViewHolder then tags the root view with the item, and the click listener reads that
 * tag to hand the bound item to onBlockItemClicked.
 */
package app.blocks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import app.ui.binding.ProfileBlockBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.blocks.BlockItem
import app.res.ResourceIds
import app.ui.util.applyTypeface
import app.ui.util.layoutInflater
import app.ui.util.setTextOrHide

/**
 * RecyclerView adapter for profile blocks with image and title.
 * Single click on entire card item.
 */
class ProfileBlockAdapter(
    private val items: List<BlockItem>,
    private val cardColor: Int,
    private val titleColor: Int,
    private val placeholderColor: Int,
    private val onBlockItemClicked: (BlockItem) -> Unit
) : RecyclerView.Adapter<ProfileBlockAdapter.ProfileBlockViewHolder>() {

    /**
     * cardColor is kept as a field because bind passes it to the image loader. placeholderColor is
     * read directly from the outer adapter, which this inner class can reach.
     */
    inner class ProfileBlockViewHolder(
        val binding: ProfileBlockBinding,
        private val cardColor: Int,
        titleColor: Int,
        private val onBlockItemClicked: (BlockItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Card color, title typeface and title color
            binding.root.setCardBackgroundColor(cardColor)
            applyTypeface(App.instance.regularTypeface, binding.textTitle)
            binding.textTitle.setTextColor(titleColor)

            // Single click on entire card
            binding.root.setOnClickListener {
                // The item is read from the tag at click time because the holder is reused. A view
                // with no BlockItem tag is ignored.
                val item = it.getTag(ResourceIds.blockItemTag) as? BlockItem ?: return@setOnClickListener
                onBlockItemClicked(item)
            }
        }

        fun bind(item: BlockItem) {
            // Content description
            binding.iconImage.contentDescription = "imageForProfileBlock${item.id}"

            // Load profile image
            ImageLoader.loadImage(
                imageView = binding.iconImage,
                url = item.profileImageUrl,
                size = ImageSize.ProfilePicture,
                placeholderTint = placeholderColor,
                backgroundView = binding.iconImage,
                backgroundColor = cardColor
            )

            // Show/hide and populate title based on block type
            when {
                // The content description is set only in this branch, since it is the only one
                // that can show the title text.
                BlockTypeChecks.isCompanyImageAndDescription(item) -> {
                    binding.textTitle.contentDescription = "titleForProfileBlock${item.id}"
                    binding.textTitle.setTextOrHide(item.title)
                }
                // Both remaining branches set GONE explicitly so that a recycled card that earlier
                // showed a title hides it for this item.
                BlockTypeChecks.isCompanyImageOnly(item) -> {
                    binding.textTitle.visibility = View.GONE
                }
                else -> {
                    // Fallback: hide if unknown
                    binding.textTitle.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileBlockViewHolder {
        val binding = ProfileBlockBinding.inflate(parent.layoutInflater, parent, false)
        return ProfileBlockViewHolder(binding, cardColor, titleColor, onBlockItemClicked)
    }

    /**
     * The tag is set after bind and matches items[position], so a click on this card reports the
     * item now shown.
     */
    override fun onBindViewHolder(holder: ProfileBlockViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        
        // Set tag for click handling
        holder.binding.root.setTag(ResourceIds.blockItemTag, item)
    }

    override fun getItemCount(): Int = items.size
}
