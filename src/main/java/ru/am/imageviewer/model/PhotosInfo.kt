/*
 * Parcelable listing details: price, product, owner, categories, contact phones and photo strings.
 * The Parcel constructor reads values in exactly the order writeToParcel writes them: eight
 * strings, then the phone list, then the photo list. A new field must go in the same slot in both.
 * CREATOR exposes the Parcel constructor to Android as a static field.
 */
package ru.am.imageviewer.model

import android.os.Parcel
import android.os.Parcelable
import ru.am.kutils.keyvalue.KParcelable

data class PhotosInfo(
        val price: String,
        val productName: String,
        val ownerName: String,
        val ownerType: String?,
        val productData: String,
        val productId: String,
        val productCategory: String,
        val productSubCategory: String,
        val phones: List<OwnerContact>,
        val photos: List<String>
) : KParcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(OwnerContact.CREATOR),
            parcel.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        dest.writeString(productName)
        dest.writeString(ownerName)
        // ownerType may be null; writeString accepts null and readString returns it as null.
        dest.writeString(ownerType)
        dest.writeString(productData)
        dest.writeString(productId)
        dest.writeString(productCategory)
        dest.writeString(productSubCategory)
        dest.writeTypedList(phones)
        dest.writeStringList(photos)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotosInfo> = object : Parcelable.Creator<PhotosInfo> {
            override fun createFromParcel(source: Parcel): PhotosInfo {
                return PhotosInfo(source)
            }

            override fun newArray(size: Int): Array<PhotosInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
