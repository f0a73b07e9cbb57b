/*
 * Scan visibility flag, optional QR code id and container name.
 */
package app.more

data class ScanData(
    val shouldShowScan: Boolean,
    val qrCodeId: String?,
    val containerName: String
)
