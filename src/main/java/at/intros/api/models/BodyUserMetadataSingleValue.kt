/*
 * A Gson request body holding a single "text" string.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class BodyUserMetadataSingleValue(
    @SerializedName("text") val text: String,
)
