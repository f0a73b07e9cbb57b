/*
 * Shows a session's custom fields in a RecyclerView, choosing one of three row layouts for each
 * field from the runtime shape of its value. getItemViewType inspects the value, and
 * onCreateViewHolder builds the matching holder subclass with the colours held at that moment.
 * onBindViewHolder then dispatches to that subclass's bind method. A non-list value becomes a
 * label and text, a list whose first element is a SessionLinkCustomField becomes clickable link
 * rows, and any other list becomes text chips. Colours are copied into each holder when it is
 * created, so holders built earlier keep the colours they were given.
 */
package app.taltetix

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintLabelsBinding
import app.ui.binding.CustomFieldsLinkBinding
import app.ui.binding.FlowTagsBinding
import app.ui.binding.LinearItemBinding
import app.ui.binding.PredefinedChipBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.dp
import app.ui.util.setTextOrHide
import at.intros.api.models.SessionCustomField
import at.intros.api.models.SessionLinkCustomField
import com.zenredor.App

/**
 * The adapter never calls this callback itself; it passes it to each link holder, and the callback
 * fires with a link's url and title when that row is tapped.
 */
class SessionCustomFieldsAdapter(private val onLinkItemClick: (link: String?, title: String?) -> Unit) :
        RecyclerView.Adapter<SessionCustomFieldsAdapter.CustomFieldViewHolder>()
{
    /**
     * The adapter's own copy of the fields, replaced as a whole by setCustomFields and indexed by
     * position in both getItemViewType and onBindViewHolder.
     */
    private val customFields = ArrayList<SessionCustomField>()

    /**
     * All four colours stay transparent until setColors runs, and only onCreateViewHolder reads
     * them.
     */
    private var trackColor = Color.TRANSPARENT
    private var contentBgColor = Color.TRANSPARENT
    private var contentBgColorHighContrast10 = Color.TRANSPARENT
    private var contentTextColor = Color.TRANSPARENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomFieldViewHolder {
        // The else branch also receives -1 from getItemViewType, so empty lists and lists that are
        // not an ArrayList get a link holder. Its bind then adds no rows, because either the
        // ArrayList cast or the emptiness check fails.
        val viewHolder: CustomFieldViewHolder = when(viewType)
        {
            FREE_FORM_ITEM_TYPE -> {
                CustomFieldViewHolder.SessionCustomFieldsFreeForm(ConstraintLabelsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false), contentTextColor,
                        trackColor, contentBgColorHighContrast10, contentBgColor)
            }

            PREDEFINED_ITEM_TYPE -> {
                CustomFieldViewHolder.SessionCustomFieldsPredefined(FlowTagsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false), contentTextColor,
                        trackColor, contentBgColorHighContrast10, contentBgColor)
            }

            else -> {
                CustomFieldViewHolder.SessionCustomFieldsLink(CustomFieldsLinkBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false), onLinkItemClick,
                        contentTextColor, trackColor, contentBgColorHighContrast10, contentBgColor)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return customFields.size
    }

    /**
     * Copies the given list instead of keeping the reference, so later changes to the caller's
     * list do not reach the adapter until this is called again. Passing an empty list clears every
     * row.
     */
    fun setCustomFields(customFields: List<SessionCustomField>) {
        this.customFields.clear()
        this.customFields.addAll(customFields)
        // Refreshes every row, since the new list may differ in size and in view types.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomFieldViewHolder, position: Int) {
        val customField = customFields[position]

        // The when covers every subclass of the sealed holder, so each holder type is paired with
        // the bind method written for it.
        when(holder)
        {
            is CustomFieldViewHolder.SessionCustomFieldsFreeForm -> holder.bindFreeForm(customField)
            is CustomFieldViewHolder.SessionCustomFieldsLink -> holder.bindLink(customField)
            is CustomFieldViewHolder.SessionCustomFieldsPredefined -> holder.bindPredefined(customField)
        }
    }

    /**
     * Classifies by the runtime type of the value, not by any declared kind. For example, a String
     * value gives 0, an ArrayList whose first item is a SessionLinkCustomField gives 2, and an
     * ArrayList of Strings gives 1.
     */
    override fun getItemViewType(position: Int): Int
    {
        val field = customFields[position]

        val value = field.value

        if(value !is List<*>)
        {
            return FREE_FORM_ITEM_TYPE
        }

        // Lists that are not an ArrayList or are empty have no matching type
        val packedList = value as? ArrayList<*> ?: return -1

        if(packedList.isEmpty()) return -1

        // Only the first element decides the type. A mixed list that starts with a String is typed
        // as predefined, and bindPredefined then skips its link entries through the String cast.
        if(packedList[0] is SessionLinkCustomField)
        {
            return LINK_ITEM_TYPE
        }

        return PREDEFINED_ITEM_TYPE
    }

    /**
     * Stores the palette and rebinds all rows. Holders receive colours only through their
     * constructors, so only holders the RecyclerView creates after this call pick up the new
     * values.
     */
    fun setColors(trackColor: Int, backgroundColor: Int,
                  backgroundColorHighContrast10: Int, textColor: Int)
    {
        this.trackColor = trackColor
        this.contentBgColor = backgroundColor
        this.contentBgColorHighContrast10 = backgroundColorHighContrast10
        this.contentTextColor = textColor

        notifyDataSetChanged()
    }

    /**
     * Sealed so that onBindViewHolder can match every subtype. Each subclass holds its own binding
     * and colour set as constructor values.
     */
    sealed class CustomFieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        data class SessionCustomFieldsFreeForm(private val binding: ConstraintLabelsBinding, private val trackColor: Int,
                                               private val contentBgColor: Int, private val contentBgColorHighContrast10: Int,
                                               private val contentTextColor: Int) :
                CustomFieldViewHolder(binding.root)
        {
            /**
             * Reapplies typefaces and colours on every bind, because a recycled holder may have
             * shown another field. The secondary text becomes null when the value is not a String,
             * so such a value shows empty text.
             */
            fun bindFreeForm(data: SessionCustomField): ConstraintLabelsBinding
            {
                data.also {
                    TypefaceApplier.applyTypeface(App.instance.primaryTypeface, binding.primaryText)
                    TypefaceApplier.applyTypeface(App.instance.secondaryTypeface, binding.secondaryText)

                    binding.root.setBackgroundColor(contentBgColor)
                    binding.divider.setBackgroundColor(contentBgColorHighContrast10)


                    binding.primaryText.setTextColor(trackColor)
                    binding.secondaryText.setTextColor(contentTextColor)

                    binding.primaryText.text = it.label
                    binding.secondaryText.text = (it.value as? String)
                }

                return binding
            }
        }

        data class SessionCustomFieldsLink(private val binding: CustomFieldsLinkBinding, private val onItemClicked: (link: String?, title: String?) -> Unit,
                                           private val trackColor: Int, private val contentBgColor: Int, private val contentBgColorHighContrast10: Int,
                                           private val contentTextColor: Int) :
                CustomFieldViewHolder(binding.root)
        {
            /**
             * Inflates one row for a link without attaching it, so the parent only supplies layout
             * params and bindLink adds the row itself. The row shows the title, falling back to
             * the url when the title is null, and shows the description line through
             * setTextOrHide.
             */
            private fun createLinkView(context: Context, parent: ViewGroup, data: SessionLinkCustomField): LinearLayout {
                val itemView = LinearItemBinding.inflate(LayoutInflater.from(context), parent, false)

                with(itemView) {
                    subtitleText.text = data.title ?: data.url
                    setTextOrHide(linkRtmDescription, data.description)

                    TypefaceApplier.applyTypeface(App.instance.primaryTypeface, subtitleText)
                    TypefaceApplier.applyTypeface(App.instance.secondaryTypeface, linkRtmDescription)

                    ViewStyler.setViewsTint(contentBgColorHighContrast10, root)

                    ViewStyler.setTextViewsColor(contentTextColor, subtitleText, linkRtmDescription)
                    ViewStyler.setImageViewsDrawableTint(contentTextColor, iconImage)

                    // The listener captures this link's data, so each row reports its own url and
                    // title even though all rows share one callback.
                    root.setOnClickListener {
                        onItemClicked.invoke(data.url, data.title)
                    }
                }

                return itemView.root
            }

            /**
             * Clears the container first so that rows from an earlier bind of a recycled holder
             * are not kept. Elements that are not SessionLinkCustomField are skipped without
             * error, and the title is set only when the list is non-empty.
             */
            fun bindLink(data: SessionCustomField): CustomFieldsLinkBinding
            {
                data.also {
                    TypefaceApplier.applyTypeface(App.instance.primaryTypeface, binding.titleText)

                    binding.root.setBackgroundColor(contentBgColor)
                    binding.divider.setBackgroundColor(contentBgColorHighContrast10)

                    binding.valueContainer.removeAllViews()
                    (it.value as? ArrayList<*>)?.takeIf { it.isNotEmpty() } ?.also {
                        binding.titleText.text = data.label
                        binding.titleText.setTextColor(trackColor)

                        for(link in it)
                        {
                            val linkField = link as? SessionLinkCustomField
                            if(linkField != null)
                            {
                                val linkItemView = createLinkView(binding.root.context, binding.valueContainer, linkField)

                                (linkItemView.layoutParams as ViewGroup.MarginLayoutParams).also {
                                    it.leftMargin = 0
                                    it.topMargin = 16.dp
                                    it.rightMargin = 12.dp
                                    linkItemView.layoutParams = it
                                }

                                binding.valueContainer.addView(linkItemView)
                            }
                        }
                    }
                }

                return binding
            }
        }

        data class SessionCustomFieldsPredefined(private val binding: FlowTagsBinding, private val trackColor: Int,
                                                 private val contentBgColor: Int, private val contentBgColorHighContrast10: Int,
                                                 private val contentTextColor: Int) :
                CustomFieldViewHolder(binding.root)
        {
            /**
             * Builds one chip for a predefined string, inflated against the container for its
             * layout params but not attached to it.
             */
            private fun createPredefinedView(context: Context, parent: ViewGroup, data: String): LinearLayout
            {
                val itemView = PredefinedChipBinding.inflate(LayoutInflater.from(context), parent, false)

                with(itemView) {
                    TypefaceApplier.applyTypeface(App.instance.primaryTypeface, chipText)
                    chipText.text = data
                    chipText.setTextColor(contentTextColor)

                    ViewStyler.setViewsTint(contentBgColorHighContrast10, root)
                }

                return itemView.root
            }

            /**
             * Follows the same clearing and skipping as bindLink, with only String elements
             * producing chips. The title and its colour are set only when the list is non-empty.
             */
            fun bindPredefined(data: SessionCustomField): FlowTagsBinding
            {
                data.also {
                    TypefaceApplier.applyTypeface(App.instance.primaryTypeface, binding.titleText)

                    binding.root.setBackgroundColor(contentBgColor)
                    binding.divider.setBackgroundColor(contentBgColorHighContrast10)

                    binding.valueContainer.removeAllViews()
                    (it.value as? ArrayList<*>)?.takeIf { it.isNotEmpty() }?.also {
                        binding.titleText.text = data.label
                        binding.titleText.setTextColor(trackColor)

                        for(predefined in it)
                        {
                            val predefinedField = predefined as? String
                            if(predefinedField != null)
                            {
                                val predefinedItemView = createPredefinedView(binding.root.context,
                                        binding.valueContainer, predefinedField)

                                (predefinedItemView.layoutParams as ViewGroup.MarginLayoutParams).also {
                                    it.leftMargin = 0
                                    it.topMargin = 12
                                    it.rightMargin = 12
                                    predefinedItemView.layoutParams = it
                                }

                                binding.valueContainer.addView(predefinedItemView)
                            }
                        }
                    }
                }

                return binding
            }
        }
    }

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder. The value -1 matches none
     * of them and falls to the else branch of onCreateViewHolder.
     */
    companion object {
        private const val FREE_FORM_ITEM_TYPE = 0
        private const val PREDEFINED_ITEM_TYPE = 1
        private const val LINK_ITEM_TYPE = 2
    }
}
