/*
 * Holds one extension record that Gson fills from the JSON keys named in each SerializedName
 * annotation, and is Serializable so the whole object, including its nested AgendaFilter, can be
 * passed on as one value. Two computed properties classify the record by comparing its layout and
 * scanSystem strings with private constants.
 */
package at.intros.api.models.container

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only nameTranslations has no default value, so Kotlin callers must pass it even when they leave
 * out every other field.
 */
data class Extension(
    @field:SerializedName(value = "id") val id: Int? = null,
    @field:SerializedName(value = "category") val category: String? = null,
    @field:SerializedName(value = "hash") val hash: String? = null,
    @field:SerializedName(value = "icon") val icon: String? = null,
    @field:SerializedName(value = "icon_url") val iconUrl: String? = null,
    @field:SerializedName(value = "is_mobile_enabled") val isMobileEnabled: Int? = null,
    @field:SerializedName(value = "is_public") val isPublic: Int? = null,
    @field:SerializedName(value = "is_web_enabled") val isWebEnabled: Int? = null,
    @field:SerializedName(value = "layout") val layout: String? = null,
    @field:SerializedName(value = "name") val name: String? = null,
    @field:SerializedName(value = "name_translations") val nameTranslations: Map<String, String>?,
    @field:SerializedName(value = "permissible_type_ids") val permissibleTypeIds: List<String>? = emptyList(),
    @field:SerializedName(value = "public_url") val publicUrl: String? = null,
    @field:SerializedName(value = "scan_formats") val scanFormats: List<String>? = emptyList(),
    @field:SerializedName(value = "scan_system") val scanSystem: String? = null,
    @field:SerializedName(value = "sort_order") val sortOrder: Int? = null,
    @field:SerializedName(value = "sort_priority") val sortPriority: Int? = null,
    @field:SerializedName(value = "subcategory") val subcategory: String? = null,
    @field:SerializedName(value = "type") val type: String? = null,
    @field:SerializedName(value = "url") val url: String? = null,
    @field:SerializedName(value = "agenda_filters") val agendaFilters: AgendaFilter? = null
) : Serializable {
    // Recomputed on each read. It is true only when layout exactly matches the badge scan
    // constant, so a null, empty or differently cased layout gives false.
    val isBadgeScanExtension: Boolean
        get() {
            return Extension.EXTENSION_LAYOUT_BADGE_SCAN == this.layout
        }
    // Same rule as above, applied to scanSystem. A null scanSystem gives false.
    val isSystemScan: Boolean
        get() {
            return Extension.SCAN_SYSTEM_TYPE_SYSTEM == this.scanSystem
        }

    // The constants are private, so other code tests these values through the two properties.
    companion object {
        private const val EXTENSION_LAYOUT_BADGE_SCAN = "badge_scan"
        private const val SCAN_SYSTEM_TYPE_SYSTEM = "system"
    }
}
