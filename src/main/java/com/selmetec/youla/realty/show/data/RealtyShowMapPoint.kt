/*
 * Gson-deserialized, Parcelable map point naming its kind, product count, optional product list,
 * coordinates and title, so points can be both parsed from responses and passed between screens.
 */
package com.selmetec.youla.realty.show.data

import android.os.Parcelable

import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtyShowMapPoint(
        @SerializedName("point_type")
        val pointType: Int,
        @SerializedName("products_count")
        val productCount: Int,
        @SerializedName("products")
        val products: List<ProductEntity>? = null,
        @SerializedName("location")
        val location: Location,
        @SerializedName("title")
        val title: String
) : Parcelable {
    /**
     * Gives ids 1 to 3 to point kinds; pointType stays a raw Int, so matching it against typeId
     * happens outside this class.
     */
    enum class Type(val typeId: Int) {
        CLUSTER(1),
        MARKER(2),
        GROUP_MARKER(3)
    }

    /**
     * Float latitude and longitude read from the "lat" and "lon" keys.
     */
    @Parcelize
    class Location(
            @SerializedName("lat")
            val lat: Float,
            @SerializedName("lon")
            val lon: Float
    ) : Parcelable
}
