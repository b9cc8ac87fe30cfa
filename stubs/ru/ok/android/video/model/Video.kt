// Stand-in for the video SDK's video description (ru.ok.android.video.model.Video): what the video hosting returns for a video, kept as plain data.
package ru.ok.android.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A hosted video: its id, its length in milliseconds, the address it plays from and its preview
 * pictures.
 */
class Video(
    val id: String? = null,
    val duration: Int = 0,
    val url: String? = null,
    val thumbnails: Thumbnails = Thumbnails()
) : Parcelable {

    class Thumbnails(val thumbnailUrl: String? = null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(duration)
        dest.writeString(url)
        dest.writeString(thumbnails.thumbnailUrl)
    }

    override fun equals(other: Any?): Boolean =
        other is Video && other.id == id && other.duration == duration && other.url == url &&
            other.thumbnails.thumbnailUrl == thumbnails.thumbnailUrl

    override fun hashCode(): Int = (id?.hashCode() ?: 0) * 31 + duration

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(source: Parcel): Video = Video(
            source.readString(),
            source.readInt(),
            source.readString(),
            Thumbnails(source.readString())
        )

        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
