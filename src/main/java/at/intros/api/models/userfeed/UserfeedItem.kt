package at.intros.api.models.userfeed

import com.google.gson.annotations.SerializedName

/**
 * One block of the home feed as the server sends it (getHomeFeed), with its rows in items.
 */
data class UserfeedItem(
    @SerializedName("block_id") val blockId: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("mobile_picture_url") val mobilePictureUrl: String? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("block_color") val blockColor: String? = null,
    @SerializedName("block_background_color") val blockBackgroundColor: String? = null,
    @SerializedName("button_color") val buttonColor: String? = null,
    @SerializedName("button_text_color") val buttonTextColor: String? = null,
    @SerializedName("title_text_color") val titleTextColor: String? = null,
    @SerializedName("subtitle_text_color") val subtitleTextColor: String? = null,
    @SerializedName("description_text_color") val descriptionTextColor: String? = null,
    @SerializedName("icon_color") val iconColor: String? = null,
    @SerializedName("no_data_display") val noDataDisplay: String? = null,
    @SerializedName("error_data_display") val errorDataDisplay: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("content_context") val contentContext: String? = null,
    @SerializedName("primary_action") val primaryAction: String? = null,
    @SerializedName("secondary_action") val secondaryAction: String? = null,
    @SerializedName("quick_action") val quickAction: String? = null,
    @SerializedName("quick_action_icon") val quickActionIcon: String? = null,
    @SerializedName("show_summary_count") val showSummaryCount: Int? = null,
    @SerializedName("refresh_interval") val refreshInterval: String? = null,
    @SerializedName("sponsor_level") val sponsorLevel: Int? = null,
    @SerializedName("native_list_url") val nativeListUrl: String? = null,
    @SerializedName("display_style") val displayStyle: String? = null,
    @SerializedName("group_style") val groupStyle: String? = null,
    @SerializedName("column_order") val columnOrder: Int? = null,
    @SerializedName("row_order") val rowOrder: Int = 0,
    @SerializedName("page_order") val pageOrder: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("scan_id") val scanId: String? = null,
    @SerializedName("date_format") val dateFormat: String? = null,
    @SerializedName("time_format") val timeFormat: String? = null,
    @SerializedName("extension_id") val extensionId: Int? = null,
    @SerializedName("items") val items: List<UserfeedListItem>? = null,
)
