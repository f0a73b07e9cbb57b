/*
 * A Gson request body holding a list of strings under "values".
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class BodyUserMetadataValues(
    @SerializedName("values") val values: List<String>,
)
