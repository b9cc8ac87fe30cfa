/*
 * Holds a user id with that user's photo, built either from a JSON object or from a Parcel. The
 * Parcel constructor reads fields in the order writeToParcel writes them: the long id first, then
 * the photo.
 */
package com.vk.superapp.api.dto.app.catalog.footer

import android.os.Parcel
import android.os.Parcelable
import com.vk.external.miniapp.net.app.WebImage
import org.json.JSONObject

data class ProfileItem(val userId: Long, val photo: WebImage) : Parcelable {

    /**
     * The !! throws NullPointerException if the parcelled photo comes back null, since photo
     * cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(WebImage::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(userId)
            writeParcelable(photo, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileItem> = object : Parcelable.Creator<ProfileItem> {
            override fun createFromParcel(parcel: Parcel): ProfileItem {
                return ProfileItem(parcel)
            }

            override fun newArray(size: Int): Array<ProfileItem?> {
                return arrayOfNulls(size)
            }
        }

        fun parse(json: JSONObject): ProfileItem {
            // A missing "object_id" or "items" key makes the getter throw JSONException.
            return ProfileItem(json.getLong("object_id"), WebImage.CREATOR.parse(json.getJSONArray("items")))
        }
    }

}
