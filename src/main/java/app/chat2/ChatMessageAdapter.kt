/*
 * Displays chat messages in a RecyclerView, putting each one on the right or the left depending on
 * whether isMyMessage accepts its sender id. The adapter owns the message list and the four
 * colours, and setMessages, addMessage and setColors each change that state and then redraw every
 * row. onBindViewHolder works out whether a message ends a run from one sender and passes that to
 * bind. It also stores the message as a view tag, which the holder's long-click listener reads
 * back.
 */
package app.chat2

import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.ChatMessageBinding
import app.ui.util.TypefaceApplier
import app.ui.util.getLayoutInflater
import app.ui.util.tintBackgroundWithNullableColor
import app.ui.util.toHtmlSpanned
import app.ui.util.toPx
import at.intros.api.models.ChatMessage
import com.zenredor.App

internal class ChatMessageAdapter(
    private val onChatItemLongClicked: (ChatMessage) -> Unit,
    private val isMyMessage: (Long) -> Boolean,
) : RecyclerView.Adapter<ChatMessageAdapter.ChatMessageViewHolder>() {

    /**
     * addAll copies the elements into this list, so the adapter never keeps the caller's list
     * object.
     */
    private val messages = ArrayList<ChatMessage>()
    /**
     * The colours stay 0 until setColors is called; because its notifyDataSetChanged rebinds every
     * row, rows bound earlier pick up the new colours.
     */
    private var leftBackgroundColor: Int = 0
    private var leftTextColor: Int = 0
    private var rightBackgroundColor: Int = 0
    private var rightTextColor: Int = 0

    /**
     * Appends one message, redraws all rows, and then hands the new last index to the caller so it
     * can scroll; with 5 messages before the call, the caller receives 5.
     */
    fun addMessage(messages: ChatMessage, scrollToPosition: (Int) -> Unit) {
        this.messages.add(messages)
        notifyDataSetChanged()
        scrollToPosition(this.messages.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessageViewHolder {
        val binding =
            ChatMessageBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ChatMessageViewHolder(binding, onChatItemLongClicked, isMyMessage)
    }

    fun setColors(leftBackgroundColor: Int, leftTextColor: Int, rightBackgroundColor: Int, rightTextColor: Int) {
        this.leftBackgroundColor = leftBackgroundColor
        this.leftTextColor = leftTextColor
        this.rightBackgroundColor = rightBackgroundColor
        this.rightTextColor = rightTextColor
        notifyDataSetChanged()
    }

    fun setMessages(messages: List<ChatMessage>) {
        this.messages.clear()
        this.messages.addAll(messages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    /**
     * With senders 1, 1, 2, position 0 gets false because the next sender matches, position 1 gets
     * true because the next sender differs, and position 2 gets true because it is the last.
     */
    override fun onBindViewHolder(holder: ChatMessageViewHolder, position: Int) {
        val message = messages[position]
        // A message is the last of its run when it is the final one or the next one comes from another sender
        holder.bind(
            message,
            position >= messages.size - 1 || position < messages.size - 1
                    && message.senderId != messages[position + 1].senderId
        )
        // The long-click listener is set up only once in init, so this tag is how it finds the
        // message now bound to this reused row.
        holder.binding.root.setTag(ResourceIds.chatMessageTag, message)
    }

    inner class ChatMessageViewHolder(
        val binding: ChatMessageBinding,
        private val onChatItemLongClicked: (ChatMessage) -> Unit,
        private val isMyMessage: (Long) -> Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            TypefaceApplier.applyTypeface(
                App.instance.regularTypeface,
                binding.leftMessageText,
                binding.rightMessageText
            )
            binding.root.setOnLongClickListener { view ->
                val item = view.getTag(ResourceIds.chatMessageTag) as? ChatMessage
                // Returning false leaves the long click unconsumed when the row has no message
                // tag.
                if (item == null) {
                    false
                } else {
                    onChatItemLongClicked(item)
                    true
                }

            }
        }


        /**
         * Bottom padding is 16 after the last message of a run and 4 between messages of the same
         * run, converted by toPx.
         */
        private fun applyPadding(isUserLast: Boolean) {
            binding.root.setPadding(0, 0, 0, ((if (isUserLast) 16 else 4).toPx().toInt()))
        }

        /**
         * Holders are reused for either side, so both containers get their visibility set on every
         * bind; the binding is returned.
         */
        fun bind(item: ChatMessage, isUserLast: Boolean): ChatMessageBinding {
            val binding = this.binding
            val htmlMessage = item.message.toHtmlSpanned()
            if (isMyMessage(item.senderId)) {
                binding.rightMessageContainer.visibility = View.VISIBLE
                binding.leftMessageContainer.visibility = View.GONE
                binding.rightMessageText.text = htmlMessage
                binding.rightMessageText.setTextColor(rightTextColor)
                Linkify.addLinks(binding.rightMessageText, Linkify.WEB_URLS)
                binding.rightMessageText.setLinkTextColor(rightTextColor)
            } else {
                binding.rightMessageContainer.visibility = View.GONE
                binding.leftMessageContainer.visibility = View.VISIBLE
                binding.leftMessageText.text = htmlMessage
                binding.leftMessageText.setTextColor(leftTextColor)
                Linkify.addLinks(binding.leftMessageText, Linkify.WEB_URLS)
                binding.leftMessageText.setLinkTextColor(rightBackgroundColor)
            }
            applyPadding(isUserLast)
            // Both containers are tinted on every bind, including the hidden one.
            binding.rightMessageContainer.tintBackgroundWithNullableColor(rightBackgroundColor)
            binding.leftMessageContainer.tintBackgroundWithNullableColor(leftBackgroundColor)
            return binding
        }
    }
}
