package logging

/**
 * Severity of a log call, lowest first.
 */
enum class LogLevel {
    Trace,
    Debug,
    Info,
    Warning
}
