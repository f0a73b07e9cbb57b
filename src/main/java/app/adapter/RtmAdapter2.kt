/*
 * Shows a list of Rtm entries as label and value rows, all colored with one linkColor. A value
 * that is non-blank and for which isWebsite() is true becomes a custom clickable span that calls
 * onItemClicked with a null card id. Any other value uses a TextView with auto-linking.
 * setLinkColor stores the color and rebinds every row, and each bind applies it again.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.Rtm
import app.ui.binding.RtmBinding
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.setUnderline

class RtmAdapter2(
    private val cardId: Long?,
    private val rtmList: List<Rtm>,
    private val onItemClicked: (Rtm, cardId: Long?) -> Unit
) : RecyclerView.Adapter<RtmAdapter2.RtmViewHolder>() {

    /**
     * Stays 0, a fully transparent color, until setLinkColor is called.
     */
    private var linkColor: Int = 0

    /**
     * Inner, so it reads the adapter's linkColor and cardId at bind time.
     */
    inner class RtmViewHolder(binding: RtmBinding, private val onItemClicked: (Rtm, cardId: Long?) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The label and value colors are set when the holder is created and again on every bind,
         * using linkColor at that moment.
         */
        private val binding: RtmBinding =  binding
            .also { binding ->
                setTextViewsColor(linkColor, binding.label, binding.itemRtmValueTv)
            }

        /**
         * The auto-link mask is set before the text because TextView links the text when it is
         * assigned. It is restored here because the link path sets it to 0 on the same, possibly
         * recycled, view.
         */
        private fun bindPlainValue(rtm: Rtm): TextView =
            binding.itemRtmValueTv.apply {
                autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                setLinkTextColor(linkColor)
                text = rtm.value
            }

        /**
         * Both spans cover the whole string from 0 to link.length. The empty updateDrawState skips
         * ClickableSpan's default coloring and underline, so the ForegroundColorSpan supplies the
         * color.
         */
        private fun bindLinkValue(link: String, rtm: Rtm): RtmBinding {
            val spannableString = SpannableStringBuilder(link)
            val colorSpan = ForegroundColorSpan(linkColor)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    this@RtmViewHolder.onItemClicked(rtm, null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // removes underline from clickable span
                }
            }
            spannableString.setSpan(colorSpan, 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(clickableSpan, 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.itemRtmValueTv.apply {
                // A mask of 0 keeps auto-linking from running on this spanned text.
                autoLinkMask = 0
                text = spannableString
                // Overwrites the label-based description set in bind. A null cardId is appended as
                // the text "null".
                contentDescription = "swipeCardRtmValue" + spannableString + cardId
                setUnderline()
                // LinkMovementMethod is what delivers taps to the ClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
            }

            return this@RtmViewHolder.binding
        }

        /**
         * The value branch is chosen per bind, so a recycled row can switch between the link and
         * plain paths.
         */
        fun bind(rtm: Rtm): RtmBinding = with(binding) {
            label.text = rtm.label
            setTextViewsColor(linkColor, label, itemRtmValueTv)
            itemRtmValueTv.apply {
                // This description stays on the value view only on the plain path; bindLinkValue
                // replaces it.
                contentDescription = "swipeCardRtmLabel" + rtm.label + cardId
                rtm.value
                    ?.takeIf { it.isNotBlank() && rtm.isWebsite() }
                    ?.let { link ->
                        bindLinkValue(link, rtm)
                    }
                    ?: run {
                        bindPlainValue(rtm)
                    }
            }
            this
        }
    }

    /**
     * Rebinds every row. Each bind applies the current color to the label and value.
     */
    fun setLinkColor(color: Int) {
        linkColor = color
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RtmViewHolder {
        val binding = RtmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RtmViewHolder(binding, onItemClicked)
    }


    override fun onBindViewHolder(holder: RtmViewHolder, position: Int) {
        // The position indexes rtmList directly, in step with getItemCount.
        rtmList[position]?.let { rtm ->
            holder.bind(rtm)
        }
    }

    override fun getItemCount(): Int {
        return rtmList.size
    }
}
