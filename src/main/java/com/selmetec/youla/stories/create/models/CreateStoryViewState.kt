/*
 * Immutable state for the story-creation screen: flags for buttons, loading and muting, the chosen
 * photo or video content, an optional parcelable attachment and bubble text. Content variants
 * hand-write equals, hashCode and toString over all their fields, so two states holding equal
 * files and loading params compare equal, since the data class's equals relies on them. Attach
 * variants write their strings to a Parcel and read them back in the same order through a
 * constructor exposed via a static CREATOR.
 */
package com.selmetec.youla.stories.create.models

import android.os.Parcelable
import com.selmetec.youla.stories.content.StoryContentLoadingParamsProvider.PhotoLoadingParams
import com.selmetec.youla.stories.content.StoryContentLoadingParamsProvider.VideoLoadingParams
import com.selmetec.youla.stories.models.StorySettingsContentParams
import java.io.File

/**
 * Every field has a default, so CreateStoryViewState() is an empty state and other states can be
 * derived from it with copy().
 */
data class CreateStoryViewState(
        val showSendButton: Boolean = false,
        val content: CreateStoryContent? = null,
        val attach: Attach? = null,
        val bubbleText: String? = null,
        val modalLoading: Boolean = false,
        val contentParams: StorySettingsContentParams? = null,
        val loading: Boolean = false,
        val muteButtonVisible: Boolean = false,
        val muteButtonClickable: Boolean = false,
        val muted: Boolean = false
) {

    /**
     * Photo and Video are the only subclasses, so a when over content needs no else branch.
     */
    sealed class CreateStoryContent {
        class Photo(
                val file: File,
                val params: PhotoLoadingParams
        ) : CreateStoryContent() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Photo) return false

                if (file != other.file) return false
                if (params != other.params) return false

                return true
            }

            override fun hashCode(): Int {
                // Combines the two field hashes in the order equals compares them; e.g. file hash
                // 2 and params hash 5 give 31*2+5 = 67.
                return 31 * file.hashCode() + params.hashCode()
            }

            override fun toString(): String {
                return "Photo(file=$file, params=$params)"
            }
        }

        class Video(
                val file: File,
                val preview: File,
                val fromMicros: Long = -1,
                val toMicros: Long = -1,
                val params: VideoLoadingParams,
                val previewParams: PhotoLoadingParams
        ) : CreateStoryContent() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Video) return false

                if (file != other.file) return false
                if (preview != other.preview) return false
                if (fromMicros != other.fromMicros) return false
                if (toMicros != other.toMicros) return false
                if (params != other.params) return false
                if (previewParams != other.previewParams) return false

                return true
            }

            override fun hashCode(): Int {
                // Folds each field in equals order as result = 31*result + hash, keeping hashCode
                // consistent with equals.
                var result = file.hashCode()
                result = 31 * result + preview.hashCode()
                result = 31 * result + fromMicros.hashCode()
                result = 31 * result + toMicros.hashCode()
                result = 31 * result + params.hashCode()
                result = 31 * result + previewParams.hashCode()
                return result
            }

            override fun toString(): String {
                return "Video(file=$file, preview=$preview, fromMicros=$fromMicros, toMicros=$toMicros, params=$params, previewParams=$previewParams)"
            }
        }
    }

    /**
     * The shared text lives in the base constructor; each subclass writes and reads it itself,
     * since the base does not implement writeToParcel.
     */
    sealed class Attach(val text: String) : Parcelable {
        class Profile(text: String) : Attach(text) {
            override fun describeContents() = 0

            override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
                dest.writeString(text)
            }

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<Profile> = object : android.os.Parcelable.Creator<Profile> {
                    override fun createFromParcel(source: android.os.Parcel): Profile = Profile(source)

                    override fun newArray(size: kotlin.Int): kotlin.Array<Profile?> = kotlin.arrayOfNulls(size)
                }
            }

            /**
             * Reads the single string written by writeToParcel; !! throws NullPointerException if
             * the parcel holds null there.
             */
            constructor(source: android.os.Parcel) : this(source.readString()!!)
        }
        class Product(text: String, val imageUrl: String) : Attach(text) {
            override fun describeContents() = 0

            override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeString(imageUrl)
            }

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<Product> = object : android.os.Parcelable.Creator<Product> {
                    override fun createFromParcel(source: android.os.Parcel): Product = Product(source)

                    override fun newArray(size: kotlin.Int): kotlin.Array<Product?> = kotlin.arrayOfNulls(size)
                }
            }

            /**
             * Reads text then imageUrl, matching the write order above; reordering either side
             * would swap the two values.
             */
            constructor(source: android.os.Parcel) : this(source.readString()!!, source.readString()!!)
        }
    }

}
