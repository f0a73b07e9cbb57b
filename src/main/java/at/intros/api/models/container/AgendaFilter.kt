/*
 * Carries the agenda filter choices (dates, track and stage ids, tags) as Gson-mapped lists, each
 * defaulting to an empty list.
 */
package at.intros.api.models.container

import com.google.gson.annotations.SerializedName

data class AgendaFilter(
    @field:SerializedName("date")
    val date: List<String>? = emptyList(),

    @field:SerializedName("track")
    val track: List<Int>? = emptyList(),

    @field:SerializedName("stage")
    val stage: List<Int>? = emptyList(),

    @field:SerializedName("tag")
    val tag: List<String>? = emptyList()
) {
    /**
     * True when any list is non-null, so empty lists still count: a filter built with all defaults
     * returns true.
     */
    fun hasData(): Boolean {
        return date != null || track != null || stage != null || tag != null
    }
}
