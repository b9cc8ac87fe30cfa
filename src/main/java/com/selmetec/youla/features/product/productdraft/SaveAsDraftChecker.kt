/*
 * Decides whether an unsaved product is worth keeping as a draft. A non-blank header or
 * description always counts, while an image with a non-empty link counts only outside the two
 * service top categories.
 */
package com.selmetec.youla.features.product.productdraft

import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.presentation.utils.CategoryUtils
import javax.inject.Inject

class SaveAsDraftChecker @Inject constructor() {
    fun isSaveAsDraftNeeded(product: FeatureProduct): Boolean {
        if (!CategoryUtils.isServiceRequestTopCategory(product.category) &&
            !CategoryUtils.isUslugiTopCategory(product.category)
        ) {
            val hasImage = product.featureImages.any { !it.link.isNullOrEmpty() }
            if (hasImage) return true
        }
        if (!product.header.isNullOrBlank()) return true
        if (!product.description.isNullOrBlank()) return true
        return false
    }
}
