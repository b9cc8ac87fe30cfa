/*
 * Holds one bundle's display data, tracking pixel URLs, optional action JSON and ad choices, and
 * carries it between components as a Parcelable. Derived getters give a URL-encoded id, the first
 * image and whether an action is present. Equality and hashing compare the action JSON by its
 * text, so two separately parsed copies with the same content match. The parcel writer and CREATOR
 * must handle the fields in exactly the same order and with the same types.
 */
package com.selmetec.youla.feed.bundle.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.base.utils.json.JSONObjectParceler
import java.net.URLEncoder
import org.json.JSONObject
import timber.log.Timber

data class BundleEntity(
        val id: String,
        val eventId: Int,
        val name: String,
        val nameColor: Int,
        val description: String,
        val descriptionColor: Int,
        val bundleQid: String,
        val images: List<String>,
        val clickPixelUrls: List<String>,
        val showPixelUrls: List<String>,
        val actionJson: JSONObject,
        val adChoices: RbAdvertisement.AdChoices?
) : Parcelable {

    /**
     * True when actionJson has at least one key; an empty object such as {} gives false.
     */
    val isDeepLinkBundle: Boolean
        get() = actionJson.length() > 0

    /**
     * Percent-encodes id as UTF-8 form data, for example "a b" becomes "a+b". If encoding throws,
     * the error is logged and the raw id is returned instead.
     */
    val encodedId: String
        get() {
            var encoded: String?
            encoded = try {
                URLEncoder.encode(id, "utf-8")
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (encoded == null) encoded = id
            return encoded
        }

    /**
     * Returns an empty string when there are no images, so callers need no bounds check.
     */
    val firstImageUrl: String
        get() = if (images.isEmpty()) "" else images[0]

    /**
     * As the generated equality, but actionJson is compared by its text, since JSONObject compares
     * by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleEntity) return false
        return id == other.id && eventId == other.eventId &&
                name == other.name && nameColor == other.nameColor &&
                description == other.description && descriptionColor == other.descriptionColor &&
                bundleQid == other.bundleQid && images == other.images &&
                clickPixelUrls == other.clickPixelUrls && showPixelUrls == other.showPixelUrls &&
                actionJson.toString() == other.actionJson.toString() && adChoices == other.adChoices
    }

    /**
     * Hashes the same twelve values that equals compares, with actionJson taken as text, so equal
     * bundles get equal hashes.
     */
    override fun hashCode() = listOf(id, eventId, name, nameColor, description, descriptionColor, bundleQid,
            images, clickPixelUrls, showPixelUrls, actionJson.toString(), adChoices).hashCode()

    override fun describeContents() = 0

    /**
     * The field order here is the wire format: createFromParcel reads the same types in the same
     * sequence, so adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeInt(eventId)

            writeString(name)
            writeInt(nameColor)
            writeString(description)
            writeInt(descriptionColor)

            writeString(bundleQid)
            writeStringList(images)
            writeStringList(clickPixelUrls)
            writeStringList(showPixelUrls)
            // actionJson is written through JSONObjectParceler, whose create call reads it back in
            // CREATOR.
            with(JSONObjectParceler) { actionJson.write(dest, flags) }
            writeParcelable(adChoices, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BundleEntity> = object : Parcelable.Creator<BundleEntity> {
            // The non-null asserts throw if a string or list slot holds null; writeToParcel only
            // writes these non-null properties.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                BundleEntity(
                        id = readString()!!,
                        eventId = readInt(),

                        name = readString()!!,
                        nameColor = readInt(),
                        description = readString()!!,
                        descriptionColor = readInt(),

                        bundleQid = readString()!!,
                        images = createStringArrayList()!!,
                        clickPixelUrls = createStringArrayList()!!,
                        showPixelUrls = createStringArrayList()!!,
                        actionJson = JSONObjectParceler.create(parcel),
                        adChoices = readParcelable(BundleEntity::class.java.classLoader)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BundleEntity>(size)
        }
    }
}
