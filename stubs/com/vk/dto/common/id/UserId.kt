// Stand-in for the VK SDK's com.vk.dto.common.id.UserId (the maker's own SDK, not in the tree): id of a VK user or group.
package com.vk.dto.common.id

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

data class UserId(val value: Long) : Parcelable {

    constructor() : this(0L)

    constructor(parcel: Parcel) : this(parcel.readLong())

    /** True for a real account id (not the default 0). */
    val isReal: Boolean get() = value != 0L

    override fun toString(): String = value.toString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    override fun describeContents(): Int = 0

    /** Reads and writes a [UserId] as a JSON number; [positive] keeps the absolute value. */
    class GsonSerializer(private val positive: Boolean) : JsonSerializer<UserId>, JsonDeserializer<UserId> {
        override fun serialize(src: UserId?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonPrimitive(src?.value ?: DEFAULT.value)

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UserId {
            val raw = json?.asLong ?: return DEFAULT
            return UserId(if (positive) kotlin.math.abs(raw) else raw)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = UserId(0L)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserId> {
            override fun createFromParcel(source: Parcel): UserId = UserId(source)
            override fun newArray(size: Int): Array<UserId?> = arrayOfNulls(size)
        }
    }
}

fun Long.toUserId(): UserId = UserId(this)

fun Int.toUserId(): UserId = UserId(toLong())
