/*
 * Fills a Material bottom-sheet confirmation dialog from a view binding. The constructor installs
 * the binding's root as the content view, and showConfirmation then sets up typefaces, colors,
 * texts and listeners on that same binding, in that order. Each helper returns the binding through
 * apply, but showConfirmation ignores those results. showConfirmation does not call show(), so the
 * caller shows the dialog after binding it.
 */
package app.ui.dialog

import android.content.Context
import androidx.annotation.ColorInt
import app.ui.binding.ConfirmationBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.tintLayoutBackground
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenredor.App

class ConfirmationBottomSheet(
    context: Context,
    private val binding: ConfirmationBinding,
) : BottomSheetDialog(context) {

    init {
        setContentView(binding.root)
    }

    private fun applyTypeface(): ConfirmationBinding = binding.apply {
        // App.instance supplies both typefaces: the title and both buttons get the regular one,
        // and the description gets the bold one.
        App.instance.apply {
            TypefaceApplier.applyTypeface(
                regularTypeface,
                title,
                rightButton,
                leftButton
            )

            TypefaceApplier.applyTypeface(
                boldTypeface,
                description
            )
        }
    }

    private fun bindButtons(
        @ColorInt backgroundColor: Int,
        @ColorInt textColor: Int,
        @ColorInt buttonColor: Int,
        @ColorInt buttonTextColor: Int,
    ): ConfirmationBinding = binding.apply {
        root.tintLayoutBackground(backgroundColor)
        ViewStyler.setTextViewsColor(
            textColor,
            title,
            description
        )
        ViewStyler.setImageViewsDrawableTint(
            textColor,
            closeButton
        )
        // The right button is tinted with buttonColor and its text uses buttonTextColor, while the
        // left button below uses buttonColor for both its background tint and its text.
        ViewStyler.setViewsTint(
            buttonColor,
            rightButton
        )
        ViewStyler.setButtonsTextColor(
            buttonTextColor,
            rightButton
        )
        ViewStyler.setButtonsBackgroundTint(
            buttonColor,
            leftButton
        )
        ViewStyler.setButtonsTextColor(
            buttonColor,
            leftButton
        )
    }

    private fun setTexts(
        titleText: String,
        descriptionText: String,
        rightButtonText: String,
        leftButtonText: String
    ): ConfirmationBinding = binding.apply {
        title.text = titleText
        description.text = descriptionText
        rightButton.text = rightButtonText
        leftButton.text = leftButtonText
    }

    private fun bindListeners(
        onRightButtonClick: () -> Unit,
        onLeftButtonClick: () -> Unit,
        onDismissListener: () -> Unit
    ): ConfirmationBinding = binding.apply {
        // Button clicks only run the callbacks and do not dismiss the sheet, so a caller that
        // wants it closed must dismiss it in the callback.
        rightButton.setOnClickListener {
            onRightButtonClick()
        }
        leftButton.setOnClickListener {
            onLeftButtonClick()
        }

        // Dismissing here also fires the dismiss listener set below, which runs on any other
        // dismissal as well.
        closeButton.setOnClickListener { dismiss() }
        // Each call replaces the earlier dismiss and click listeners, so calling showConfirmation
        // again keeps only the latest callbacks.
        setOnDismissListener { onDismissListener() }
    }

    fun showConfirmation(
        titleText: String,
        descriptionText: String,
        rightButtonText: String,
        leftButtonText: String,
        @ColorInt backgroundColor: Int,
        @ColorInt textColor: Int,
        @ColorInt buttonColor: Int,
        @ColorInt buttonTextColor: Int,
        onRightButtonClick: () -> Unit,
        onLeftButtonClick: () -> Unit,
        onDismissListener: () -> Unit,
    ) {
        applyTypeface()
        bindButtons(
            backgroundColor,
            textColor,
            buttonColor,
            buttonTextColor
        )
        setTexts(
            titleText,
            descriptionText,
            rightButtonText,
            leftButtonText
        )
        bindListeners(
            onRightButtonClick,
            onLeftButtonClick,
            onDismissListener
        )
    }
}
