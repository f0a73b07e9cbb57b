/*
 * Binds a fixed list of User objects to contributor rows and styles each row with the colors and
 * image size given to the constructor. onBindViewHolder fills a row through bind, which sets
 * accessibility descriptions, colors, name and headline text and starts the picture load, then
 * stores the User as a view tag. The click listener is set once when the holder is created and
 * reads that tag back. A click therefore reports the id of the user last bound to that view, or
 * does nothing if no User tag is set yet.
 */
package app.taltetix

import app.ui.binding.ContributorItemBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.applyTypeface
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.ViewStyler.setTextViewsColor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.R

class ContributorAdapter(private val sessionName: String?,
                         private val backgroundColor: Int,
                         private val imageHeight: Int,
                         private val accentColor: Int,
                         private val imageWidth: Int,
                         private val secondaryColor: Int,
                         private val onContributorClicked: (id: Long?) -> Unit,
                         private val contributors: List<User>) : RecyclerView.Adapter<ContributorAdapter.ContributorViewHolder>() {

    companion object {
        const val MAX_ITEMS: Int = 8
    }

    inner class ContributorViewHolder(val binding: ContributorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Typefaces don't depend on the user, so they are applied once per holder and not on
            // every bind.
            App.getInstance().getPrimaryTypeface().let { applyTypeface(it, binding.nameText) }
            App.getInstance().getSecondaryTypeface().let { applyTypeface(it, binding.headlineText) }
            // The listener outlives any single binding and can't capture a user, so it reads the
            // tag, and the as? cast turns a click on a row with no User tag into a no-op.
            binding.root.setOnClickListener {
                (it.getTag(R.id.tag_toggled_state) as? User)?.let { user ->
                    onContributorClicked(user.id)
                }
            }
        }

        private fun applyContentDescriptions(user: User) {
            binding.run {
                // Each description joins sessionName and the user id, and a null sessionName
                // becomes the text "null", e.g. "sessionCustomnullContainer42" for id 42.
                root.contentDescription = "sessionCustom${sessionName}Container${user.id}"
                nameText.contentDescription = "sessionCustom$sessionName${user.id}"
                headlineText.contentDescription = "sessionCustom${sessionName}Headline${user.id}"
                imageWrapper.root.contentDescription = "sessionCustom${sessionName}ProfileImage${user.id}"
            }
        }

        /**
         * These colors come from the constructor and are the same for every row, yet they are set
         * again on each bind.
         */
        private fun applyColors() {
            binding.run {
                root.setBackgroundColor(backgroundColor)
                divider.setBackgroundColor(secondaryColor)
                setImageViewsDrawableTint(accentColor, icon)
                setTextViewsColor(accentColor, nameText, headlineText)
            }
        }

        /**
         * Uses the LargeIcon size with the adapter's width and height, and url may be null.
         */
        private fun loadPicture(url: String?) {
            ImageLoader.loadIconWithDefaults(
                    binding.imageWrapper,
                    url,
                    ImageSize.LargeIcon,
                    imageWidth,
                    imageHeight
            )
        }

        private fun bindTexts(user: User) {
            binding.run {
                nameText.text = user.name
                headlineText.text = user.headline
            }
        }

        fun bind(item: User): ContributorItemBinding {
            applyContentDescriptions(item)
            applyColors()
            bindTexts(item)
            loadPicture(item.pictureUrl)
            return binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributorViewHolder {
        return ContributorViewHolder(ContributorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) )
    }

    override fun getItemCount(): Int {
        return contributors.size
    }

    override fun onBindViewHolder(holder: ContributorViewHolder, position: Int) {
        // A position at or past the end gives null and the row is left unbound; with an empty list
        // getItemCount is 0, so no bind is normally requested.
        val item = if (position >= contributors.size || contributors.isEmpty()) {
            null
        } else {
            contributors[position]
        }
        item?.let {
            holder.bind(it)
            // The tag is written after bind so that the click listener finds the current user, and
            // a recycled view replaces the previous user's tag here.
            holder.binding.root.setTag(R.id.tag_toggled_state, it)
        }
    }


}
