package app.session.data

/**
 * Which video a session offers: its live stream (while it runs) or its recording.
 */
enum class VideoType {
    LIVESTREAM,
    RECORDING
}
