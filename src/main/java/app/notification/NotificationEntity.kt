/*
 * Holds one notification's data. Only actionFlag and readFlag can be changed after creation.
 * getActionParameter returns null when the map or the key is missing.
 */
package app.notification

data class NotificationEntity(
    val id: Long,
    val action: String?,
    val actionParameters: Map<String, String>?,
    var actionFlag: Boolean,
    val applicationId: Int?,
    val message: String?,
    val broadcastId: String?,
    val url: String?,
    val dateCreated: Long,
    val thingId: String?,
    val reason: String?,
    val containerId: String?,
    var readFlag: Boolean,
    val pushed: Boolean?,
    val uuid: String?,
    val pictureUrl: String?
) {
    fun getActionParameter(paramName: String): String? {
        return actionParameters?.get(paramName)
    }

    fun hasAction(): Boolean {
        // A null action differs from "no_action", so it counts as having an action.
        return action != "no_action"
    }
}
