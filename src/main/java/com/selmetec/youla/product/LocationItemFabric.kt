/*
 * Builds the location block for a product screen: the address text, coordinates and an optional
 * title line. The title is a distance from the user when the referrer code is in the main set. For
 * top realty categories, a subway station title replaces it.
 */
package com.selmetec.youla.product

import android.content.res.Resources
import com.selmetec.youla.R
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.product.ProductLocationItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.TypeFormatter

class LocationItemFabric constructor(resources: Resources) {
    /**
     * A space is prepended so the suffix can follow the number directly.
     */
    private val mSuffix: String = resources.getString(R.string.meters_suffix).let { " $it" }
    private val kmSuffix: String = resources.getString(R.string.kilometers_suffix).let { " $it" }
    private val distanceFromYou: String = resources.getString(R.string.distance_n_from_you)

    fun buildLocationItem(product: ProductEntity, referrerCode: Int): ProductLocationItem {
        val productLocation = product.location
        
        val isExactAddress = productLocation.isShowExactAddress

        val address = if (isExactAddress) {
            productLocation.description
        } else {
            productLocation.shortDescription
        }

        // Only main referrer codes get the short form with a distance title; for any other code
        // the title stays null.
        var isShortAddress = ProductIntent.ReferrersCodes.MAIN_CODES.contains(referrerCode)

        var title = if (isShortAddress) {
            val formattedDistance = TypeFormatter.formatDistanceMeters(
                    product.distance,
                    product.distanceText,
                    mSuffix,
                    kmSuffix
            )
            String.format(distanceFromYou, formattedDistance)
        } else {
            null
        }

        // A non-blank subway title overrides any distance title and always clears the short flag,
        // whatever the referrer was.
        if (CategoryUtils.isRealtyTopCategory(product.rootCategory)) {
            product.subway?.title?.let {
                if (it.isNotBlank()) {
                    title = it
                    isShortAddress = false
                }
            }
        }

        return ProductLocationItem.ProductLocationBItem(
                address,
                productLocation.lat,
                productLocation.lng,
                isExactAddress,
                isShortAddress,
                title,
                product.owner?.type
        )
    }
}
