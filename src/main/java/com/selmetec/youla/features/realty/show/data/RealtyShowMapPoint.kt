/*
 * Map point read from JSON through Gson's SerializedName keys and passed between screens as a
 * Parcelable; products is optional and defaults to null.
 */
package com.selmetec.youla.features.realty.show.data

import android.os.Parcelable
import com.selmetec.youla.data.model.product.ProductEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtyShowMapPoint(
    @SerializedName("point_type") val pointType: Int,
    @SerializedName("products_count") val productCount: Int,
    @SerializedName("products") val products: List<ProductEntity>? = null,
    @SerializedName("location") val location: Location,
    @SerializedName("title") val title: String
): Parcelable {

    @Parcelize
    class Location(
        @SerializedName("lat") val lat: Float,
        @SerializedName("lon") val lon: Float
    ) : Parcelable

    /**
     * Names the numeric typeId values; pointType itself stays a raw Int, so values outside 1 to 3
     * are kept as they are.
     */
    enum class Type(val typeId: Int) {
        CLUSTER(1),
        MARKER(2),
        GROUP_MARKER(3)
    }
}
