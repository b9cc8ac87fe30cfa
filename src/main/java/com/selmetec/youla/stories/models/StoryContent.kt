/*
 * Models the content of one story as a sealed hierarchy. Photo and Video are filled by Gson from
 * the JSON keys in their SerializedName annotations, Dummy stands for content of any other kind,
 * and UploadCover holds an optional local bitmap. In each Parcelable variant, writeToParcel writes
 * the fields in a fixed order and CREATOR reads them back in that same order, so adding or moving
 * a field means changing both sides together. Every variant supplies the shared preview string.
 */
package com.selmetec.youla.stories.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

sealed class StoryContent {

    @Keep
    data class Photo(
            @SerializedName("url")
            val photoUrl: String,
            @SerializedName("duration_ms")
            val durationMs: Long,
            @SerializedName("width")
            val width: Int,
            @SerializedName("height")
            val height: Int,
            @SerializedName("preview")
            override val preview: String
    ) : StoryContent(), Parcelable {

        /**
         * Write order must match createFromParcel exactly: url, duration, width, height, then
         * preview.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(photoUrl)
            parcel.writeLong(durationMs)
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeString(preview)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so it is exposed as the static field that Parcelable
         * lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel): Photo {
                return Photo(
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * videoDetails has no SerializedName key and is a var, so it can be attached after parsing; it
     * may still be null when parceled.
     */
    @Keep
    data class Video(
            @SerializedName("id")
            val id: String,
            @SerializedName("preview")
            override val preview: String,
            var videoDetails: ru.ok.android.video.model.Video? = null
    ) : StoryContent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(preview)
            // writeParcelable also handles a null value, which readParcelable then returns as
            // null.
            parcel.writeParcelable(videoDetails, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(Video::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Used by the mapper for unknown content types; unlike the other variants it is not
     * Parcelable.
     */
    @Keep
    class Dummy(
            override val preview: String = ""
    ) : StoryContent()

    @Keep
    class UploadCover(
            val cover: Bitmap? = null,
            override val preview: String = ""
    ) : StoryContent(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag precedes the optional bitmap
            val cover = this.cover
            if (cover != null) {
                parcel.writeInt(1)
                // The bitmap writes its own data straight into this parcel after the flag.
                cover.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(preview)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UploadCover> {
            override fun createFromParcel(parcel: Parcel): UploadCover {
                // The flag is read first: nonzero means a bitmap follows and zero gives null;
                // preview is read last in both cases.
                return UploadCover(
                        if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UploadCover?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shared by all variants; Dummy and UploadCover default it to an empty string.
     */
    abstract val preview: String
}
