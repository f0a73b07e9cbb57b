/*
 * Feeds a RecyclerView with chat rows. The adapter keeps its own copy of the chat list and creates
 * one holder per inflated row, passing in the configured colors. On each bind it fills the row's
 * texts, colors, unread state and avatar. The bound chat is also stored as a tag on the row's root
 * view, and the click listener set once per holder reads that tag back, so a recycled row reports
 * the chat it shows now. Calls to setChats replace the whole list and redraw every row.
 */
package app.chat2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.ChatItemBinding
import app.ui.binding.ProfileIconBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.getLayoutInflater
import app.ui.util.setTextColorWithAlpha
import app.ui.util.tintBackgroundDrawable
import chat.ChatItemEntity
import com.zenredor.App

class ChatListAdapter (
    private val backgroundColor: Int,
    private val placeholderBackgroundColor: Int,
    private val textColor: Int,
    private val placeholderTextColor: Int,
    private val badgeColor: Int,
    private val badgeTextColor: Int,
    private val onChatItemClicked: (ChatItemEntity) -> Unit,
    private val formatChatTime: (Long?) -> String
): RecyclerView.Adapter<ChatListAdapter.ChatViewHolder>() {

    /**
     * Entries are copied in by setChats, so later changes to the caller's list do not reach the
     * adapter until setChats is called again.
     */
    private val chats = ArrayList<ChatItemEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding = ChatItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ChatViewHolder(
            binding,
            backgroundColor,
            textColor,
            badgeColor,
            badgeTextColor,
            onChatItemClicked,
            formatChatTime
        )
    }

    /**
     * Clears then refills the list and signals a full data change, so every visible row is
     * rebound; an empty input leaves zero items.
     */
    fun setChats(chatList: List<ChatItemEntity> ) {
        with(chats) {
            clear()
            addAll(chatList)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return chats.size
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        bindChat(holder, position)
    }

    /**
     * Binds the chat at position, then tags the root with it. The click listener reads that tag,
     * so it is rewritten on every rebind. With an empty list nothing is bound.
     */
    private fun bindChat (holder: ChatViewHolder, position: Int) {
        //defensively code...
        val data = if(chats.isEmpty()) { null } else { chats }
        data?.let {
            val chat = it[position]
            holder.bind(chat)
            holder.binding.root.setTag(ResourceIds.chatItemTag, chat)
        }
    }

    /**
     * This is an inner class, so loadAvatar reads the adapter's placeholder colors directly while
     * the other colors come in through the constructor.
     */
    inner class ChatViewHolder(
        val binding: ChatItemBinding,
        private val backgroundColor: Int,
        private val textColor: Int,
        private val badgeColor: Int,
        private val badgeTextColor: Int,
        private val onChatItemClicked: (ChatItemEntity) -> Unit,
        private val formatChatTime: (Long?) -> String

    ): RecyclerView.ViewHolder(binding.root) {

        init {
            val root = binding.root
            // Set once per holder. The listener finds the item from the view tag at click time
            // rather than capturing one here, because the holder is later rebound to other chats.
            root.setOnClickListener { view -> onItemClicked(this, view) }
        }

        /**
         * Runs on every bind, so a recycled row gets its colors applied again along with its new
         * content.
         */
        private fun applyStyles(): ChatItemBinding {
            val binding = binding
            //apply colors..

            with(binding) {

                unreadCount.setTextColor(badgeTextColor)
                ViewStyler.setViewsTint(badgeColor, unreadCount)

                chatName.setTextColor(textColor)
                lastMessageTime.setTextColor(textColor)

                lastMessage.setTextColorWithAlpha(textColor)

                //chatitem bg
                root.tintBackgroundDrawable(backgroundColor)
            }
            return binding
        }

        private fun bindItem(item: ChatItemEntity): ChatItemBinding {
            val binding = binding

            binding.chatName.text = item.name
            binding.lastMessageTime.text = formatChatTime(item.lastMessageDate)
            // isNotEmpty on a nullable message yields null, true or false, and only true shows the
            // time. Example: a message of "" hides the time, while lastMessage below stays visible
            // with empty text.
            binding.lastMessageTime.visibility = when(item.lastMessage?.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // The badge text is always set here; whether the badge shows is decided later by
            // applyUnreadState.
            binding.unreadCount.text = item.newMessagesCount.toString()

            binding.lastMessage.text = item.lastMessage ?: ""
            binding.lastMessage.visibility = when(item.lastMessage) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            return binding
        }

        /**
         * Fills texts first, then colors, then the unread badge and typeface, then starts the
         * avatar load; the returned binding is the holder's own.
         */
        fun bind(item: ChatItemEntity) : ChatItemBinding {
            val binding = binding

            //bind...
            bindItem(item)

            //styles...
            applyStyles()

            //states...
            applyUnreadState((item.newMessagesCount ?: -1) > 0)

            //bind avatar...
            loadAvatar(item.pictureUrl)

            return binding
        }

        private fun applyUnreadState(unread: Boolean): ChatItemBinding {
            val binding = binding
            when (unread) {
                true -> {
                    binding.unreadCount.visibility = View.VISIBLE
                    TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.chatName)
                }
                else -> {
                    binding.unreadCount.visibility = View.GONE
                    TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.chatName)
                }
            }
            return binding
        }

        private fun loadAvatar(pictureUrl: String?): ProfileIconBinding {
            val binding = binding.profileIcon
            ImageLoader.loadIconWithDefaults(
                binding,
                pictureUrl,
                ImageSize.Icon40,
                placeholderTextColor,
                placeholderBackgroundColor
            )

            return binding
        }

        private fun onItemClicked(holder: ChatViewHolder, view: View){
            val tag = view.getTag(ResourceIds.chatItemTag)
            // A missing tag, or one that is not a ChatItemEntity, makes the safe cast yield null
            // and the click is ignored.
            val item = tag as? ChatItemEntity
            item?.let {
                holder.onChatItemClicked(it)
            }
        }
    }
}
