/*
 * Renders the rows of a lead's detail list in a RecyclerView through four holder kinds: history
 * entries, qualification answers, editable comments, and a button that opens the qualification
 * screen. Each entity-based holder reads its LeadEntity from the root view's tag, so the caller
 * must set the tag before calling bind(); otherwise bind() returns without touching the views.
 * bind() then fills content, applies colors and attaches listeners, while typefaces are set once
 * in init. Colors, labels and callbacks all arrive through the constructor, so a holder keeps no
 * state beyond its binding and these values.
 */
package app.lead.ui

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.container.model.TeamMemberEntity
import app.lead.LeadEntity
import app.ui.binding.ButtonBinding
import app.ui.binding.CommentBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.InfoBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.applyTypeface
import app.ui.util.dpToPx
import app.ui.util.ViewStyler.setButtonsBackgroundTint
import app.ui.util.ViewStyler.setButtonsTextColor
import app.ui.util.ViewStyler.setButtonsTint
import app.ui.util.setStrokeOnBackground
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.ViewStyler.setViewsBackgroundColor
import app.ui.util.ViewStyler.setViewsStrokeColor
import com.zenredor.App

/**
 * Sealed, so the four nested holders are the only subclasses and a when over a holder can be
 * exhaustive.
 */
sealed class BaseLeadViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Shared avatar loader for History and Comment; userImage may be null and is passed to
     * ImageLoader unchanged, with a fixed 40 icon size plus the caller's tint and background.
     */
    fun bindUserImage(
        imageBinding: HeaderBinding,
        userImage: String?,
        backgroundColor: Int,
        tintColor: Int
    ) {
        ImageLoader.loadIconWithDefaults(
            imageHolder = imageBinding,
            url = userImage,
            size = ImageSize.Icon40,
            iconTint = tintColor,
            backgroundColor = backgroundColor
        )
    }

    /**
     * Shows one history entry in one of two layouts: the question-and-message panel, or, when both
     * of those are null, a footer with the author's avatar, name and formatted time.
     */
    data class History(
        val binding: DetailsBinding,

        private val formatLeadsProfileTime: (Long) -> String,

        private val textColor: Int,
        private val backgroundColor: Int,
        private val contentBackgroundColorHighContrast10: Int,
        private val contentTextColorOpacity50: Int,

        private val onUserNameClicked: (LeadEntity) -> Unit,
        private val onTextLongPressed: (String) -> Unit,

        ) : BaseLeadViewHolder(binding.root) {

        init {
            // Typefaces do not depend on the entity, so they are set once here rather than on
            // every rebind of a recycled view.
            binding.applyTypefaces()
        }

        private fun DetailsBinding.bindContent(
            data: LeadEntity
        ) = also {
            // Without question and answer the entry shows the author's profile instead
            if (data.qualificationQuestion == null && data.messageRaw == null) {
                detailsPanel.isVisible = false
                footerPanel.isVisible = true
                bindUserImage(
                    imageBinding = header,
                    userImage = data.userImage,
                    backgroundColor = contentBackgroundColorHighContrast10,
                    tintColor = contentTextColorOpacity50
                )
                footerText.text = data.userName
                // A null timestamp sets the label to null, which clears any time left over from a
                // previously bound entity.
                labelText.text = data.timestamp?.let(formatLeadsProfileTime)
                // Leaves only the also block; the function still returns the binding.
                return@also
            }
            // Both visibilities are set on this path too, because a recycled view may still show
            // the footer layout from an earlier entity.
            detailsPanel.isVisible = true
            footerPanel.isVisible = false
            valueText.text = data.qualificationQuestion
            titleText.text = data.messageRaw
            // Only deletedNote == true gives italic; null or false resets to normal, undoing
            // italic left from a recycled row.
            titleText.setTypeface(null, if (data.deletedNote == true) Typeface.ITALIC else Typeface.NORMAL)
        }

        private fun DetailsBinding.applyColors() = also {
            setTextViewsColor(textColor, footerText)
            titleText.setTextColor(textColor)
            valueText.setTextColor(contentTextColorOpacity50)
            labelText.setTextColor(contentTextColorOpacity50)
            detailsPanel.setBackgroundColor(backgroundColor)
            titleText.setBackgroundColor(backgroundColor)
            setViewsBackgroundColor(contentBackgroundColorHighContrast10, divider)
        }

        private fun DetailsBinding.applyTypefaces() {
            applyTypeface(App.instance.boldTypeface, footerText)

            applyTypeface(App.instance.regularTypeface, labelText, titleText, valueText)
        }

        private fun DetailsBinding.bindListeners() = also {
            // Name clicks use the entity captured here, so they report the entity bound last, not
            // whatever the tag holds at click time.
            val data = root.tag as? LeadEntity ?: return@also

            fun onUserNameClick(view: View) {
                onUserNameClicked.invoke(data)
            }

            footerText.setOnClickListener(::onUserNameClick)
            header.root.setOnClickListener(::onUserNameClick)

            fun onItemLongClick(view: View): Boolean {
                // Rechecks the tag at press time; the listener returns true either way, so the
                // long press is always consumed.
                if (root.tag is LeadEntity) {
                    onTextLongPressed.invoke(titleText.text.toString())
                }
                return true
            }

            titleText.setOnLongClickListener(::onItemLongClick)
        }

        /**
         * setOn...Listener keeps a single listener per view, so rebinding replaces the handlers
         * set for the previous entity.
         */
        fun bind() {
            val data = binding.root.tag as? LeadEntity ?: return

            binding.bindContent(data = data)
            binding.applyColors()
            binding.bindListeners()
        }
    }

    /**
     * Shows a qualification question in titleText and the answer in valueText, the reverse of the
     * text views History uses for the same fields.
     */
    data class Qualifications(
        val binding: InfoBinding,

        private val textColor: Int,
        private val backgroundColor: Int,
        private val contentTextColorOpacity50: Int,
        private val contentBackgroundColorHighContrast10: Int,

        private val onTextLongPressed: (String) -> Unit
    ) : BaseLeadViewHolder(binding.root) {

        private fun InfoBinding.applyColors() = also {
            valueText.setTextColor(textColor)
            titleText.setTextColor(contentTextColorOpacity50)
            detailsPanel.setBackgroundColor(backgroundColor)
            valueText.setBackgroundColor(backgroundColor)
            setViewsBackgroundColor(contentBackgroundColorHighContrast10, divider)
        }
        private fun InfoBinding.bindContent(
            data: LeadEntity
        ) = also {
            // Always visible here, since this holder has no alternative layout.
            detailsPanel.isVisible = true
            titleText.text = data.qualificationQuestion
            valueText.text = data.messageRaw
        }
        private fun InfoBinding.bindListeners() = also {
            // Long press hands over the answer text currently shown in valueText.
            valueText.setOnLongClickListener {
                if (root.tag is LeadEntity) {
                    onTextLongPressed.invoke(valueText.text.toString())
                }
                true
            }
        }

        fun bind() {
            val data = binding.root.tag as? LeadEntity ?: return

            binding.bindContent(data = data)
            binding.applyColors()
            binding.bindListeners()
        }
    }

    /**
     * Shows one comment with avatar, name, time and optional menu, and switches to an inline edit
     * panel with team-member mention suggestions when editModeEnabled is true.
     */
    data class Comment(
        val binding: CommentBinding,

        private val saveLabel: String,
        private val cancelLabel: String,
        private val textColor: Int,
        private val primaryBgColor: Int,
        private val backgroundColor: Int,
        private val primaryTextIconColor: Int,
        private val contentTextColorOpacity50: Int,
        private val contentBackgroundColorHighContrast10: Int,

        private val filterOutTeamMembersByTag: (String?) -> List<TeamMemberEntity>,

        private val formatLeadsProfileTime: (Long) -> String,

        private val onUserNameClicked: (LeadEntity) -> Unit,
        private val onMenuOpened: (LeadEntity) -> Unit,
        private val onTextLongPressed: (String) -> Unit,
        private val onEditLeadSaved: (LeadEntity, String) -> Unit,
        private val onEditLeadCanceled: (LeadEntity) -> Unit

    ) : BaseLeadViewHolder(binding.root) {

        init {
         binding.applyTypefaces()
        }
        private fun CommentBinding.applyTypefaces() = also {
            applyTypeface(App.instance.boldTypeface, userName, editPanel.secondaryButton, editPanel.primaryButton)

            applyTypeface(App.instance.regularTypeface, dateText, textMessage, editPanel.textInput)
        }
        private fun CommentBinding.bindData(
            data: LeadEntity
        ) = also {
            bindUserImage(
                imageUser,
                data.userImage,
                backgroundColor = contentBackgroundColorHighContrast10,
                tintColor = contentTextColorOpacity50
            )
            userName.text = data.userName
            dateText.text = data.timestamp?.let(formatLeadsProfileTime)

            // Visible only when not deleted and both me and editable are exactly true; for example
            // deleted=false, me=true, editable=null hides the menu.
            imageMenu.isVisible = if (data.deleted) false else data.me == true && data.editable == true

            textMessage.text = data.message
            textMessage.setTypeface(null, if (data.deleted) Typeface.ITALIC else Typeface.NORMAL)
            // editModeEnabled null or false shows the message; only true shows the edit panel, so
            // exactly one of the two is visible.
            textMessage.isVisible = data.editModeEnabled != true
            editPanel.root.isVisible = data.editModeEnabled == true

            editPanel.itemList.run {
                // Each bind installs a fresh layout manager and adapter, replacing those from a
                // previous entity; picking a member inserts its name as a mention.
                layoutManager = LinearLayoutManager(root.context)
                adapter = TeamMembersAdapter(backgroundColor = backgroundColor, textColor = textColor) { member ->
                    editPanel.textInput.insertMention(member.name)
                }
            }
            editPanel.textInput.addMentionWatcher {
                // The mention text handed in may be null; the filtered list goes to the adapter
                // and the suggestion wrapper stays hidden when it is empty.
                val filteredTeamMembers = filterOutTeamMembersByTag.invoke(it)
                (editPanel.itemList.adapter as? TeamMembersAdapter)?.setMembers(filteredTeamMembers)
                editPanel.taggedMembersListWrapper.isVisible = filteredTeamMembers.isNotEmpty()
            }

            // Seeds the editor from the text just shown, which is data.message as set above.
            editPanel.textInput.setText(textMessage.text.toString())
            // The save label goes on secondaryButton and cancel on primaryButton, matching the
            // save and cancel listeners set in bindListeners.
            editPanel.secondaryButton.text = saveLabel
            editPanel.primaryButton.text = cancelLabel
        }
        private fun CommentBinding.bindEditColors(
            data: LeadEntity
        ) = also {
            setTextViewsColor(textColor, userName, editPanel.textInput)

            textMessage.setTextColor(
                if (data.deleted) contentTextColorOpacity50 else textColor
            )
            dateText.setTextColor(contentTextColorOpacity50)

            contentBackground.setBackgroundColor(backgroundColor)
            nameBackground.setBackgroundColor(backgroundColor)
            textMessage.setBackgroundColor(backgroundColor)

            // Stroke color follows menuEnabled, a separate flag from the one that decides whether
            // the menu is visible.
            setViewsStrokeColor(
                if (data.menuEnabled == true) textColor else contentTextColorOpacity50,
                imageMenu
            )
            setViewsBackgroundColor(contentBackgroundColorHighContrast10, dividerView)

            editPanel.run {
                textInput.setStrokeOnBackground(contentBackgroundColorHighContrast10, 1.dpToPx)
                taggedMembersListWrapper.setStrokeOnBackground(contentBackgroundColorHighContrast10, 1.dpToPx)

                primaryButton.setTextColor(primaryBgColor)
                setButtonsBackgroundTint(primaryBgColor, primaryButton)
                setButtonsTint(primaryBgColor, secondaryButton)
                setButtonsTextColor(primaryTextIconColor, secondaryButton)
            }
        }
        private fun CommentBinding.bindListeners() = also {
            val data = root.tag as? LeadEntity ?: return@also

            fun onUserNameClick(view: View) {
                onUserNameClicked.invoke(data)
            }
            userName.setOnClickListener(::onUserNameClick)
            imageUser.root.setOnClickListener(::onUserNameClick)
            fun onMenuClick(view: View) {
                // Unlike the name click, reads the tag at click time and does nothing if it no
                // longer holds a LeadEntity.
                onMenuOpened.invoke(root.tag as? LeadEntity ?: return)
            }
            imageMenu.setOnClickListener(::onMenuClick)
            fun onTextLongClick(view: View): Boolean {
                if (root.tag is LeadEntity) {
                    onTextLongPressed.invoke(textMessage.text.toString())
                }
                return true
            }
            textMessage.setOnLongClickListener(::onTextLongClick)
            fun onSaveClick(view: View) {
                // Sends the captured entity together with whatever text the editor holds at the
                // moment of the click.
                onEditLeadSaved.invoke(data, editPanel.textInput.text.toString())
            }
            editPanel.secondaryButton.setOnClickListener(::onSaveClick)
            fun onCancelClick(view: View) {
                onEditLeadCanceled.invoke(data)
            }
            editPanel.primaryButton.setOnClickListener(::onCancelClick)
        }


        /**
         * Content is bound before colors because bindEditColors also depends on data, and
         * listeners come last.
         */
        fun bind() {
            val data = binding.root.tag as? LeadEntity ?: return

            binding.bindData(data = data)
            binding.bindEditColors(data = data)
            binding.bindListeners()
        }
    }

    /**
     * Needs no entity; its enabled look and its action both depend on isNetworkAvailable.
     */
    data class Button(
        val binding: ButtonBinding,

        private val editQualificationLabel: String,

        private val backgroundColor: Int,
        private val primaryBgColor: Int,
        private val primaryBgColorOpacity30: Int,
        private val contentTextColorOpacity50: Int,
        private val contentBackgroundColorHighContrast10: Int,

        private val isNetworkAvailable: () -> Boolean,
        private val openQualificationScreen: () -> Unit

    ) : BaseLeadViewHolder(binding.root) {

        init {
            binding.applyTypeface()
        }
        private fun ButtonBinding.applyTypeface() = also {
            applyTypeface(App.instance.boldTypeface, content.label)
        }

        private fun ButtonBinding.bindColors() = also {
            content.root.setBackgroundColor(backgroundColor)
            // Network state is sampled at bind time, so the colors reflect the state at the last
            // bind; the click handler checks it again at click time, so a row still looking
            // enabled while offline does nothing.
            content.label.setTextColor(if (isNetworkAvailable.invoke()) primaryBgColor else contentTextColorOpacity50)
            setButtonsBackgroundTint(if (isNetworkAvailable.invoke()) primaryBgColor else contentBackgroundColorHighContrast10, content.label)
        }
        private fun ButtonBinding.bindLabel() = also {
            content.label.text = editQualificationLabel
        }
        private fun ButtonBinding.bindClickListener() = also {
            fun onButtonClick(view: View) {
                if (isNetworkAvailable.invoke()) {
                    openQualificationScreen.invoke()
                }
            }
            content.label.setOnClickListener(::onButtonClick)
        }

        /**
         * Does not read the tag, so it binds even when no LeadEntity is set.
         */
        fun bind() {
            binding.bindLabel()
            binding.bindColors()
            binding.bindClickListener()
        }
    }
}
