// Stand-in for the maker's SuperApp SDK badge of a services-menu entry (com.vk.superapp.api.dto.menu.BadgeInfo), from its callers:
// a counter, a dot or a "new" mark.
package com.vk.superapp.api.dto.menu

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class BadgeInfo(
    val counter: Int? = null,
    val hasDot: Boolean = false,
    val isNew: Boolean = false,
    /** A short promo text shown instead of a counter. */
    val promo: String? = null,
    val isFavorite: Boolean = false,
    val isAvailableInMessenger: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(counter)
        parcel.writeInt(if (hasDot) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(promo)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isAvailableInMessenger) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BadgeInfo> {
        override fun createFromParcel(parcel: Parcel): BadgeInfo =
            BadgeInfo(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readInt() == 1,
            )

        override fun newArray(size: Int): Array<BadgeInfo?> = arrayOfNulls(size)

        /** Reads {"type": "counter"|"dot"|"new"|"promo", "count": n, "text": s}. */
        @JvmStatic
        fun parse(json: JSONObject): BadgeInfo = when (json.optString("type")) {
            "counter" -> BadgeInfo(counter = json.optInt("count"))
            "dot" -> BadgeInfo(hasDot = true)
            "new" -> BadgeInfo(isNew = true)
            "promo" -> BadgeInfo(promo = json.optString("text"))
            else -> BadgeInfo()
        }
    }
}
