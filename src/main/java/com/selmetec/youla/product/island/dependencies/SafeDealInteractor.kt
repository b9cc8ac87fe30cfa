package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.product.island.domain.model.SafeDealResult
import io.reactivex.Single
import org.json.JSONObject

/**
 * Declares buying a product by id with JSON analytics ids and a Long price, emitting one
 * SafeDealResult.
 */
interface SafeDealInteractor {
    fun buyProduct(
        productId: String,
        analyticsIds: JSONObject,
        price: Long,
    ): Single<SafeDealResult>
}
