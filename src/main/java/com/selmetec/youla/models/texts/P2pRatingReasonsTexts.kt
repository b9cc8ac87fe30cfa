/*
 * Stores rating reason strings keyed by integer. ensurePlaceholders fills them from four string
 * resources, and Parcelable sends them as a count followed by key/value pairs.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider

data class P2pRatingReasonsTexts (
        val map: Map<Int, String> = mapOf()
) : BaseTexts<P2pRatingReasonsTexts>(), Parcelable {
    /**
     * Ignores the current map and returns a new instance with keys 1 to 4 mapped to the resource
     * strings, so any previous entries are dropped.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): P2pRatingReasonsTexts = P2pRatingReasonsTexts(
        mapOf(
                1 to resourceProvider.getString(R.string.p2p_rating_reason1),
                2 to resourceProvider.getString(R.string.p2p_rating_reason2),
                3 to resourceProvider.getString(R.string.p2p_rating_reason3),
                4 to resourceProvider.getString(R.string.p2p_rating_reason4)
         )
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many key/value pairs to read. An empty
        // map writes just 0.
        parcel.writeInt(map.size)
        map.entries.forEach{
            parcel.writeInt(it.key)
            parcel.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<P2pRatingReasonsTexts> {
            override fun createFromParcel(parcel: Parcel): P2pRatingReasonsTexts {
                // Counts down from the stored size, reading one int key and then one string on
                // each step. For a size of 3, the loop runs three times.
                var size = parcel.readInt()
                val map = mutableMapOf<Int, String>()
                while(size != 0) {
                    map[parcel.readInt()] = parcel.readString()
                    --size
                }
                return P2pRatingReasonsTexts(map)
            }

            override fun newArray(size: Int): Array<P2pRatingReasonsTexts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
