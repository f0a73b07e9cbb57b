/*
 * Builder collects the message, button texts, negative listener and style, and show builds the
 * dialog from them. A vertical layout holding the message and a smaller version line becomes the
 * AlertDialog's view, and the window takes the given background colour. The buttons are recoloured
 * after the dialog is shown. The private constructor leaves Builder as the only way to make one.
 */
package com.zenredor.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * The app's confirmation dialog: a message, a positive button that only closes the dialog and a
 * negative button that runs its listener. The RED style shows the negative button in red (a
 * destructive choice such as signing out). The app version is shown small under the message.
 */
class DefaultDialog private constructor() {

    enum class Style { DEFAULT, RED }

    interface OnClickListener {
        fun onClick()
    }

    class Builder(private val context: Context) {
        private var message: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var negativeListener: OnClickListener? = null
        private var style = Style.DEFAULT

        fun setMessage(message: String?) = apply { this.message = message }

        fun setPositiveButton(text: String?) = apply { positiveText = text }

        fun setNegativeButton(text: String?, listener: OnClickListener) = apply {
            negativeText = text
            negativeListener = listener
        }

        fun setStyle(style: Style) = apply { this.style = style }

        fun show(backgroundColor: Int, textColor: Int, versionCode: Any?): AlertDialog {
            // 24 dp in pixels, e.g. 48 at density 2.0; the version line gets half of this above
            // it.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, 0)
                addView(TextView(context).apply {
                    text = message
                    setTextColor(textColor)
                    textSize = 16f
                })
                addView(TextView(context).apply {
                    text = "Version $versionCode"
                    setTextColor(textColor)
                    textSize = 12f
                    setPadding(0, padding / 2, 0, 0)
                })
            }
            val dialog = AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(positiveText) { d, _ -> d.dismiss() }
                .setNegativeButton(negativeText) { d, _ ->
                    d.dismiss()
                    // The dialog is dismissed before the listener runs; with no listener set, the
                    // button only closes the dialog.
                    negativeListener?.onClick()
                }
                .create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
            dialog.show()
            // The buttons exist only once the dialog is shown, so the colours are set after
            // show(); before that, getButton gives null.
            if (style == Style.RED) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(Color.RED)
            }
            // The positive button takes the text colour; the negative one keeps the theme colour
            // unless the style is RED.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(textColor)
            return dialog
        }
    }
}
