/*
 * Declares deletion and stop-publish operations for a product, all as RxJava streams.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.product.island.domain.model.DeleteProductResult
import com.selmetec.youla.product.island.domain.model.StopPublishResult
import io.reactivex.Completable
import io.reactivex.Single

interface IslandProductDeleteInteractor {
    /**
     * Completes or fails without a value, whereas deleteProduct takes the same arguments and emits
     * a DeleteProductResult.
     */
    fun makeDeleteProduct(productId: String, searchId: String, source: Source.Screen): Completable
    fun deleteProduct(productId: String, searchId: String, source: Source.Screen): Single<DeleteProductResult>
    fun stopPublish(productId: String): Single<StopPublishResult>
    /**
     * Emits only a Boolean for the product, while stopPublish emits the fuller StopPublishResult.
     */
    fun stopPublishSucceeded(productId: String): Single<Boolean>
}
