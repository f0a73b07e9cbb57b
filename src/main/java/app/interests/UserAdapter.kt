/*
 * Shows a paged list of users in a RecyclerView, each row with name, headline, favorite icon,
 * picture and separator. Style values from setStyle live in adapter fields that every view holder
 * reads while binding, so changing them rebinds all rows. Clicks go through a view tag:
 * onBindViewHolder stores the user on the row's root view and the holder's click listener reads it
 * back, so the listener is set once per holder instead of on each bind.
 */
package app.interests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.R
import app.ui.binding.ItemUserBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.ViewStyler.setTextViewsColor
import at.intros.api.models.User

class UserAdapter(private val onUserClick: (User) -> Unit) :
    PagingDataAdapter<User, UserAdapter.UserViewHolder>(UserDiffCallback) {
    inner class UserViewHolder(
        val binding: ItemUserBinding,
        private val onUserClick: (User) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener reads the tag at click time, so it acts on the user bound last, and a row
         * without that tag ignores clicks.
         */
        init {
            // The bound user is stored as a tag on the root view.
            binding.root.setOnClickListener {
                (it.getTag(R.id.tf) as? User)?.let {
                    onUserClick(it)
                }
            }
        }

        private fun applyColors() =
            binding.apply {
                root.setBackgroundColor(backgroundColor)
                setTextViewsColor(textColor, binding.name, binding.headline)
                setImageViewsDrawableTint(textColor, binding.favoriteIcon)
                binding.separator.setBackgroundColor(textColor)
            }

        fun bind(
            user: User,
            isFirst: Boolean,
        ) = binding.apply {
            // The separator is hidden only for the item at position 0.
            binding.separator.isVisible = !isFirst
            name.text = user.name
            name.isVisible = !user.name.isNullOrBlank()
            headline.text = user.headline
            headline.isVisible = !user.headline.isNullOrBlank()
            // An id of -1 hides the favorite icon.
            binding.favoriteIcon.isVisible = user.id != -1L
            ImageLoader.loadIconBinding(binding.userPicture, user.pictureUrl, ImageSize.LargeIcon, iconTint, iconSize)
            applyColors()
        }
    }

    private object UserDiffCallback : DiffUtil.ItemCallback<User>() {
        /**
         * Rows match by id; contents compare with ==, so any differing field rebinds that row.
         */
        override fun areItemsTheSame(
            oldItem: User,
            newItem: User,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: User,
            newItem: User,
        ): Boolean = oldItem == newItem
    }

    /**
     * The four style fields stay 0 until setStyle runs.
     */
    private var backgroundColor: Int = 0

    private var textColor: Int = 0

    private var iconSize: Int = 0

    private var iconTint: Int = 0

    fun setStyle(
        backgroundColor: Int,
        textColor: Int,
        iconSize: Int,
        iconTint: Int,
    ) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.iconSize = iconSize
        this.iconTint = iconTint
        // Every row is rebound so bound rows pick up the new style.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserViewHolder {
        val view = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(view, onUserClick)
    }

    override fun onBindViewHolder(
        holder: UserViewHolder,
        position: Int,
    ) {
        getItem(position)?.let { user ->
            holder.bind(user, position == 0)
            holder.binding.root.setTag(R.id.tf, user)
        }
    }
}
