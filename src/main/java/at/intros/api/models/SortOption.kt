package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A way to order a native list: the key sent to the server and its display name.
 */
data class SortOption(
        @SerializedName("id") val id: String? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("name") var name: String? = null
) : Serializable {
    /** For the group sort: group ids in the order their values decide (a list url's group_id_order). */
    @SerializedName("group_sort_ids") var groupSortIds: List<Long>? = null
}
