/*
 * Builds a dialog with a title, a message and two buttons from a fixed layout. ActionDialogBuilder
 * collects texts, callbacks and a style, then create constructs the dialog and passes everything
 * to populate, which forwards it to bindViews to fill and wire the views. After that, create sets
 * cancelability from the style. Each button click runs its optional callback and then dismisses
 * the dialog.
 */
package db

import app.config.AppProperties
import app.res.ColorRes
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.StringRes
import app.res.StyleIds
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zenredor.App

/**
 * The constructor is private, so dialogs come from ActionDialogBuilder.create, which as a nested
 * class can reach it.
 */
class ActionDialog private constructor(context: Context) : Dialog(context, StyleIds.dialogTheme) {

    init {
        setContentView(LayoutIds.actionDialog)
        // Starts non-cancelable; create then sets both flags from the style, so the final values
        // come from there.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Picks the negative button's fallback text color and, through create, whether the dialog can
     * be cancelled.
     */
    enum class ActionDialogStyle { EVENT, RED, DEFAULT }

    fun interface ActionDialogCallback {
        fun onAction()
    }

    companion object {
        /**
         * The callback runs before dismiss, so it still sees the dialog showing; a null callback
         * makes the button a plain close.
         */
        private fun onPositiveClick(
            positiveCallback: ActionDialogCallback?,
            dialog: ActionDialog,
            v: View
        ) {
            positiveCallback?.onAction()
            dialog.dismiss()
        }

        private fun onNegativeClick(
            negativeCallback: ActionDialogCallback?,
            dialog: ActionDialog,
            v: View
        ) {
            negativeCallback?.onAction()
            dialog.dismiss()
        }

        /**
         * Public entry that forwards its arguments unchanged to the private bindViews; create
         * calls it once for each new dialog.
         */
        fun populate(
            dialog: ActionDialog,
            tintColor: Int?,
            textColor: Int?,
            negativeTextColor: Int?,
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            style: ActionDialogStyle?,
            positiveCallback: ActionDialogCallback?,
            negativeCallback: ActionDialogCallback?
        ) = dialog.bindViews(
            tintColor,
            textColor,
            negativeTextColor,
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            style,
            positiveCallback,
            negativeCallback
        )
    }

    private fun bindViews(
        tintColor: Int?,
        textColor: Int?,
        negativeTextColor: Int?,
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        style: ActionDialogStyle?,
        positiveCallback: ActionDialogCallback?,
        negativeCallback: ActionDialogCallback?
    ) {
        val rootLayout = findViewById<LinearLayout>(ResourceIds.dialogRoot)
        val titleView = findViewById<TextView>(ResourceIds.dialogTitle)
        val messageView = findViewById<TextView>(ResourceIds.dialogMessage)
        val positiveButton = findViewById<Button>(ResourceIds.dialogPositiveButton)
        val negativeButton = findViewById<Button>(ResourceIds.dialogNegativeButton)

        // Only the root lookup is null-checked; when the root is absent, tinting and its content
        // description are skipped.
        rootLayout?.let { root ->
            tintColor?.let { ViewStyler.setViewsTint(it, root) }
            root.setContentDescription(root.context.getString(StringRes.dialogDescription))
        }

        // Each text block makes its view visible only when the text is non-null; with null, the
        // view keeps the visibility set by the layout. textColor, when given, applies to the
        // title, the message and the positive button, but not to the negative button.
        title?.let {
            titleView.visibility = View.VISIBLE
            titleView.text = it
            titleView.setContentDescription(context.getString(StringRes.titleDescription))
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, titleView)
            textColor?.let { color -> titleView.setTextColor(color) }
        }

        message?.let {
            messageView.visibility = View.VISIBLE
            messageView.text = it
            messageView.setContentDescription(context.getString(StringRes.messageDescription))
            TypefaceApplier.applyTypeface(App.instance.boldTypeface, messageView)
            textColor?.let { color -> messageView.setTextColor(color) }
        }

        positiveButtonText?.let {
            positiveButton.visibility = View.VISIBLE
            positiveButton.text = it
            positiveButton.setContentDescription(context.getString(StringRes.positiveButtonDescription))
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, positiveButton)
            textColor?.let { color -> positiveButton.setTextColor(color) }
        }
        // The listener is set even when positiveButtonText is null, so a button that the layout
        // shows still runs the callback and dismisses.
        positiveButton.setOnClickListener { v ->
            onPositiveClick(positiveCallback, this, v)
        }

        negativeButtonText?.let {
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = it
            negativeButton.setContentDescription(context.getString(StringRes.negativeButtonDescription))
            // An explicit negativeTextColor wins. Otherwise RED uses redButtonText, EVENT uses the
            // app's primaryColor, and DEFAULT or a null style uses the default button color.
            // Example: style RED with negativeTextColor 0xFF000000 gives black, because the
            // explicit value is checked first.
            val negativeColor = negativeTextColor ?: when (style) {
                ActionDialogStyle.RED -> context.getColor(ColorRes.redButtonText)
                ActionDialogStyle.EVENT -> AppProperties.getInstance().primaryColor
                else -> context.getColor(ColorRes.defaultButtonText)
            }
            negativeButton.setTextColor(negativeColor)
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, negativeButton)
        }
        negativeButton.setOnClickListener { v ->
            onNegativeClick(negativeCallback, this, v)
        }
    }

    /**
     * Holds the dialog's content until create. Each setter returns the builder for chaining, and
     * create reads the current values, so one builder can make several dialogs.
     */
    class ActionDialogBuilder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveCallback: ActionDialogCallback? = null
        private var negativeCallback: ActionDialogCallback? = null
        /**
         * DEFAULT keeps the dialog cancelable; setStyle(null) makes it non-cancelable and gives
         * the negative button the default color.
         */
        private var style: ActionDialogStyle? = ActionDialogStyle.DEFAULT

        fun setTitle(title: String?) =
            apply { this.title = title }

        fun setStyle(style: ActionDialogStyle?) =
            apply { this.style = style }

        fun setMessage(message: String?) =
            apply { this.message = message }

        fun setPositiveButton(
            text: String?,
            callback: ActionDialogCallback? = null
        ) = apply {
            positiveButtonText = text
            positiveCallback = callback
        }

        fun setNegativeButton(
            text: String?,
            callback: ActionDialogCallback? = null
        ) = apply {
            negativeButtonText = text
            negativeCallback = callback
        }

        /**
         * The three colors go straight to bindViews; null leaves the layout's tint and text colors
         * unchanged.
         */
        fun create(
            tintColor: Int?,
            textColor: Int?,
            negativeTextColor: Int?
        ): ActionDialog =
            ActionDialog(context).apply {
                // populate runs first, and the two calls after it replace the false values set in
                // init.
                populate(
                    this,
                    tintColor,
                    textColor,
                    negativeTextColor,
                    title,
                    message,
                    positiveButtonText,
                    negativeButtonText,
                    style,
                    positiveCallback,
                    negativeCallback
                )
                // Only the default style can be dismissed without choosing a button
                setCancelable(style == ActionDialogStyle.DEFAULT)
                setCanceledOnTouchOutside(style == ActionDialogStyle.DEFAULT)
            }

        /**
         * Returns the dialog after showing it, so the caller can dismiss it later.
         */
        fun show(
            tintColor: Int?,
            textColor: Int?,
            negativeTextColor: Int?
        ) = create(tintColor, textColor, negativeTextColor).apply { show() }
    }
}
