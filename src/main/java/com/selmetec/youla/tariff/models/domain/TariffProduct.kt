/*
 * Gson-deserialized, parcelable tariff product. Its image list and category stay private and are
 * exposed only through a derived image URL and a category check.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.utils.ktx.isSpecialEquipment
import com.selmetec.youla.utils.ktx.isVacancy
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffProduct(
        @SerializedName("id")
        var id: String,

        @SerializedName("images")
        private var imageList: List<FeatureImage>?,

        @SerializedName("name")
        var name: String,

        @SerializedName("price")
        var price: Long,

        @SerializedName("category")
        private var category: String,

        @SerializedName("price_text")
        val priceText: String
) : Parcelable {
    /**
     * Returns an empty string when the list is null or empty; otherwise only the first image's
     * link is used.
     */
    private fun getFirstImageLink() = if (imageList.isNullOrEmpty()) "" else imageList!![0].link

    val imageUrl: String
        get() = getFirstImageLink()

    /**
     * True when the category passes either imported String check, special equipment or vacancy.
     */
    fun isPriceFreeStringFormatted() =
            category.isSpecialEquipment() || category.isVacancy()
}
