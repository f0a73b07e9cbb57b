/*
 * Describes one scanned item as read from JSON, with each property bound by Gson to the snake_case
 * key in its SerializedName. Only thingId is non-null, and every other field may be absent.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class Scan(
    @SerializedName("thing_id") val thingId: Long,
    @SerializedName("scan_id") var scanId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("headline") var headline: String? = null,
    @SerializedName("picture_url") var pictureUrl: String? = null,
    @SerializedName("connection") var connection: Boolean? = null,
    @SerializedName("type_category_id") var typeCategoryId: Int? = null,
    @SerializedName("date_scanned") val dateScanned: Long? = null,
    @SerializedName("scanned") var scanned: Int? = null,
    @SerializedName("scanned_you") val scannedYou: Int? = null,
    @SerializedName("scan_error_message") val scanErrorMessage: String? = null
)
