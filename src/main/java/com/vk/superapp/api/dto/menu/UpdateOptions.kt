/*
 * Carries menu update settings: parse builds them from optional JSON and stamps the current time
 * in seconds, while the Parcel constructor and writeToParcel round-trip the same three fields.
 */
package com.vk.superapp.api.dto.menu

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * Настройки обновления
 */
class UpdateOptions
/**
 * Создание нового объекта UpdateOptions
 * @param lastLoadedTimestamp последняя временная метка загрузки в секундах
 * @param ttl время жизни
 * @param updateOnClose флаг обновления при закрытии
 */
constructor(
    val lastLoadedTimestamp: Long,
    val ttl: Int,
    val updateOnClose: Boolean
) : Parcelable {

    // Reads the fields in the exact order writeToParcel writes them (long, int, then a byte),
    // where any nonzero byte means true.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lastLoadedTimestamp)
        parcel.writeInt(ttl)
        parcel.writeByte(if (updateOnClose) 1 else 0)
    }

    override fun describeContents(): Int = 0

    // Naming the companion CREATOR lets it act as the Parcelable creator.
    companion object CREATOR : Parcelable.Creator<UpdateOptions> {

        fun parse(json: JSONObject?): UpdateOptions {
            val updateOnClose = json?.optBoolean("update_on_close") ?: false
            // A null JSON or a missing key gives ttl 1200 and updateOnClose false.
            val ttl = json?.optInt("ttl", 1200) ?: 1200
            // The timestamp is the parse time, not a JSON value; for example, 5500 ms becomes 5 s
            // through integer division.
            val lastLoadedTimestamp = System.currentTimeMillis() / 1000
            return UpdateOptions(lastLoadedTimestamp, ttl, updateOnClose)
        }

        override fun createFromParcel(parcel: Parcel): UpdateOptions {
            return UpdateOptions(parcel)
        }

        override fun newArray(size: Int): Array<UpdateOptions?> {
            return arrayOfNulls(size)
        }

    }
}
