/*
 * Holds the data shown for one scan result card.
 */
package barcode

data class BarcodeScanUIModel(
    val isSuccess: Boolean,
    val scanTitle: String,
    val scanDescription: String,
    val scanId: String?,
    val thingId: Long?
)
