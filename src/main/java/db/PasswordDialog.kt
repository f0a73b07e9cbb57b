/*
 * Shows a form dialog that can ask for a password before deleting an account. The caller sets
 * texts with bindTexts, colors with applyTheme and the delete handlers with setDeleteActions.
 * applyTheme also installs a text watcher that enables cancelButton once the input has six
 * characters and resets error styling on each edit. With passwordHidden, the input and the helper
 * text are hidden, cancelButton starts enabled and deletion goes through the callback that takes
 * no password.
 */
package db

import app.res.StringRes
import app.ui.binding.CardFormBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.setButtonStroke
import app.ui.util.setEndIconTint
import app.ui.util.setStrokeOnBackground
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenredor.App

class PasswordDialog(
    context: Context,
    parentView: ViewGroup,
    private val passwordHidden: Boolean
) : Dialog(context) {

    /**
     * Inflated against parentView for its layout parameters but not attached to it; setContentView
     * in init then makes it the dialog's content.
     */
    private var binding: CardFormBinding = CardFormBinding.inflate(
        LayoutInflater.from(context),
        parentView,
        false
    )

    init {
        setContentView(binding.root)
        // Stretches the dialog window to full width, while the height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Both views follow passwordHidden: when it is true, neither the input nor the helper text
        // is shown.
        binding.inputLayout.visibility = if (!passwordHidden) View.VISIBLE else View.GONE
        binding.helperText.visibility = if (passwordHidden) View.GONE else View.VISIBLE

        // confirmButton and the cover image only dismiss. bindTexts puts confirmText on
        // confirmButton.
        binding.confirmButton.setOnClickListener {
            onCancelClick(this, it)
        }
        binding.coverImage.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    companion object {
        /**
         * Companion forwarders to the private styling methods, called from applyTheme's text
         * watcher.
         */
        fun applyConfirmButton(
            dialog: PasswordDialog,
            enabled: Boolean,
            enabledTint: Int,
            enabledTextColor: Int,
            disabledTint: Int,
            disabledTextColor: Int
        ) = dialog.styleConfirmButton(
            enabled,
            enabledTint,
            enabledTextColor,
            disabledTint,
            disabledTextColor
        )

        fun applyPasswordField(
            dialog: PasswordDialog,
            textColor: Int,
            strokeColor: Int
        ) = dialog.stylePasswordField(textColor, strokeColor)
    }

    private fun onCancelClick(dialog: PasswordDialog, v: View) {
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: PasswordDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Styles and enables binding.cancelButton, the button that setDeleteActions wires to deletion.
     * Example: enabled=false picks disabledTint and disabledTextColor and turns off clicks.
     */
    private fun styleConfirmButton(
        enabled: Boolean,
        enabledTint: Int,
        enabledTextColor: Int,
        disabledTint: Int,
        disabledTextColor: Int
    ) = binding.cancelButton.apply {
        val tintColor: Int = if (enabled) enabledTint else disabledTint
        val textColor: Int = if (enabled) enabledTextColor else disabledTextColor

        ViewStyler.setViewsTint(tintColor, this)
        setTextColor(textColor)

        setEnabled(enabled)
    }

    /**
     * Enables or disables the input layout and retints the field background, with strokeColor as
     * the second tint argument. Only a LayerDrawable background matches the cast; any other type
     * is passed as null.
     */
    private fun setFieldEnabled(
        enabled: Boolean,
        enabledTint: Int,
        disabledTint: Int,
        strokeColor: Int
    ) = binding.apply {
        inputLayout.setEnabled(enabled)

        val fieldBgTint: Int = if (enabled) enabledTint else disabledTint
        val bg = inputField.getBackground()
        ViewStyler.setLayerDrawableTints(fieldBgTint, strokeColor, bg as? LayerDrawable)
    }

    /**
     * Sets the stroke back to strokeColor at width 2, replacing the stroke that showError draws.
     */
    private fun stylePasswordField(textColor: Int, strokeColor: Int) = binding.apply {
        inputField.setTextColor(textColor)
        inputField.setStrokeOnBackground(strokeColor, 2)

        descriptionText.visibility = View.GONE
    }

    /**
     * The error styling lasts until the next text change, when applyPasswordField restores
     * textColor and hides descriptionText again. errorColor is the event's, which reads on the card.
     */
    fun showError(errorColor: Int): CardFormBinding = with(binding) {
        inputField.setTextColor(errorColor)
        descriptionText.setTextColor(errorColor)

        inputField.setStrokeOnBackground(errorColor, 2)

        // descriptionText holds the text set by bindTexts; only this method makes it visible.
        descriptionText.visibility = View.VISIBLE

        this
    }

    /**
     * The field follows enabled alone, while the button also needs at least six typed characters.
     * Example: enabled=true with 5 characters gives an enabled field and a disabled button, and 6
     * characters enable both. disabledColor serves as the field's stroke and as the button's
     * disabled text color.
     */
    fun updateState(
        enabled: Boolean,
        fieldEnabledTint: Int,
        buttonDisabledTint: Int,
        fieldDisabledTint: Int,
        disabledColor: Int,
        buttonEnabledTint: Int,
        buttonEnabledTextColor: Int
    ): CardFormBinding {
        setFieldEnabled(
            enabled,
            fieldEnabledTint,
            fieldDisabledTint,
            disabledColor
        )
        styleConfirmButton(
            enabled && binding.inputField.text.length >= 6,
            buttonEnabledTint,
            buttonEnabledTextColor,
            buttonDisabledTint,
            disabledColor
        )
        return binding
    }

    fun setDeleteActions(
        deleteAccountRegular: (String) -> Unit,
        deleteAccountGuestAnonymous: () -> Unit
    ): CardFormBinding {
        // Each call replaces cancelButton's click listener with one that calls onDeleteClick.
        binding.cancelButton.setOnClickListener { view ->
            onDeleteClick(this, deleteAccountGuestAnonymous, deleteAccountRegular, binding, view)
        }
        return binding
    }

    /**
     * Only calls the chosen callback, so the dialog stays open, and the password is passed as
     * typed, with no trimming or length check.
     */
    private fun onDeleteClick(
        dialog: PasswordDialog,
        deleteAccountGuestAnonymous: () -> Unit,
        deleteAccountRegular: (String) -> Unit,
        binding: CardFormBinding,
        v: View
    ) {
        // Without a password field the account is deleted without asking for the password
        if (dialog.passwordHidden) {
            deleteAccountGuestAnonymous()
        } else {
            deleteAccountRegular(binding.inputField.text.toString())
        }
    }

    /**
     * Sets the starting button state. With passwordHidden, cancelButton is enabled at once;
     * otherwise it stays disabled, with hintColor text, until six characters are typed. hintColor
     * is also the second tint of the field background.
     */
    fun applyTheme(
        tint: Int,
        disabledTint: Int,
        textColor: Int,
        hintColor: Int,
        buttonColor: Int,
        buttonTextColor: Int
    ): CardFormBinding {
        ViewStyler.setViewsTint(tint, binding.innerLayout)

        binding.counterText.setTextColor(textColor)

        ViewStyler.setImageViewsDrawableTint(textColor, binding.coverImage)

        binding.titleText.setTextColor(textColor)
        binding.helperText.setTextColor(textColor)
        binding.inputField.setTextColor(textColor)
        binding.inputLayout.setEndIconTint(textColor)

        binding.inputLayout.setEndIconContentDescription(context.getString(StringRes.passwordToggleDescription))

        val bg = binding.inputField.getBackground()

        ViewStyler.setLayerDrawableTints(tint, hintColor, bg as? LayerDrawable)

        binding.inputField.setHintTextColor(textColor)

        // confirmButton gets buttonColor for its text and for a stroke of width 2, while
        // buttonTextColor goes only to cancelButton.
        binding.confirmButton.setTextColor(buttonColor)

        binding.confirmButton.setButtonStroke(buttonColor, 2)

        styleConfirmButton(
            passwordHidden,
            buttonColor,
            buttonTextColor,
            disabledTint,
            hintColor
        )

        binding.descriptionText.visibility = View.GONE

        // Each call adds another watcher and none is removed, so repeated calls make every edit
        // run all of them.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Recomputed from the current length on every change. Example: deleting from 6
                // characters back to 5 disables cancelButton again; a null sequence counts as 0.
                applyConfirmButton(
                    this@PasswordDialog,
                    (s?.length ?: 0) >= 6,
                    buttonColor,
                    buttonTextColor,
                    disabledTint,
                    hintColor
                )
                applyPasswordField(
                    this@PasswordDialog,
                    textColor,
                    hintColor
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        return binding
    }

    fun bindTexts(
        counterText: String?,
        titleText: String?,
        helperText: String?,
        hint: String?,
        descriptionText: String?,
        confirmText: String?,
        cancelText: String?
    ): CardFormBinding {
        // Each non-null text makes its view visible and sets its typeface, while a null text
        // leaves the view as it is.
        counterText?.let {
            binding.counterText.visibility = View.VISIBLE
            binding.counterText.text = it

            TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.counterText)
        }

        titleText?.let {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = it

            TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.titleText)
        }

        helperText?.let {
            // When passwordHidden is true, the helper text stays hidden, though its text is still
            // set.
            binding.helperText.visibility = if (!passwordHidden) View.VISIBLE else View.GONE
            binding.helperText.text = it

            TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.helperText)
        }

        // Assigned even when null, which clears any earlier hint.
        binding.inputField.hint = hint

        // Only the text is set here; showError and the styling methods control visibility.
        descriptionText?.let {
            binding.descriptionText.text = it
        }

        confirmText?.let {
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.text = it

            TypefaceApplier.applyTypeface(
                App.instance.regularTypeface,
                binding.confirmButton
            )
        }

        cancelText?.let {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = it

            TypefaceApplier.applyTypeface(
                App.instance.regularTypeface,
                binding.cancelButton
            )
        }

        return binding
    }
}
