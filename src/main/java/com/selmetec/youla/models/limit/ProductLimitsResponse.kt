/*
 * Holds the limits offer for one product, which Gson fills from JSON keys such as
 * "single_discount" and which can pass between Android components as a Parcelable. The secondary
 * constructor rebuilds an instance from a Parcel in exactly the order writeToParcel wrote it.
 * CREATOR is the hook the framework calls to start that read. The nested product, single and
 * multiple values are written and read as their own Parcelables.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.annotations.SerializedName

data class ProductLimitsResponse(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("link_url") val linkUrl: String,
        @SerializedName("offer_url") val offerUrl: String,
        @SerializedName("product") val product: ProductEntity,
        @SerializedName("single_text") val singleText: String,
        @SerializedName("single_discount") val singleDiscount: Int,
        @SerializedName("single_discount_text") val singleDiscountText: String,
        @SerializedName("multiple_text") val multipleText: String,
        @SerializedName("multiple_discount") val multipleDiscount: Int,
        @SerializedName("multiple_discount_text") val multipleDiscountText: String,
        @SerializedName("single") val single: LimitPackage,
        @SerializedName("multiple") val multiple: LimitPackagesResponse
): Parcelable {
        /**
         * Reads the fields back in the same sequence writeToParcel used: four strings, then the
         * product, then the single text, discount and discount text, then the same three for
         * multiple, then the two packages. Each `!!` makes a null string or Parcelable throw
         * NullPointerException, so no object is built with missing fields.
         */
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readParcelable<ProductEntity>(ProductEntity::class.java.classLoader)!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readParcelable<LimitPackage>(LimitPackage::class.java.classLoader)!!,
                source.readParcelable<LimitPackagesResponse>(LimitPackagesResponse::class.java.classLoader)!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        writeString(title)
                        writeString(description)
                        writeString(linkUrl)
                        writeString(offerUrl)
                        // Nested objects are written with flags 0 rather than the incoming flags.
                        // The class loader passed when reading each one back lets the framework
                        // load its concrete class.
                        writeParcelable(product, 0)
                        writeString(singleText)
                        writeInt(singleDiscount)
                        writeString(singleDiscountText)
                        writeString(multipleText)
                        writeInt(multipleDiscount)
                        writeString(multipleDiscountText)
                        writeParcelable(single, 0)
                        writeParcelable(multiple, 0)
                }
        }

        /**
         * Zero means no file descriptors are carried in the parcel.
         */
        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProductLimitsResponse> = object : Parcelable.Creator<ProductLimitsResponse> {
                        override fun createFromParcel(source: Parcel): ProductLimitsResponse {
                                return ProductLimitsResponse(source)
                        }

                        override fun newArray(size: Int): Array<ProductLimitsResponse?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
