/*
 * Parcelable wrapper around one resultPath string.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

class FeatureRenderVideo(val resultPath: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureRenderVideo> = object: Parcelable.Creator<FeatureRenderVideo> {
            // This is the only value in the parcel, so reading it needs no ordering beyond
            // matching writeToParcel's single writeString.
            override fun createFromParcel(source: Parcel): FeatureRenderVideo = FeatureRenderVideo(source.readString())
            override fun newArray(size: Int): Array<FeatureRenderVideo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resultPath)
    }
}
