package events

/**
 * The events a push notification brings in.
 */
object NotificationEvents {
    /** One received notification: its data payload, key to value. */
    data class NotificationEvent(val data: Map<String, String>)
}
