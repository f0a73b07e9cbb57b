package app.scanner

/**
 * A code read by the scanner: the badge's scan id or a session code.
 */
data class Barcode(val text: String?)
