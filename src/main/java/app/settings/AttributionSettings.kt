/*
 * Holds optional attribution windows and limits for notifications and IAM, plus direct, indirect
 * and unattributed flags, all null by default.
 */
package app.settings

class AttributionSettings(
    val indirectNotificationAttributionWindow: Int? = null,
    val notificationLimit: Int? = null,
    val indirectIAMAttributionWindow: Int? = null,
    val iamLimit: Int? = null,
    val isDirectEnabled: Boolean? = null,
    val isIndirectEnabled: Boolean? = null,
    val isUnattributedEnabled: Boolean? = null
)
