/*
 * Stores per-item paging state: an id, an optional activity and a nullable next page key.
 */
package app.paging

data class RemoteKey(
    val id: String,
    val activity: String?,
    val nextPageKey: Int?,
)
