/*
 * Maps one JSON position record through Gson into a Serializable value.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing end_date leaves endDate at 0, while the other missing fields stay null.
 */
data class CurrentPosition(
    @field:SerializedName("company_name")
    val companyName: String? = null,

    @field:SerializedName("job_title")
    val jobTitle: String? = null,

    @field:SerializedName("summary")
    val summary: String? = null,

    @field:SerializedName("start_date")
    val startDate: String? = null,

    @field:SerializedName("end_date")
    val endDate: Long = 0
) : Serializable
