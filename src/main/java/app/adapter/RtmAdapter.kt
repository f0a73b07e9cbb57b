/*
 * Builds one list from a List<Any> in which LinkRtm elements become link rows and String elements
 * become header rows. getItemViewType maps them to 0 and 1, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder copies the adapter's current colours into the holder before
 * binding, so setColors affects existing holders. Link rows are tagged with their LinkRtm, and the
 * click handler reads that tag back to call onItemClicked with the link and its title.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.LinearItemBinding
import app.ui.binding.ThingRtmHeaderBinding
import app.ui.util.ColorMath
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.setTextOrHide
import at.intros.api.models.LinkRtm
import com.zenredor.App

class RtmAdapter(
    private val rtmList: List<Any>,
    private val onItemClicked: (LinkRtm, String?) -> Unit
) : RecyclerView.Adapter<RtmAdapter.RtmViewHolder>() {

    /**
     * Both colours stay 0 until setColors is called.
     */
    private var backgroundColor: Int = 0
    private var textColor: Int = 0

    companion object {}

    /**
     * Elements of any other type get type 0 and an item holder, but onBindViewHolder binds that
     * holder only for a LinkRtm.
     */
    override fun getItemViewType(position: Int): Int = when (rtmList[position]) {
        is LinkRtm -> 0
        is String -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RtmViewHolder {
        return if (viewType == 0) {
            val binding = LinearItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Colours are copied into each holder when it is created; a holder made before
            // setColors gets the current ones handed on at each bind.
            ThingRtmViewHolderItem(binding, backgroundColor, textColor, onItemClicked)
        } else {
            val binding = ThingRtmHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ThingRtmViewHolderHeader(binding, backgroundColor, textColor)
        }
    }

    override fun getItemCount(): Int = rtmList.size

    override fun onBindViewHolder(holder: RtmViewHolder, position: Int) {
        // RtmViewHolder is sealed, so these two branches cover every holder the adapter makes.
        when (holder) {
            is ThingRtmViewHolderItem -> {
                val rtm = rtmList[position]
                if (rtm is LinkRtm) {
                    holder.backgroundColor = backgroundColor
                    holder.textColor = textColor
                    holder.bind(rtm)
                    // handleClick reads this tag, so it must be set on every bind of a recycled
                    // holder.
                    holder.binding.root.setTag(ResourceIds.rtmTag, rtm)
                }
            }
            is ThingRtmViewHolderHeader -> {
                val text = rtmList[position]
                if (text is String) {
                    holder.backgroundColor = backgroundColor
                    holder.textColor = textColor
                    holder.bindText(text)
                }
            }
        }
    }

    /**
     * Only stores the values; notifyDataSetChanged makes each row rebind, and each bind copies the
     * values into its holder.
     */
    fun setColors(backgroundColor: Int, textColor: Int) {
        this.textColor = textColor
        this.backgroundColor = backgroundColor
        notifyDataSetChanged()
    }

    sealed class RtmViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Colours are var so onBindViewHolder can overwrite them on recycled holders.
     */
    data class ThingRtmViewHolderItem(
        val binding: LinearItemBinding,
        var backgroundColor: Int,
        var textColor: Int,
        private val onItemClicked: (LinkRtm, String?) -> Unit
    ) : RtmViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleClick(it) }
            // Typefaces are applied once at creation, bold for subtitleText and regular for
            // titleText.
            TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.subtitleText)
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.titleText)
        }

        private fun handleClick(view: View) {
            val tag = view.getTag(ResourceIds.rtmTag)
            val rtm = tag as? LinkRtm
            if (rtm != null) {
                // The title goes to the callback as its second argument and may be null.
                onItemClicked.invoke(rtm, rtm.title)
            }
        }

        fun bind(rtm: LinkRtm): LinearItemBinding {
            // subtitleText shows the title, or the url when the title is null; titleText shows the
            // description through setTextOrHide.
            binding.subtitleText.text = rtm.title ?: rtm.url
            binding.titleText.setTextOrHide(rtm.description)

            // The container is tinted with the background colour after ColorMath.withAlpha with
            // factor 0.1f, while text and icon use textColor directly.
            val bgColor = ColorMath.withAlpha(backgroundColor, 0.1f)
            ViewStyler.setViewsTint(bgColor, binding.container)
            ViewStyler.setTextViewsColor(textColor, binding.subtitleText, binding.titleText)
            ViewStyler.setImageViewsDrawableTint(textColor, binding.iconImage)

            return binding
        }
    }

    data class ThingRtmViewHolderHeader(
        private val binding: ThingRtmHeaderBinding,
        var backgroundColor: Int,
        var textColor: Int
    ) : RtmViewHolder(binding.root) {

        init {
            TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.headerText)
        }

        /**
         * Header rows use both colours as given, with no alpha change.
         */
        fun bindText(text: String) {
            binding.headerText.text = text
            binding.headerText.setTextColor(textColor)
            binding.headerText.setBackgroundColor(backgroundColor)
        }
    }
}
