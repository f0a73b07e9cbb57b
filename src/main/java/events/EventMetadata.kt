/*
 * Pairs a session id and timestamp with optional extra keys, empty by default.
 */
package events

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any> = emptyMap(),
)
