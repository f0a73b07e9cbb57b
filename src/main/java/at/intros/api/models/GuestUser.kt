/*
 * A Gson-mapped guest account whose status arrives as nullable Int flags, which hasPassword,
 * isActivationNeeded and isActive turn into Booleans. Every parameter has a default, so a key
 * absent from the JSON keeps it, such as the empty allowedContainers list. toString lists every
 * field.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Int flags count as true only when they equal 1.
 */
data class GuestUser(

        @SerializedName("id")
        val id: Long? = 0,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("headline")
        val headline: String? = null,

        @SerializedName("active")
        @Suppress("MemberVisibilityCanBePrivate")
        val activeInt: Int? = null,
        @SerializedName("needs_activation")
        @Suppress("MemberVisibilityCanBePrivate")
        val needsActivationInt: Int? = null,

        @SerializedName("has_password")
        @Suppress("MemberVisibilityCanBePrivate")
        val hasPasswordInt: Int? = null,

        @SerializedName("allowed_containers")
        val allowedContainers: ArrayList<Long> = ArrayList()

) : Serializable {

    /**
     * A null flag and any value other than 1, such as 0 or 2, give false. The two checks below
     * follow the same rule.
     */
    fun hasPassword(): Boolean {
        return hasPasswordInt != null && hasPasswordInt == 1
    }

    fun isActivationNeeded(): Boolean {
        return this.needsActivationInt != null && needsActivationInt == 1
    }

    fun isActive(): Boolean {
        return this.activeInt != null && activeInt == 1
    }

    override fun toString():String {
        return "GuestUser(id=$id, firstName=$firstName, headline=$headline, activeInt=$activeInt, needsActivationInt=$needsActivationInt, hasPasswordInt=$hasPasswordInt, allowedContainers=$allowedContainers)"
    }
}
