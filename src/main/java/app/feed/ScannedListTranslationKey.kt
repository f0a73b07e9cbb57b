package app.feed

/**
 * The texts of the scanned lists that the rows ask the screen for.
 */
enum class ScannedListTranslationKey {
    OfflineScansTitle,
    ScanListTitle,
    ScannedByListTitle,
    OfflineScansBody,
    OfflineScansSyncingBody,
    OfflineScansLabel
}
