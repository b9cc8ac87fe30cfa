/*
 * Parcelable product summary that derives its image links from its optional image list.
 */
package com.selmetec.youla.models.dto

import android.os.Parcelable
import com.selmetec.youla.data.model.FeatureImage
import kotlinx.parcelize.Parcelize

@Parcelize
class LimitsProduct(
        var id: String,
        var ownerId: String,
        var imageList: List<FeatureImage>?,
        var name: String,
        var price: Long,
        var category: String,
        var subcategory: String,
        var priceText: String
) : Parcelable {

    /**
     * Built once at construction, so reassigning imageList later does not update it; a null list
     * gives an empty list.
     */
    val imagesUrls: List<String> = imageList?.map { it.link } ?: emptyList()

    /**
     * Reads imageList again on each access, unlike imagesUrls.
     */
    val imageUrl: String
        get() = firstImgUrl

    private val firstImgUrl: String
        get() = imageList?.firstOrNull()?.link ?: ""

}
