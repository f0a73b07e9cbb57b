package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/**
 * The current user's answer to another profile: "yes" or "no", with an optional intro message and
 * the way of meeting asked for (virtual, in_person, hybrid).
 */
data class PostAnswer(
        @SerializedName("answer")
        val answer: String,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("access_mode")
        val accessMode: String? = null
)
