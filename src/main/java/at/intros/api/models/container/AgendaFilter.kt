package at.intros.api.models.container

import com.google.gson.annotations.SerializedName as c_2

data class AgendaFilter(
    @field:c_2("date")
    val date: List<String>? = emptyList(),

    @field:c_2("track")
    val track: List<Int>? = emptyList(),

    @field:c_2("stage")
    val stage: List<Int>? = emptyList(),

    @field:c_2("tag")
    val tag: List<String>? = emptyList()
) {
    /**
     * True when any list is non-null, even if empty, so default-built filters return true.
     */
    fun hasData(): Boolean {
        return date != null || track != null || stage != null || tag != null
    }
}
