/*
 * Shows a paged list of LeadEntity rows in four row kinds, picked per item by getItemViewType from
 * the item's flags. onCreateViewHolder inflates the matching binding and hands each holder the
 * constructor's labels and callbacks plus the dimension numbers stored by updateDimensions.
 * onBindViewHolder puts the item on the root view's tag and then calls the holder's bind(). The
 * numbers are copied into a holder only when it is created, so updateDimensions has to run before
 * rows are built for them to see anything but 0.
 */
package app.lead.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.lead.LeadEntity
import app.container.model.TeamMemberEntity
import app.ui.binding.ButtonBinding
import app.ui.binding.CommentBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.InfoBinding

class LeadQualificationsAdapter(
    private val saveLabel: String,
    private val cancelLabel: String,
    private val editQualificationLabel: String,
    private val onUserNameClicked: (LeadEntity) -> Unit,
    private val onMenuOpened: (LeadEntity) -> Unit,
    private val onTextLongPressed: (String) -> Unit,
    private val formatLeadsProfileTime: (Long) -> String,
    private val onEditLeadSaved: (LeadEntity, String) -> Unit,
    private val onEditLeadCanceled: (LeadEntity) -> Unit,
    private val openQualificationScreen: () -> Unit,
    private val filterOutTeamMembersByTag: (String?) -> List<TeamMemberEntity>,
    private val isNetworkAvailable: () -> Boolean,
) : PagingDataAdapter<LeadEntity, BaseLeadViewHolder>(diff) {

    companion object {
        const val SPAN_COUNT = 8

        /**
         * Rows count as the same entry when their databaseId matches, so an edited lead with the
         * same id is updated in place; its contents count as unchanged only when the two items are
         * equal by ==.
         */
        private val diff = object : DiffUtil.ItemCallback<LeadEntity>() {
            override fun areItemsTheSame(oldItem: LeadEntity, newItem: LeadEntity) =
                oldItem.databaseId == newItem.databaseId

            override fun areContentsTheSame(oldItem: LeadEntity, newItem: LeadEntity) =
                oldItem == newItem
        }
    }

    /**
     * These all start at 0 and change only through updateDimensions; each is passed to the holder
     * constructors under that holder's own parameter names.
     */
    private var labelTextSize = 0
    private var labelPadding = 0
    private var buttonSize = 0
    private var buttonPadding = 0
    private var cornerRadius = 0
    private var dividerHeight = 0
    private var marginSize = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (viewType) {
        0 -> {
            val binding = InfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BaseLeadViewHolder.Qualifications(
                binding = binding,
                textColor = labelTextSize,
                backgroundColor = buttonSize,
                contentTextColorOpacity50 = labelPadding,
                contentBackgroundColorHighContrast10 = buttonPadding,
                onTextLongPressed = onTextLongPressed,
            )
        }

        1 -> {
            val binding = CommentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BaseLeadViewHolder.Comment(
                binding = binding,
                saveLabel = saveLabel,
                cancelLabel = cancelLabel,
                textColor = labelTextSize,
                primaryBgColor = cornerRadius,
                backgroundColor = buttonSize,
                primaryTextIconColor = marginSize,
                contentTextColorOpacity50 = labelPadding,
                contentBackgroundColorHighContrast10 = buttonPadding,
                filterOutTeamMembersByTag = filterOutTeamMembersByTag,
                formatLeadsProfileTime = formatLeadsProfileTime,
                onUserNameClicked = onUserNameClicked,
                onMenuOpened = onMenuOpened,
                onTextLongPressed = onTextLongPressed,
                onEditLeadSaved = onEditLeadSaved,
                onEditLeadCanceled = onEditLeadCanceled,
            )
        }

        2 -> {
            val binding = DetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BaseLeadViewHolder.History(
                binding = binding,
                formatLeadsProfileTime = formatLeadsProfileTime,
                textColor = labelTextSize,
                backgroundColor = buttonSize,
                contentBackgroundColorHighContrast10 = buttonPadding,
                contentTextColorOpacity50 = labelPadding,
                onUserNameClicked = onUserNameClicked,
                onTextLongPressed = onTextLongPressed,
            )
        }

        else -> {
            // Type 3, and any other number, builds a BaseLeadViewHolder.Button. Its text size reuses
            // buttonSize.
            val binding = ButtonBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // primaryBgColorOpacity30 and backgroundColor both receive buttonSize here.
            BaseLeadViewHolder.Button(
                binding = binding,
                editQualificationLabel = editQualificationLabel,
                backgroundColor = buttonSize,
                primaryBgColor = cornerRadius,
                primaryBgColorOpacity30 = buttonSize,
                contentTextColorOpacity50 = labelPadding,
                contentBackgroundColorHighContrast10 = buttonPadding,
                isNetworkAvailable = isNetworkAvailable,
                openQualificationScreen = openQualificationScreen
            )
        }
    }

    /**
     * Rebinds only adapter position 0, which is whichever item the paged list currently holds
     * first.
     */
    fun notifyHeaderChanged() = notifyItemChanged(0)

    /**
     * Stores the numbers read by onCreateViewHolder and then rebinds every row. Holders that
     * already exist keep the values they were built with, because the ints were copied into them
     * at construction.
     */
    fun updateDimensions(
        labelTextSize: Int,
        labelPadding: Int,
        buttonSize: Int,
        buttonPadding: Int,
        cornerRadius: Int,
        dividerHeight: Int,
        marginSize: Int,
    ) {
        this.labelTextSize = labelTextSize
        this.labelPadding = labelPadding
        this.buttonSize = buttonSize
        this.buttonPadding = buttonPadding
        this.cornerRadius = cornerRadius
        this.dividerHeight = dividerHeight
        this.marginSize = marginSize
        // Position 0 is not singled out here: every item is marked changed, including the header.
        notifyDataSetChanged()
    }

    // View types: 0 qualifications, 1 comment, 2 history, 3 button note
    override fun getItemViewType(
        position: Int
    ) = when {
        // The checks run in order, so the first true flag wins. An item with both isButtonNote and
        // isQualification set gets 3. A null item (a paging placeholder) or one with none of the
        // three flags gets 2.
        getItem(position)?.isButtonNote == true -> 3
        getItem(position)?.isQualification == true -> 0
        getItem(position)?.isComments == true -> 1
        else -> 2
    }

    override fun onBindViewHolder(
        holder: BaseLeadViewHolder,
        position: Int
    ) {
        // When getItem returns null, let is skipped, so a reused holder keeps the tag and content
        // of the item it showed before.
        when (holder) {
            is BaseLeadViewHolder.Button -> getItem(position)?.let {
                // bind() takes no arguments, so the item is stored on the root view's tag just
                // before it runs.
                holder.binding.root.tag = it
                holder.bind()
            }

            is BaseLeadViewHolder.Qualifications -> getItem(position)?.let {
                holder.binding.root.tag = it
                holder.bind()
            }

            is BaseLeadViewHolder.Comment -> getItem(position)?.let {
                holder.binding.root.tag = it
                holder.bind()
            }

            is BaseLeadViewHolder.History -> getItem(position)?.let {
                holder.binding.root.tag = it
                holder.bind()
            }
        }
    }
}
