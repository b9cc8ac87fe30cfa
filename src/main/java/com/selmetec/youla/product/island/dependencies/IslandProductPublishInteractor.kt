/*
 * Declares edit, republish and promotion flows for a product, each emitting one result.
 * republishProduct and showPromotion share the RepublishEditResult type, so callers can handle
 * both the same way.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.domain.model.EditProductResult
import com.selmetec.youla.product.island.domain.model.RepublishEditResult
import com.selmetec.youla.product.island.domain.model.RepublishResult
import io.reactivex.Single

interface IslandProductPublishInteractor {
    fun editProduct(productId: String, subcategory: String, sourceScreen: SourceScreen): Single<EditProductResult>
    /**
     * sourceScreen, newPrice and analyticsIdsBox are nullable. toastCallback is passed in for the
     * implementation to call.
     */
    fun republishProduct(
        productId: String,
        sourceScreen: SourceScreen?,
        newPrice: Long?,
        analyticsIdsBox: AnalyticsIdsBox?,
        toastCallback: () -> Unit,
    ): Single<RepublishEditResult>

    fun showPromotion(
        productId: String,
        isRetry: Boolean,
        selectedAlias: String,
        analyticsIdsBox: AnalyticsIdsBox?,
    ): Single<RepublishEditResult>

    fun handleRepublishClick(productId: String, sourceScreen: SourceScreen): Single<RepublishResult>
}
