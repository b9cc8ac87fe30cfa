/*
 * Holds two tooltip strings that Gson reads from the favorite and follow keys, and passes them
 * between Android components as a Parcelable. ensurePlaceholders returns a new copy and leaves the
 * receiver unchanged. writeToParcel and CREATOR must keep the same field order.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class TooltipTexts(
    @SerializedName("favorite")
    var favorite: String = "",
    @SerializedName("follow")
    var follow: String = ""
) : BaseTexts<TooltipTexts>(), Parcelable {
    /**
     * Each field goes through getPlaceHolder together with its own matching string resource.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): TooltipTexts =
        copy(
            favorite = favorite.getPlaceHolder(resourceProvider.getString(R.string.texts_favorite)),
            follow = follow.getPlaceHolder(resourceProvider.getString(R.string.texts_follow))
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(favorite)
        parcel.writeString(follow)
    }

    companion object CREATOR : Parcelable.Creator<TooltipTexts> {
        override fun createFromParcel(parcel: Parcel): TooltipTexts {
            // Reads in the order writeToParcel wrote, favorite then follow; the !! throws if
            // either string is null.
            return TooltipTexts(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TooltipTexts?> {
            return arrayOfNulls(size)
        }
    }
}
