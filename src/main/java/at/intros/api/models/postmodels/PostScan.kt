/*
 * Gson request body wrapping a list of ScanID entries under scan_id.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

data class PostScan(
    @SerializedName("scan_id")
    val scanId: List<ScanID>
)
