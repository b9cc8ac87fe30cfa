/*
 * Holds one complete snapshot of the editor screen that handleState draws. It compares by value
 * over all five fields and can be written to a Parcel. CREATOR reads it back in the same order
 * that writeToParcel writes it.
 */
package com.selmetec.youla.activities.short_name

import android.os.Parcel
import android.os.Parcelable

class ShortNameState(
    val shortName: String,
    val shortNameColor: Int,
    val errorText: String?,
    val link: String?,
    val showBtn: Boolean
) : Parcelable {

    /**
     * The write order here (string, int, string, string, int) must match the read order in
     * createFromParcel, or the fields come back shuffled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(shortName)
            writeInt(shortNameColor)
            writeString(errorText)
            writeString(link)
            // The Boolean is stored as an Int; createFromParcel treats any nonzero value as true.
            writeInt(if (showBtn) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Gives data-class-style value equality, so two states with the same five fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShortNameState) return false

        if (shortName != other.shortName) return false
        if (shortNameColor != other.shortNameColor) return false
        if (errorText != other.errorText) return false
        if (link != other.link) return false
        if (showBtn != other.showBtn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shortName.hashCode()
        result = 31 * result + shortNameColor
        // Null optional fields add 0; for example, errorText and link both null with showBtn true
        // gives ((h*31+color)*31*31)*31+1, where h is shortName's hash.
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (if (showBtn) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ShortNameState(" +
            "shortName=$shortName, " +
            "shortNameColor=$shortNameColor, " +
            "errorText=$errorText, " +
            "link=$link, " +
            "showBtn=$showBtn" +
            ")"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortNameState> {

            // shortName is non-null when written, so the !! holds for any parcel made by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): ShortNameState = ShortNameState(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)

            override fun newArray(size: Int): Array<ShortNameState?> = arrayOfNulls(size)
        }
    }
}
