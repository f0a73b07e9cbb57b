/*
 * Shows ExtensionEntity rows in a RecyclerView, each with a name, an icon and caller-chosen
 * colors. setExtensions replaces the adapter's own list and setColors stores card and accent
 * colors, and both rebind every row. onBindViewHolder fills a row and tags its root with the
 * entity. The click listener, set once per holder, reads that tag and passes the entity to
 * onTileButtonClicked. Rows with an empty icon get a 16 dp resource icon picked from the hash, and
 * rows with an icon value get a 23 dp loaded icon on an accent background.
 */
package app.more

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.container.model.ExtensionEntity
import app.res.ResourceIds
import app.ui.binding.ExtensionBinding
import app.ui.images.IconResolver
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.getLayoutInflater
import com.zenredor.App

class ExtensionAdapter(
    private val onTileButtonClicked: (ExtensionEntity) -> Unit
) : RecyclerView.Adapter<ExtensionAdapter.ExtensionViewHolder>() {

    companion object {

        /**
         * Sets width and height of the view's current layoutParams to sizeDp converted to pixels
         * and truncated to Int, so 16 dp at density 2.0 gives 32 px. It returns that same params
         * object and does not call setLayoutParams.
         */
        fun applyDpSize(view: View, sizeDp: Int): ViewGroup.LayoutParams {
            val params = view.layoutParams

            // Converts the size from dp to pixels
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                sizeDp.toFloat(),
                view.context.resources.displayMetrics
            ).toInt()
            params.width = px
            params.height = px

            return params
        }
    }

    /**
     * Both colors stay 0, which is fully transparent, until setColors is first called.
     */
    private var cardColor = 0
    private var accentColor = 0
    private val extensions: ArrayList<ExtensionEntity> = ArrayList()

    fun setColors(@ColorInt cardColor: Int, @ColorInt accentColor: Int) {
        this.cardColor = cardColor
        this.accentColor = accentColor
        this.notifyDataSetChanged()
    }

    /**
     * Items are copied into the adapter's own list, so the caller's list reference is not kept.
     */
    fun setExtensions(extensions: ArrayList<ExtensionEntity>) {
        this.extensions.clear()
        this.extensions.addAll(extensions)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ExtensionViewHolder, i: Int) {
        val extension = extensions[i]
        holder.bind(extension)
        // The tag is set on every bind, so a recycled holder's click listener resolves the entity
        // the row now shows.
        holder.binding.root.setTag(ResourceIds.extensionTag, extension)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): ExtensionViewHolder {
        val inflater = parent.getLayoutInflater()
        val binding = ExtensionBinding.inflate(inflater, parent, false)
        return ExtensionViewHolder(binding, onTileButtonClicked)
    }

    override fun getItemCount(): Int {
        return extensions.size
    }

    inner class ExtensionViewHolder(
        val binding: ExtensionBinding,
        private val onTileButtonClicked: (ExtensionEntity) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

        init {
            TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.nameText)
            // The entity is read from the tag at click time rather than captured here. A missing
            // tag or one of another type makes the safe cast yield null, and the click is ignored.
            binding.root.setOnClickListener { view ->
                (view.getTag(ResourceIds.extensionTag) as? ExtensionEntity)?.let {
                    onTileButtonClicked(it)
                }
            }
        }

        /**
         * The inner holder reads the adapter's current accentColor and cardColor each time it
         * binds.
         */
        fun bind(it: ExtensionEntity) = binding.apply {
            nameText.text = it.name

            val relativeLayout = itemCommunityIv
            // The background is cleared on each bind because holders are reused across rows.
            relativeLayout.backgroundView.setBackgroundColor(Color.TRANSPARENT)
            if (TextUtils.isEmpty(it.icon)) {
                // no icon
                applyDpSize(itemCommunityIv.root, 16)

                // getOrThrow unwraps the load result, so a failed resource load throws out of
                // bind.
                ImageLoader
                    .loadResource(
                        imageView = itemCommunityIv.imageView,
                        resId = IconResolver.resolveIcon(it.hash),
                        imageType = ImageSize.SmallIcon
                    )
                    .getOrThrow()

            } else {
                // has icon
                applyDpSize(itemCommunityIv.root, 23)

                ImageLoader
                    .loadIcon(
                        rootView = itemCommunityIv,
                        url = it.icon,
                        tint = 0,
                        backgroundColor = accentColor,
                        size = ImageSize.SmallIcon
                    )

            }

            // Colors are applied on every bind, so the full rebind after setColors restyles all
            // visible rows.
            applyColors()
        }

        private fun applyColors() = binding.apply {
            val imageViewsOnBoldBack = arrayOf(indicatorImage)

            nameText.setTextColor(accentColor)

            ViewStyler.setImageViewsDrawableTint(accentColor, *imageViewsOnBoldBack)

            cardBackground.setBackgroundColor(cardColor)
            divider.setBackgroundColor(accentColor)
        }
    }
}
