/*
 * One scan entry pairing a string identifier with a Long dateScanned.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

data class ScanID(
    @SerializedName("scan_id")
    val scanId: String,
    @SerializedName("date_scanned")
    val dateScanned: Long
)
