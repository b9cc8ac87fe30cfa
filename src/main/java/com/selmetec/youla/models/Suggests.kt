/*
 * Defines a map of named fields read from JSON under the "data" key, where each field may carry a
 * fill list and a suggest list of numeric ids, and moves it through a Parcel by hand. Each
 * writeToParcel writes in the exact order its matching createFromParcel reads, so changing one
 * side without the other breaks decoding. Suggests writes an entry count followed by key and field
 * pairs. Each Field writes a presence flag before each optional part. Fill and Suggest write a
 * count followed by the ids of their Value objects.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Suggests(
    @SerializedName("data")
    val fields: Map<String, Field>
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many key and field pairs to read
        // back.
        dest.writeInt(fields.size)

        // Each key is written directly before its field, so the reader can rebuild every pair in
        // one pass.
        fields.forEach { (k, v) ->
            dest.writeString(k)
            v.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Suggests> {
        override fun createFromParcel(parcel: Parcel): Suggests {
            // With a size of 0 the range 1..0 is empty, so no pairs are read and an empty map
            // results.
            val size = parcel.readInt()

            val map = mutableMapOf<String, Field>()

            (1..size).forEach {
                map[parcel.readString()] = Field.createFromParcel(parcel)
            }

            return Suggests(map)
        }

        override fun newArray(size: Int): Array<Suggests?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One named entry of the map; either part may be absent.
     */
    class Field(
        @SerializedName("fill")
        val fill: Fill?,
        @SerializedName("suggest")
        val suggest: Suggest?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A 0 or 1 flag comes before each optional part. For example, a fill holding two ids
            // and no suggest writes 1, 2, id, id, 0.
            if (fill == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                fill.writeToParcel(dest, 0)
            }

            if (suggest == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                suggest.writeToParcel(dest, 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Field> {
            override fun createFromParcel(parcel: Parcel): Field {
                // Kotlin evaluates arguments left to right, so the fill flag and its data are read
                // before the suggest flag, matching the write order.
                return Field(
                    if (parcel.readInt() == 0) null else Fill.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Suggest.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Field?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Layout: an Int count followed by one Long per Value.
         */
        class Fill(
            @SerializedName("values")
            val values: List<Value>
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(values.size)
                values.forEach { it.writeToParcel(dest, 0) }
            }

            companion object CREATOR : Parcelable.Creator<Fill> {
                override fun createFromParcel(parcel: Parcel): Fill {
                    val size = parcel.readInt()
                    // The ArrayList is presized to the count read, and then exactly that many
                    // Values are appended in order.
                    return Fill(ArrayList<Value>(size).apply {
                        (1..size).forEach {
                            this += Value.createFromParcel(parcel)
                        }
                    })
                }

                override fun newArray(size: Int): Array<Fill?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the same layout as Fill, a count followed by one Long per Value.
         */
        class Suggest(
            @SerializedName("values")
            val values: List<Value>
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(values.size)
                values.forEach { it.writeToParcel(dest, 0) }
            }

            companion object CREATOR : Parcelable.Creator<Suggest> {
                override fun createFromParcel(parcel: Parcel): Suggest {
                    val size = parcel.readInt()
                    return Suggest(ArrayList<Value>(size).apply {
                        (1..size).forEach {
                            this += Value.createFromParcel(parcel)
                        }
                    })

                }

                override fun newArray(size: Int): Array<Suggest?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Takes up exactly one Long in the parcel.
         */
        class Value(
            @SerializedName("id")
            val id: Long
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
            }

            companion object CREATOR : Parcelable.Creator<Value> {
                override fun createFromParcel(parcel: Parcel): Value {
                    return Value(parcel.readLong())
                }

                override fun newArray(size: Int): Array<Value?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
