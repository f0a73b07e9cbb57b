/*
 * Shows a paged list of list items as three kinds of rows: banner ads, section headers and user
 * profiles. getItemViewType maps each item to view type 0, 1 or 2, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills header titles and user rows. Padding and banner
 * style values from setPaddingAndStyle are read only when a holder is created, so they should be
 * set before rows are built. DiffCallback matches users by id and every other item by equality.
 */
package app.nativelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ads.AdManager
import app.ads.AdView
import app.res.ColorRes
import app.res.ResourceIds
import app.res.StringRes
import translations.Translation
import app.ui.binding.HeaderBinding2
import com.zenredor.R
import app.ui.binding.ProfileBinding
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.NativeListModel
import at.intros.api.models.NativeListModel.NativeListAdd
import at.intros.api.models.NativeListModel.NativeListHeader
import at.intros.api.models.NativeListModel.NativeListUser
import com.zenredor.ui.main.other.bannerAd.BannerAdView

/**
 * The ad callbacks go only to banner ad views; session, isHighlighted, isCompact and onItemClicked
 * go only to profile holders.
 */
class NativeListAdapter(private val session: Translation?,
                        private val isHighlighted: Boolean,
                        private val isCompact: Boolean,
                        private val getNextAd: (AdLocation) -> BannerAdInfo?,
                        private val logAdClicked: (BannerAdInfo) -> Unit,
                        private val openThingProfile: (Long) -> Any?,
                        private val openSessionDetails: (String) -> Any?,
                        private val openLink: (String, String) -> Any?,
                        private val onItemClicked: (NativeListUser) -> Unit) : PagingDataAdapter<NativeListModel, RowViewHolder>(DiffCallback) {
    companion object {}

    /**
     * These values start at 0 and change only through setPaddingAndStyle. Profile holders get the
     * four paddings, banner ads get bannerStyle, and headers get bannerStyle and bannerMargin.
     */
    private var paddingStart: Int = 0
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0
    private var paddingEnd: Int = 0
    private var bannerStyle: Int = 0
    private var bannerMargin: Int = 0

    /**
     * Submits an empty PagingData tied to the given Lifecycle, which replaces any list shown so
     * far with no rows.
     */
    fun attachLifecycle(lifecycleScope: Lifecycle) {
        submitData(lifecycleScope, PagingData.empty())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {

        // Banner ad holders are not bound here. If the item is null or of another type, the cast
        // gives null and the row is left unchanged.
        when (holder) {
            is RowViewHolder.Header -> (getItem(position) as? NativeListHeader)
                    ?.let { holder.bindTitle(it.title) }

            is RowViewHolder.Profile -> (getItem(position) as? NativeListUser)?.let {
                // Keeps the bound user on the root view so that code holding only the view can
                // look up its user.
                holder.binding.root.setTag(R.id.native_list_user_tag, it)
                // For items [Header, User, User], position 1 gives true and position 2 gives
                // false. Position 0 gives false without reading index -1.
                val hasHeader = position > 0 && getItem(position - 1) is NativeListHeader
                    holder.bind(it, hasHeader)
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        return when (viewType) {
            0 -> {
                // Each ad row gets its own view built with the current bannerStyle. The view is
                // registered with AdManager under LISTS and wrapped in an AdView.
                BannerAdView(getNextAd,logAdClicked,openThingProfile,openSessionDetails,openLink,parent.context,null,0,bannerStyle)
                    .let {
                        it.contentDescription = ContextCompat.getString(it.context, StringRes.banner_ad_description)
                        AdManager.registerView(AdLocation.LISTS,it)
                        AdView(it, AdLocation.LISTS).apply {
                            setBackgroundColorRes(ColorRes.banner_background)
                        }
                    }
                    .let { RowViewHolder.BannerAdd(it) }
            }
            1 -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                HeaderBinding2.inflate(LayoutInflater.from(parent.context), parent, false).let {

                    RowViewHolder.Header(it, bannerStyle, bannerMargin)
                }
            }
            else -> ProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                RowViewHolder.Profile(it,
                        paddingStart,
                        paddingTop,
                        paddingBottom,
                        paddingEnd,
                        session,
                        isHighlighted,
                        isCompact,
                        onItemClicked
                )
            }
        }
    }

    /**
     * The last two parameters shadow the fields, so `this.` is needed for them. Holders that
     * already exist keep their old padding.
     */
    fun setPaddingAndStyle(startPx: Int, topPx: Int, style: Int, margin: Int, paddingBottom: Int, paddingEnd: Int) {
        paddingStart = startPx
        paddingTop = topPx
        bannerStyle = style
        bannerMargin = margin
        this.paddingBottom = paddingBottom
        this.paddingEnd = paddingEnd
        notifyDataSetChanged()
    }

    /**
     * Must match the branches in onCreateViewHolder. Users and null placeholders both fall through
     * to 2, the profile row.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            getItem(position) is NativeListAdd -> 0
            getItem(position) is NativeListHeader -> 1
            else -> 2
        }

    object DiffCallback : DiffUtil.ItemCallback<NativeListModel>() {
        /**
         * A user whose fields change keeps the same id, so it stays the same row and is only
         * rebound. Any other item must be equal in full to count as the same.
         */
        override fun areItemsTheSame(oldItem: NativeListModel, newItem: NativeListModel): Boolean =
            if (oldItem is NativeListUser && newItem is NativeListUser) oldItem.id == newItem.id else oldItem == newItem
        /**
         * Users compare all their fields, so any change rebinds the row. Ads and mixed types always
         * count as changed.
         */
        override fun areContentsTheSame(oldItem: NativeListModel, newItem: NativeListModel): Boolean =
            when {
                // Headers count as unchanged when only their titles match.
                oldItem is NativeListUser && newItem is NativeListUser -> oldItem == newItem
                oldItem is NativeListHeader && newItem is NativeListHeader ->
                   oldItem.title == newItem.title
                else -> false
            }
    }
}
