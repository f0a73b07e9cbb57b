/*
 * Wraps the notifications list; the list itself is nullable, though it defaults to empty.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class NotificationsArrayModel(
    @SerializedName( "notifications") val notifications: List<Notification>? = listOf()
)
