/*
 * Gson request body naming a broadcast and a container, both as strings.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so instances can be passed through Java serialization.
 */
data class PostNotificationAction(
        @SerializedName("broadcast_id")
        val broadcastId: String,

        @SerializedName("container_id")
        val containerId: String
) : Serializable
