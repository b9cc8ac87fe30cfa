/*
 * Declares one write operation that emits a ProductWriteResult. Its parameters match
 * IslandProductCallInteractor.call except for the missing isOwner flag, and the analytics box,
 * action and ids string are all nullable.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.domain.model.ProductWriteResult
import io.reactivex.Single

interface IslandProductWriteInteractor {
    fun write(
        productId: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        action: Action?,
        analyticsIdsString: String?,
        prevSource: Source,
        categoryId: String,
        subCategoryId: String
    ): Single<ProductWriteResult>
}
