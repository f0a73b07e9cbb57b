package at.intros.api.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * thingId is the only required property; every other property defaults to null, so a partial
 * payload still builds a Scan.
 */
data class Scan(
    @c_2("thing_id") val thingId: Long,
    @c_2("scan_id") var scanId: String? = null,
    @c_2("name") var name: String? = null,
    @c_2("headline") var headline: String? = null,
    @c_2("picture_url") var pictureUrl: String? = null,
    @c_2("connection") var connection: Boolean? = null,
    @c_2("type_category_id") var typeCategoryId: Int? = null,
    @c_2("date_scanned") val dateScanned: Long? = null,
    @c_2("scanned") var scanned: Int? = null,
    @c_2("scanned_you") val scannedYou: Int? = null,
    @c_2("scan_error_message") val scanErrorMessage: String? = null
)
