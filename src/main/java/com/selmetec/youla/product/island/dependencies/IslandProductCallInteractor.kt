/*
 * Declares one call operation for a product that emits a single ProductCallResult. It takes the
 * product id, optional analytics context, the previous source, the category and subcategory ids,
 * and an owner flag.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.domain.model.ProductCallResult
import io.reactivex.Single

interface IslandProductCallInteractor {
    /**
     * Analytics ids can arrive as a nullable box, a nullable string, or both, so either can be
     * null on its own.
     */
    fun call(
        productId: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        action: Action?,
        analyticsIdsString: String?,
        prevSource: Source,
        categoryId: String,
        subCategoryId: String,
        isOwner: Boolean
    ): Single<ProductCallResult>
}
