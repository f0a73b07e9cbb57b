/*
 * Shows a list of FeedItem rows in three row kinds: Banner, Title and Profile. getItemViewType
 * maps each kind to a view type, onCreateViewHolder builds the matching holder from that type, and
 * onBindViewHolder binds it. The callbacks passed to the constructor are handed to the holders or
 * to the banner view when they are created. Every bind also receives the shared isOnline flag,
 * which setSyncing changes. A single ItemDiffCallback decides which rows are the same item and
 * whether their contents changed.
 */
package app.feed

import app.ads.AdManager
import app.ads.AdView
import paging.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.lists.FeedItem
import app.lists.ListType
import app.res.ColorRes
import app.ui.binding.OfflineScanItemBinding
import app.ui.binding.ProfileItemBinding
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import com.zenredor.ui.main.other.bannerAd.BannerAdView

class ItemListAdapter (
    private val listType: ListType,
    private val formatScanDate: (Long) -> String,
    private val getNextAd: (AdLocation) -> BannerAdInfo?,
    private val logAdClicked: (BannerAdInfo) -> Unit,
    private val openThingProfile: (Long) -> Any?,
    private val openSessionDetails: (String) -> Any?,
    private val openLink: (String, String) -> Any?,
    private val getTranslation: (ScannedListTranslationKey) -> String,
): BaseListAdapter<FeedItem>(ItemDiffCallback.instance) {


    companion object {

        const val SPAN_COUNT = 8

    }

    /**
     * Holders copy the scheme reference when they are created, so assigning a new scheme here
     * reaches only holders created after the assignment.
     */
    var colors: ColorScheme = ColorScheme()

    /**
     * Starts as true, changes only through setSyncing, and is passed to every bind.
     */
    private var isOnline = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each banner holder gets a new BannerAdView with the current adColor, and it is
            // registered with AdManager under LISTS before it is wrapped in an AdView.
            0 -> {
                val adView = BannerAdView(
                    getNextAd = getNextAd,
                    logAdClicked = logAdClicked,
                    openThingProfile = openThingProfile,
                    openSessionDetails = openSessionDetails,
                    openLink = openLink,
                    context = parent.context,
                    adSettings = null,
                    defStyleAttr = 0,
                    backgroundColor = colors.adColor
                )
                AdManager.registerView(AdLocation.LISTS, adView)

                AdView(adView, AdLocation.LISTS).apply {
                    applyColor(ColorRes.LIST_AD)
                }


            }
            1 -> OfflineScanViewHolder(OfflineScanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listType, colors, getTranslation)
            // The click callback converts its value to Long before it opens the profile.
            2 -> UserScanViewHolder(ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), formatScanDate, getTranslation, colors) { openThingProfile(it.toLong()) }
            else -> throw IllegalArgumentException("Unknown view type: ${viewType}")
        }


    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Banner holders get no clear call; only the two scan holder types are cleared on recycle.
        if(holder is UserScanViewHolder) holder.clear()
        if(holder is OfflineScanViewHolder) holder.clear()
    }


    fun setSyncing(value: Boolean){
        isOnline = value
        // isOnline affects every bound row, so all rows are rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)){
        is FeedItem.Banner -> 0
        is FeedItem.Title -> 1
        is FeedItem.Profile -> 2
        // getItem can return null; -1 then reaches the else branch of onCreateViewHolder and
        // throws.
        null -> -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null items leave the holder as it was.
        val item = getItem(position) ?: return

        when(holder){
            is OfflineScanViewHolder -> {
                // If a holder and item do not match, nothing is bound.
                if(item is FeedItem.Title){
                    holder.bind(item,  isOnline)
                }
            }
            is UserScanViewHolder -> {
                val scanItem = (item as? FeedItem.Profile )?: return

                holder.bind(scanItem.entity, isOnline)
            }
        }
    }


    /**
     * Stateless, so one shared instance is enough and is passed to the base adapter.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        companion object {
            val instance = ItemDiffCallback()
        }
        /**
         * Banners match by ad id, titles by their isOffline flag, and profiles by entity.dateScanned,
         * so two profiles with equal dateScanned count as one item. Different item types never match.
         */
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            return when{
                oldItem is FeedItem.Banner && newItem is FeedItem.Banner ->
                    oldItem.bannerAd.id == newItem.bannerAd.id
                oldItem is FeedItem.Title && newItem is FeedItem.Title ->
                    oldItem.isOffline == newItem.isOffline
                oldItem is FeedItem.Profile && newItem is FeedItem.Profile ->
                    oldItem.entity.dateScanned == newItem.entity.dateScanned
                else -> false
            }
        }

        /**
         * Profiles with the same dateScanned but unequal entities are treated as one item whose
         * contents changed, so the row is rebound in place. Titles with equal flags always compare
         * equal.
         */
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            return when{
                oldItem is FeedItem.Banner && newItem is FeedItem.Banner ->
                    oldItem.bannerAd == newItem.bannerAd
                oldItem is FeedItem.Title && newItem is FeedItem.Title ->
                    oldItem.isOffline == newItem.isOffline

                oldItem is FeedItem.Profile && newItem is FeedItem.Profile ->
                    oldItem.entity == newItem.entity
                else -> false
            }
        }
    }

}
