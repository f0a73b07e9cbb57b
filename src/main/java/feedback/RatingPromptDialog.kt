/*
 * Shows a dialog that asks the user to rate, with every text supplied by the caller. The binding
 * is inflated as the dialog is built and set as its content, then gets fonts, texts and click
 * listeners in that order. The three rating buttons report a number through onRatingButtonClicked,
 * and cancel dismisses the dialog.
 */
package feedback

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.RatingPromptDialogBinding
import app.ui.util.applyTypeface
import com.zenredor.App

class RatingPromptDialog(
	context: Context,
	private val titleText: String,
	private val descriptionText: String,
	private val ratingButtonsGoodText: String,
	private val ratingButtonsDidntHappenText: String,
	private val ratingButtonsBadText: String,
	private val cancelButtonText: String,
	private val onRatingButtonClicked: (Int) -> Unit
) : Dialog(context) {

	/**
	 * Initialised before the init block runs, so setupDialog can use it.
	 */
	private val binding = RatingPromptDialogBinding.inflate(LayoutInflater.from(context))

	init {
		setContentView(binding.root)
		setupDialog()
	}

	private fun RatingPromptDialogBinding.applyFonts() = apply {
		val regularTypeface = App.instance.regularTypeface
		applyTypeface(
			regularTypeface,
			titleView,
			cancelButton,
			buttons.goodButton,
			buttons.didntHappenButton,
			buttons.badButton
		)

		App.instance.boldTypeface.let { boldTypeface ->
			applyTypeface(boldTypeface, descriptionView)
		}
	}

	private fun RatingPromptDialogBinding.bindTexts() = apply {
		titleView.text = titleText
		descriptionView.text = descriptionText
		buttons.goodButton.text = ratingButtonsGoodText
		buttons.didntHappenButton.text = ratingButtonsDidntHappenText
		buttons.badButton.text = ratingButtonsBadText
		cancelButton.text = cancelButtonText
	}

	private fun RatingPromptDialogBinding.setClickListeners() = apply {
		// Codes: good is 2, didn't happen is 0 and bad is 1, which is not the order the buttons
		// are set up in.
		buttons.goodButton.setOnClickListener {
			onRatingButtonClicked(2)
		}

		buttons.didntHappenButton.setOnClickListener {
			onRatingButtonClicked(0)
		}

		buttons.badButton.setOnClickListener {
			onRatingButtonClicked(1)
		}

		// Only cancel closes the dialog here; the rating buttons do not dismiss it.
		cancelButton.setOnClickListener {
			dismiss()
		}
	}

	private fun setupDialog() {
		binding.applyFonts()
		binding.bindTexts()
		binding.setClickListeners()
	}
}
