/*
 * Holds a title and description pair that Gson fills from the title and description keys, with
 * each defaulting to an empty string, and that travels as a Parcelable. ensurePlaceholders ignores
 * the current values and returns a copy holding the texts_group_unarchive title and message
 * resources.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class GroupUnarchiveTexts(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("description")
        val description: String = ""
) : BaseTexts<GroupUnarchiveTexts>(), Parcelable {
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): GroupUnarchiveTexts {
        return GroupUnarchiveTexts(
                resourceProvider.getString(R.string.texts_group_unarchive_title),
                resourceProvider.getString(R.string.texts_group_unarchive_message)
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Title is written first; createFromParcel depends on this order and on both values being
     * non-null, since it unwraps each read with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    class Creator : Parcelable.Creator<GroupUnarchiveTexts> {
        override fun createFromParcel(parcel: Parcel): GroupUnarchiveTexts {
            return GroupUnarchiveTexts(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupUnarchiveTexts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupUnarchiveTexts> = Creator()
    }
}
