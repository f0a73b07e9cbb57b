/*
 * Flattens a list of relationships into one list where each relationship becomes a header entry
 * followed by its relations. Headers and relations are rendered with two view holder types, chosen
 * by the runtime class of each entry. A click on a relation row reads the Relation stored as the
 * view's tag in onBindViewHolder and passes it to onItemClicked. Colors live in adapter fields set
 * by setColors. They are given to holders at creation and copied onto them again on every bind, so
 * the notifyDataSetChanged in setColors recolors rows that already exist.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.Relation
import at.intros.api.models.Relationship
import app.res.ResourceIds
import app.res.StringRes
import app.ui.binding.CardBinding
import app.ui.binding.LabelRowBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.ViewStyler.setTextViewsColor

class RelationshipAdapter(
    relationshipsInitial: List<Relationship>,
    private val onItemClicked: (Relation) -> Unit,
) : RecyclerView.Adapter<RelationshipAdapter.ViewHolder>() {

    /**
     * Mixes Relationship headers and Relation entries; getItemViewType and onBindViewHolder tell
     * them apart with type checks.
     */
    private val items = ArrayList<Any>()
    private var textColor: Int = 0
    private var backgroundColor: Int = 0
    private var contentBackgroundColorHighContrast10: Int = 0
    private var contentTextColorOpacity50: Int = 0

    init {
        // Each header is a new Relationship holding only the name, or "Other" when null, and the
        // type, not the relations. Two relationships with 3 relations and a null list give 1 + 3 +
        // 1 = 5 items.
        relationshipsInitial.forEach { relationship ->
            val header = Relationship(
                relationship.name ?: "Other",
                relationshipType = relationship.relationshipType,
            )

            items.add(header)
            // A null relations list adds nothing, so that header stands alone.
            relationship.relations?.let {
                items.addAll(it)
            }
        }
    }

    /**
     * Being sealed lets the when in onBindViewHolder cover both holders without an else branch.
     */
    sealed class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        data class ItemViewHolder(
            val binding: CardBinding,
            var backgroundColor: Int,
            var contentBackgroundColorHighContrast10: Int,
            var textColor: Int,
            var contentTextColorOpacity50: Int,
            private val onItemClicked: (Relation) -> Unit
        ) : ViewHolder(binding.root) {
            /**
             * The listener is set once per holder but reads the tag at click time, so a recycled
             * holder reports the relation it currently shows. Rows without a Relation tag ignore
             * the click.
             */
            init {
                binding.root.setOnClickListener {
                    val relation = it.getTag(ResourceIds.relationTag) as? Relation ?: return@setOnClickListener
                    onItemClicked.invoke(relation)
                }
            }

            /**
             * Null hides the whole row. onBindViewHolder in this adapter only passes a non-null
             * Relation.
             */
            fun bind(relation: Relation?) =
                relation?.let {
                    ImageLoader.loadIconBinding(
                        binding.includedHeader,
                        relation.pictureUrl,
                        ImageSize.Icon40,
                        contentTextColorOpacity50,
                        contentBackgroundColorHighContrast10,
                    )

                    // Ensure that last item does not have a divider
                    bindingAdapter?.let {
                        // With 5 items, the row at position 4 gets 4 + 1 == 5 and loses its
                        // divider; all earlier rows show it.
                        binding.divider.visibility =
                            if (bindingAdapterPosition + 1 == it.itemCount) View.GONE else View.VISIBLE
                    }

                    binding.description.text = relation.name

                    // VISIBLE is set explicitly in the other branch because a recycled holder may
                    // have hidden the title for an earlier relation.
                    if (relation.headline.isNullOrBlank())
                        binding.title.visibility = View.GONE
                    else {
                        binding.title.visibility = View.VISIBLE
                        binding.title.text = relation.headline
                    }

                    applyColors()
                } ?: run {
                    // Hide if something unexpected is passed
                    binding.root.visibility = View.GONE
                }

            /**
             * A single textColor drives both text views, the icon tint and the divider background.
             */
            private fun applyColors(): CardBinding = binding.apply {
                setTextViewsColor(textColor, description, title)
                setImageViewsDrawableTint(textColor, icon)

                divider.setBackgroundColor(textColor)
            }
        }

        /**
         * Created with the adapter's colors; onBindViewHolder hands on the current ones.
         */
        data class HeaderViewHolder(private val binding: LabelRowBinding, var textColor: Int, var backgroundColor: Int) : ViewHolder(binding.root) {
            /**
             * The background and text colors come from this holder's fields, which
             * onBindViewHolder refreshes just before the call.
             */
            fun bindHeader(header: String, relationshipContentDescription: String?) {
                binding.label.text = header
                binding.label.setBackgroundColor(backgroundColor)
                binding.label.contentDescription = relationshipContentDescription
                setTextViewsColor(textColor, binding.label)
            }
        }
    }

    fun setColors(backgroundColor: Int, contentBackgroundColorHighContrast10: Int, textColor: Int, contentTextColorOpacity50: Int) {
        this.backgroundColor = backgroundColor
        this.contentBackgroundColorHighContrast10 = contentBackgroundColorHighContrast10
        this.textColor = textColor
        this.contentTextColorOpacity50 = contentTextColorOpacity50

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Anything that is not a Relationship, including every Relation, gets the item type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Relationship -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Header holders take only the text and background colors; item holders take all four colors
     * plus the click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = LabelRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            ViewHolder.HeaderViewHolder(
                binding,
                textColor,
                backgroundColor
            )
        } else {
            val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder.ItemViewHolder(
                binding,
                backgroundColor,
                contentBackgroundColorHighContrast10,
                textColor,
                contentTextColorOpacity50,
                onItemClicked
            )

        }
    }

    /**
     * Colors are copied onto the holder before binding, because the holder may have been created
     * while different colors were set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.HeaderViewHolder -> items[position].let { o ->
                if (o is Relationship) {
                    holder.textColor = textColor
                    holder.backgroundColor = backgroundColor
                    holder.bindHeader(o.name ?: "", relationshipContentDescription = o.relationshipTitle)
                }
            }
            is ViewHolder.ItemViewHolder -> items[position].let { o ->
                if (o is Relation) {
                    holder.backgroundColor = backgroundColor
                    holder.contentBackgroundColorHighContrast10 = contentBackgroundColorHighContrast10
                    holder.textColor = textColor
                    holder.contentTextColorOpacity50 = contentTextColorOpacity50
                    holder.bind(o)

                    holder.binding.root.apply {
                        setTag(ResourceIds.relationTag, o)
                        // This tag is what the click listener in ItemViewHolder reads; the
                        // description is the localized prefix followed by toThingId.
                        contentDescription = ContextCompat.getString(context, StringRes.relationContentDescription) + o.toThingId
                    }
                }
            }
        }
    }

    /**
     * The two view type values only need to differ from each other.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
