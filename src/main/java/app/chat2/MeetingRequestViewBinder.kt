/*
 * Shows a meeting-request banner for a user. The bold label typeface is applied once, at
 * construction. Each bind sets the label text and any given colors, then wires the click so it
 * passes that user to the callback, and finally slides the view down into place.
 */
package app.chat2

import android.view.View
import app.ui.binding.MeetingRequestBinding
import app.ui.util.DimenUtils
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import at.intros.api.models.User
import com.zenredor.App

class MeetingRequestViewBinder (
    private val backgroundColor: Int?,
    private val textColor: Int?,
    private val binding: MeetingRequestBinding,
    private val text: String,
    private val onRequestMeetingClicked: (User) -> Unit
){
    init {
        TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.label)
   }

    private fun bindViews(): MeetingRequestBinding {
        val b = binding
        b.label.text = text
        // A null color leaves the view's current text color, icon tint or background as it is.
        textColor?.let {
            b.label.setTextColor(it)
            ViewStyler.setImageViewsDrawableTint(it, b.primaryIcon, b.secondaryIcon)
        }
        backgroundColor?.let { b.root.setBackgroundColor(it) }
        return b
    }

     fun bind(user: User): View {
        bindViews()

        val root = binding.root
        root.setOnClickListener { view -> onRootClicked(this,user, view) }

        //animate into place from top...
        val translation = -DimenUtils.dpToPx(48)
        root.translationY = translation.toFloat()
        root.animate().translationY(0f).setDuration(500).start()

        return root
    }

    companion object {

        private fun onRootClicked(binder: MeetingRequestViewBinder, user: User, view: View) {
            binder.onRequestMeetingClicked(user)
        }

    }
}
