package app.container.model

data class ExtensionEntity(
    val id: Int?,
    val category: String?,
    val hash: String?,
    val icon: String?,
    val iconUrl: String?,
    val isMobileEnabled: Int?,
    val isPublic: Int?,
    val isWebEnabled: Int?,
    val layout: String?,
    val name: String?,
    val nameTranslations: Map<*, *>?,
    val permissibleTypeIds: List<*>?,
    val publicUrl: String?,
    val scanFormats: List<*>?,
    val isScanSystem: Boolean?,
    val sortOrder: Int?,
    val sortPriority: Int?,
    val subcategory: String?,
    val type: String?,
    val url: String?
) {
    /**
     * Returns the floorplan URL if this extension is a web-based floorplan,
     * or null if it is not a floorplan or does not have a URL.
     */
    val floorplanUrl: String?
        get() {
            // Both checks must pass. A web extension of another category, or a floorplan of
            // another type, yields null even when url is set. A null type or category compares
            // false.
            val isWebFloorplan = (type == "web" && category == "floorplan")
            return if (isWebFloorplan) url else null
        }

    /**
     * Only the "session_scan_sponsored" subcategory is treated as sponsored.
     */
    val isSponsoredSession: Boolean
        get() = (subcategory == "session_scan_sponsored")

    /**
     * The empty companion lets extension members be declared on ExtensionEntity.Companion.
     */
    companion object
}
