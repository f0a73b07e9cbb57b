/*
 * Says whether profile editing is blocked, with optional text, a link and its label, and a list of
 * LockedFields. blocked defaults to false and every other field to null.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class ProfileEditingPermissionModel(
    @SerializedName("blocked") val blocked : Boolean = false,
    @SerializedName("text") val text : String? = null,
    @SerializedName("link") val link : String? = null,
    @SerializedName("link_label") val linkLabel : String? = null,
    @SerializedName("locked_fields") val lockedFields : List<LockedFields>? = null
)
