/*
 * Declares one respond operation for a product that takes the previous source and an after-call
 * flag and emits a ProductRespondToVacancyResult.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.product.island.domain.model.ProductRespondToVacancyResult
import io.reactivex.Single

interface IslandProductRespondToVacancyInteractor {
    fun respond(productId: String, prevSource: Source, isAfterCall: Boolean): Single<ProductRespondToVacancyResult>
}
