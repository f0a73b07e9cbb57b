/*
 * A Gson-mapped holder for one url string; toString prints only that value.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class ImageUpload (

        @SerializedName("url")
        val url: String? = null

) {
        override fun toString(): String {
                return "ImageUpload(url=$url)"
        }
}
