// Stand-in for the maker's SuperApp SDK short card of a user (com.vk.superapp.api.dto.user.WebUserShortInfo), from its callers.
package com.vk.superapp.api.dto.user

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.vk.external.miniapp.net.app.WebImage
import org.json.JSONObject

/**
 * Carries a user's short card through a Parcel in field order, or parses an API user object,
 * taking the photo from a non-empty "photo_base", else from "photo_" fields, with
 * "can_access_closed" defaulting to true.
 */
data class WebUserShortInfo(
    val id: UserId,
    val firstName: String,
    val lastName: String,
    /** True for a female user. */
    val hasSex: Boolean,
    val isClosed: Boolean,
    val canSeeAllPosts: Boolean,
    val photo: WebImage,
    val city: String? = null,
) : Parcelable {

    val fullName: String get() = "$firstName $lastName".trim()

    val isFemale: Boolean get() = hasSex

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(id, flags)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(if (hasSex) 1 else 0)
        parcel.writeInt(if (isClosed) 1 else 0)
        parcel.writeInt(if (canSeeAllPosts) 1 else 0)
        parcel.writeParcelable(photo, flags)
        parcel.writeString(city)
    }

    companion object CREATOR : Parcelable.Creator<WebUserShortInfo> {
        override fun createFromParcel(parcel: Parcel): WebUserShortInfo = WebUserShortInfo(
            parcel.readParcelable(UserId::class.java.classLoader)!!,
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readParcelable(WebImage::class.java.classLoader)!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<WebUserShortInfo?> = arrayOfNulls(size)

        /** Reads a user object of the API (sex 1 is female). */
        @JvmStatic
        fun parse(json: JSONObject): WebUserShortInfo {
            val photo = json.optString("photo_base").takeIf { it.isNotEmpty() }?.let { WebImage.parseBaseUrl(it) }
                ?: WebImage.parse("photo_", json)
            return WebUserShortInfo(
                id = UserId(json.optLong("id")),
                firstName = json.optString("first_name"),
                lastName = json.optString("last_name"),
                hasSex = json.optInt("sex") == 1,
                isClosed = json.optBoolean("is_closed"),
                canSeeAllPosts = json.optBoolean("can_access_closed", true),
                photo = photo,
                city = json.optJSONObject("city")?.optString("title"),
            )
        }
    }
}
