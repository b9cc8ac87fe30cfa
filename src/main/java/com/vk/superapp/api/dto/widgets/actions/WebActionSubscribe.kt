/*
 * Holds a subscribe widget action: an object type, an object id, an optional extra and the common
 * WebAction fields. It is created and restored only through Parcel. The object type travels as its
 * enum name and is mapped back by readObjectType, which tolerates bad values.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class WebActionSubscribe(
    val objectType: WebSubscribeObjectType,
    val objectId: Long,
    val extra: WebSubscribeExtra?,
    override val fallbackAction: WebAction?,
    override val accessibilityLabel: String?,
    override val type: String
) : WebAction() {
    companion object CREATOR : Parcelable.Creator<WebActionSubscribe> {
        override fun createFromParcel(parcel: Parcel): WebActionSubscribe = WebActionSubscribe(parcel)
        override fun newArray(size: Int): Array<WebActionSubscribe?> = arrayOfNulls(size)

        /**
         * Uppercases with Locale.US so the device locale cannot change the letters. Both a null
         * string and an unknown name fall back to GROUP, so "group" gives GROUP and "foo" also
         * gives GROUP.
         */
        private fun readObjectType(parcel: Parcel): WebSubscribeObjectType = parcel.readString()?.let {
            try {
                WebSubscribeObjectType.valueOf(it.uppercase(Locale.US))
            } catch (ex: IllegalArgumentException) {
                WebSubscribeObjectType.GROUP
            }
        } ?: WebSubscribeObjectType.GROUP
    }

    /**
     * Kotlin evaluates named arguments in the order written, so the reads run top to bottom and
     * match writeToParcel; type must be non-null.
     */
    constructor(parcel: Parcel) : this(
        objectType = readObjectType(parcel),
        objectId = parcel.readLong(),
        extra = parcel.readParcelable(WebSubscribeExtra::class.java.classLoader),
        fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
        accessibilityLabel = parcel.readString(),
        type = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectType.name)
        parcel.writeLong(objectId)
        parcel.writeParcelable(extra, flags)
        parcel.writeParcelable(fallbackAction, flags)
        parcel.writeString(accessibilityLabel)
        parcel.writeString(type)
    }

    override fun toString(): String {
        return "WebActionSubscribe(objectType=$objectType, objectId=$objectId, extra=$extra, fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"
    }
}
