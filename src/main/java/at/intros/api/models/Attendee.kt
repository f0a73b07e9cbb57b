/*
 * Gson fills this class from JSON through the serialized names, and it can travel between Android
 * components either as a Serializable or as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, with matching write and read
 * calls. The feedback fields are var, so they can change after parsing.
 */
package at.intros.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One participant of a meeting or schedule item, with that participant's own status, feedback and
 * whether they have seen the item.
 */
data class Attendee(
    @SerializedName("thing_id") val thingId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type_id") val typeId: String? = null,
    @SerializedName("date_seen") val dateSeen: Long? = null,
    @SerializedName("feedback") var feedback: Int? = null,
    @SerializedName("extended_feedback") var extendedFeedback: ArrayList<String>? = null,
    @SerializedName("extended_feedback_id") var extendedFeedbackId: ArrayList<Int>? = null,
    @SerializedName("seen") val seen: Boolean = false,
) : Serializable, Parcelable {

    /**
     * This order must match the constructor argument order in createFromParcel. A new field goes
     * in the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingId)
        parcel.writeString(name)
        parcel.writeString(pictureUrl)
        parcel.writeString(companyName)
        parcel.writeString(headline)
        parcel.writeString(status)
        parcel.writeString(typeId)
        // writeValue and readValue keep null for the nullable Long and Int, which writeLong and
        // writeInt could not do.
        parcel.writeValue(dateSeen)
        parcel.writeValue(feedback)
        // Each ArrayList, or null, is written as a Serializable and read back with
        // readSerializable.
        parcel.writeSerializable(extendedFeedback)
        parcel.writeSerializable(extendedFeedbackId)
        // The Boolean is stored as 1 or 0 and read back as readInt() == 1.
        parcel.writeInt(if (seen) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attendee> {
            // readSerializable returns Serializable?, so the casts to ArrayList with a given
            // element type cannot be checked at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Attendee = Attendee(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readSerializable() as ArrayList<String>?,
                parcel.readSerializable() as ArrayList<Int>?,
                parcel.readInt() == 1,
            )

            override fun newArray(size: Int): Array<Attendee?> = arrayOfNulls(size)
        }
    }
}
