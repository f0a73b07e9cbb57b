/*
 * Shows a dialog for picking one of three ratings and submitting it. Construction inflates the
 * binding, and setUp then applies typefaces, colours, texts and click listeners before marking the
 * initial rating. The rating field holds the current choice. The good, didn't-happen and bad
 * buttons set it to 2, 0 and 1 and re-mark the buttons. Submit hands rating to
 * onRatingButtonClicked and then dismisses, while cancel and close only dismiss.
 */
package feedback

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.binding.DialogFeedbackBinding
import app.ui.binding.RatingButtonsBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.tintBackgroundDrawable
import com.zenredor.App

class FeedbackPopupDialog(
    context: Context,
    private var rating: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val ratingButtonsGoodText: String,
    private val ratingButtonsDidntHappenText: String,
    private val ratingButtonsBadText: String,
    private val cancelButtonText: String,
    private val submitButtonText: String,
    private val backgroundColor: Int,
    private val iconColor: Int,
    private val buttonTextColor: Int,
    private val selectedColor: Int,
    private val submitBackground: Int,
    private val submitTextColor: Int,
    private val onRatingButtonClicked: (Int) -> Unit
) : Dialog(context) {
    /**
     * Inflated without a parent; init attaches its root as the content view.
     */
    private val binding = DialogFeedbackBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setUp()
    }

    // Ratings are 0, 1 and 2; any other value only gets stored.
    private fun selectRating(value: Int) {
        when (value) {
            1 -> binding.highlightBad()
            0 -> binding.highlightDidntHappen()
            2 -> binding.highlightGood()
        }
        rating = value
    }

    /**
     * Each highlight marks the chosen button in the submit colour and draws the other two in
     * selectedColor.
     */
    private fun DialogFeedbackBinding.highlightBad(): RatingButtonsBinding {
        // Inside h.apply, the names b, e and d resolve to h's members, not to the dialog binding's
        // own b and e.
        return h.apply { mark(b, e, d) }
    }

    private fun DialogFeedbackBinding.highlightDidntHappen(): RatingButtonsBinding {
        return h.apply { mark(d, e, b) }
    }

    private fun DialogFeedbackBinding.highlightGood(): RatingButtonsBinding {
        return h.apply { mark(e, d, b) }
    }

    /** The rating buttons are outlined: the tint colours the outline, the text takes the same colour. */
    private fun mark(chosen: TextView?, vararg others: TextView) {
        ViewStyler.setViewsTint(submitBackground, chosen)
        chosen?.setTextColor(submitBackground)
        ViewStyler.setViewsTint(selectedColor, *others)
        ViewStyler.setTextViewsColor(selectedColor, *others)
    }

    private fun DialogFeedbackBinding.bindListeners(): DialogFeedbackBinding {
        return apply {
            // Inside this block e, d and b are h's views, which get the three rating handlers.
            h.apply {
                e.setOnClickListener(::onGoodClicked)
                d.setOnClickListener(::onDidntHappenClicked)
                b.setOnClickListener(::onBadClicked)
            }
            // Outside h.apply, b and e are the dialog binding's own views again.
            b.setOnClickListener(::onCancelClicked)
            e.setOnClickListener(::onCloseClicked)
            c.setOnClickListener(::onSubmitClicked)
        }
    }

    /**
     * The View parameter exists only so the method reference fits setOnClickListener; it is
     * unused.
     */
    private fun onGoodClicked(view: View) {
        selectRating(2)
    }

    private fun onDidntHappenClicked(view: View) {
        selectRating(0)
    }

    private fun onBadClicked(view: View) {
        selectRating(1)
    }

    private fun onCancelClicked(view: View) {
        this.dismiss()
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // Passes whatever rating holds. If no rating button was clicked, that is the constructor
        // value, even one outside 0 to 2, such as 5.
        onRatingButtonClicked(rating)
        this.dismiss()
    }

    private fun DialogFeedbackBinding.applyStyles(): DialogFeedbackBinding {
        return apply {
            ViewStyler.setViewsTint(backgroundColor, root, f, h.root)
            ViewStyler.setViewsBackgroundColor(iconColor, h.f, h.g)
            ViewStyler.setTextViewsColor(buttonTextColor, i, g, h.e, h.d, h.b)
            // All three rating buttons start unmarked. selectRating in setUp then marks the chosen
            // one, so a rating outside 0 to 2 leaves all three unmarked.
            mark(null, h.e, h.d, h.b)
            ViewStyler.setImageViewsDrawableTint(buttonTextColor, e)
            // This b gets a background tinted with iconColor and text in buttonTextColor.
            b.tintBackgroundDrawable(iconColor)
            b.setTextColor(buttonTextColor)
            ViewStyler.setViewsTint(submitBackground, c)
            c.setTextColor(submitTextColor)
        }
    }

    private fun DialogFeedbackBinding.applyTypefaces(): DialogFeedbackBinding {
        return apply {
            val regular = App.instance.regularTypeface
            TypefaceApplier.applyTypeface(regular, i, b, h.e, h.d, h.b)
            val bold = App.instance.boldTypeface
            TypefaceApplier.applyTypeface(bold, g)
        }
    }

    private fun DialogFeedbackBinding.bindTexts(): DialogFeedbackBinding {
        return apply {
            i.text = titleText
            g.text = descriptionText
            h.apply {
                e.text = ratingButtonsGoodText
                d.text = ratingButtonsDidntHappenText
                b.text = ratingButtonsBadText
            }
            // These are the dialog binding's own b and c, not the rating buttons set above.
            b.text = cancelButtonText
            c.text = submitButtonText
        }
    }

    private fun setUp() {
        // Each step returns the binding through apply, which allows the chain. applyStyles must
        // run before selectRating, because its reset through mark would otherwise wipe out the
        // highlight on the chosen button.
        binding.applyTypefaces().applyStyles().bindTexts().bindListeners()

        selectRating(rating)
    }

}
