/*
 * Parcelable wrapper around one videoId, sent through a parcel as a single long.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

class FeatureVideo(val videoId: Long): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureVideo> = object: Parcelable.Creator<FeatureVideo> {
            // Must stay readLong to match writeLong, because reading an int would give a wrong id.
            override fun createFromParcel(source: Parcel): FeatureVideo = FeatureVideo(source.readLong())
            override fun newArray(size: Int): Array<FeatureVideo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(videoId)
    }

}
