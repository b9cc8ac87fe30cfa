// Stand-in for the maker's SuperApp SDK short card of a community (com.vk.superapp.api.dto.group.WebGroupShortInfo), from its callers.
package com.vk.superapp.api.dto.group

import android.os.Parcel
import android.os.Parcelable
import com.vk.external.miniapp.net.app.WebImage
import org.json.JSONObject

data class WebGroupShortInfo(
    val group: WebGroup,
    val screenName: String,
    val isClosed: Int,
    val type: String,
    val isMember: Int,
    val description: String,
    val membersCount: Int,
    val photo: WebImage,
) : Parcelable {

    /** The community itself, under the name the browser's callers read it by. */
    val info: WebGroup get() = group

    /**
     * The card as the page's group-info call answers it: the community object under the API keys [parse] reads, and whether the
     * user is its admin (is_admin, 1 or 0, like the API's flags).
     */
    fun toJson(isAdmin: Boolean): JSONObject = JSONObject()
        .put("id", group.id)
        .put("name", group.name)
        .put("screen_name", screenName)
        .put("is_closed", isClosed)
        .put("type", type)
        .put("is_member", isMember)
        .put("description", description)
        .put("members_count", membersCount)
        .put("photo_200", group.photo)
        .put("is_admin", if (isAdmin) 1 else 0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(group, flags)
        parcel.writeString(screenName)
        parcel.writeInt(isClosed)
        parcel.writeString(type)
        parcel.writeInt(isMember)
        parcel.writeString(description)
        parcel.writeInt(membersCount)
        parcel.writeParcelable(photo, flags)
    }

    companion object CREATOR : Parcelable.Creator<WebGroupShortInfo> {
        override fun createFromParcel(parcel: Parcel): WebGroupShortInfo = WebGroupShortInfo(
            parcel.readParcelable(WebGroup::class.java.classLoader)!!,
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readParcelable(WebImage::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<WebGroupShortInfo?> = arrayOfNulls(size)

        /** Reads a community object of the API (groups.getById). */
        @JvmStatic
        fun parse(json: JSONObject): WebGroupShortInfo {
            val closed = json.optInt("is_closed")
            val photo = json.optString("photo_base").takeIf { it.isNotEmpty() }?.let { WebImage.parseBaseUrl(it) }
                ?: WebImage.parse("photo_", json)
            return WebGroupShortInfo(
                group = WebGroup(json.optLong("id"), json.optString("name"), json.optString("photo_200", json.optString("photo_100")), closed),
                screenName = json.optString("screen_name"),
                isClosed = closed,
                type = json.optString("type"),
                isMember = json.optInt("is_member"),
                description = json.optString("description"),
                membersCount = json.optInt("members_count"),
                photo = photo,
            )
        }
    }
}
