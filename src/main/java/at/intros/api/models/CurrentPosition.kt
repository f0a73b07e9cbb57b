package at.intros.api.models

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * startDate is held as text, while endDate is a Long that defaults to 0.
 */
data class CurrentPosition(
    @field:c_2("company_name")
    val companyName: String? = null,

    @field:c_2("job_title")
    val jobTitle: String? = null,

    @field:c_2("summary")
    val summary: String? = null,

    @field:c_2("start_date")
    val startDate: String? = null,

    @field:c_2("end_date")
    val endDate: Long = 0
) : Serializable
