/*
 * Decides whether an edited product has enough content to be worth keeping as a draft.
 */
package com.selmetec.youla.productdraft

import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.presentation.utils.CategoryUtils
import javax.inject.Inject

class SaveAsDraftChecker @Inject constructor() {

    fun isSaveAsDraftNeeded(product: FeatureProduct): Boolean {
        // Check images
        if (!CategoryUtils.isServiceRequestTopCategory(product.category)
                && !CategoryUtils.isUslugiTopCategory(product.category)) {
            for (image in product.featureImages) {
                if (!image.link.isNullOrEmpty()) {
                    return true
                }
            }
        }
        if (!product.header.isNullOrBlank()) {
            return true
        }
        //Check description
        return !product.description.isNullOrBlank()
    }
}
