/*
 * Holds a list of product entities and a meta block of qid and split, with Gson field names for
 * JSON and manual Parcelable support. Writing puts the entity count, then each entity, then the
 * meta fields into one parcel. Reading must take them back in exactly that order.
 */
package com.selmetec.youla.models.product.bundles

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.annotations.SerializedName

data class GetBundleProductsResponse(
    @SerializedName("data")
    val data : List<ProductEntity>,
    @SerializedName("meta")
    val meta : GetBundleProductsResponseMeta
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many entities to read.
        dest.writeInt(data.size)
        data.forEach { entity -> dest.writeParcelable(entity, flags) }
        // Meta fields follow the entities with no marker, so their position depends on the loop
        // above.
        meta.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetBundleProductsResponse> {

            override fun createFromParcel(parcel: Parcel): GetBundleProductsResponse {
                val size = parcel.readInt()
                val entities = ArrayList<ProductEntity>(size)
                // Size 0 reads no entities and yields an empty list.
                for (index in 0 until size) {
                    // Entities are read with this class's class loader, in written order.
                    entities.add(parcel.readParcelable<ProductEntity>(GetBundleProductsResponse::class.java.classLoader))
                }
                // Meta is read last, after all entities have been consumed.
                val value = GetBundleProductsResponseMeta.CREATOR.createFromParcel(parcel)
                return GetBundleProductsResponse(entities, value)
            }

            override fun newArray(size: Int): Array<GetBundleProductsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GetBundleProductsResponseMeta(
        @SerializedName("qid")
        val qid : String,
        @SerializedName("split")
        val split : Int
    ) : Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(qid)
            parcel.writeInt(split)
        }

        companion object {
            @JvmField
            val CREATOR = object  : Parcelable.Creator<GetBundleProductsResponseMeta> {
                override fun createFromParcel(parcel: Parcel): GetBundleProductsResponseMeta {
                    // Reads qid then split, matching writeToParcel; the !! throws if qid was
                    // written as null.
                    return GetBundleProductsResponseMeta(parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<GetBundleProductsResponseMeta?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
