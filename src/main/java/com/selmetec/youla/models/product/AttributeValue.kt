/*
 * One attribute value, made of an id, optional text and a sort order, that is written to a Parcel
 * and read back as long, string, int.
 */
package com.selmetec.youla.models.product

import android.os.Parcel
import android.os.Parcelable

data class AttributeValue @JvmOverloads constructor(
        val id: Long,
        val value: String? = null,
        val order: Int = 0): Parcelable {
    companion object {
        const val NO_VALUE = -1
        const val NO_ID = -1
        const val ID_SINGLE = -2L
        const val ID_RANGE_FROM = -3L
        const val ID_RANGE_TO = -4L
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeValue> = Creator()
    }

    fun isIdEquals(valueId: Long): Boolean {
        return valueId == id
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, which reads id, value and order in this same
     * sequence, because reordering either side would restore fields into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(value)
        dest.writeInt(order)
    }

    class Creator : Parcelable.Creator<AttributeValue> {
        override fun createFromParcel(`in`: Parcel): AttributeValue =
                AttributeValue(`in`.readLong(), `in`.readString(), `in`.readInt())

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<AttributeValue?> = arrayOfNulls(size)
    }
}
