/*
 * Sends reset requests for several kinds of counters through ResetCountersApi and stores each
 * returned CounterEntity through the ContentResolver, exposing only completion or failure to the
 * caller.
 */
package com.selmetec.youla.repository

import android.content.ContentResolver
import com.selmetec.youla.api.ResetCountersApi
import com.selmetec.youla.models.entity.CounterEntity
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ResetCountersRepository @Inject constructor(
        private val api: ResetCountersApi,
        private val cr: ContentResolver
) {

    fun resetCounters(): Completable = save(api.resetCounters())

    fun resetProductDiscounts(): Completable = save(api.resetProductDiscounts())

    fun resetUserReview(): Completable = save(api.resetUserReview())

    /**
     * searchId may be null and is passed to the API unchanged.
     */
    fun resetProductSold(productId: String, searchId: String?): Completable =
            save(api.resetProductSold(productId, searchId))

    fun resetProductModeration(productId: String, searchId: String?): Completable =
            save(api.resetProductModeration(productId, searchId))

    fun resetProductArchive(productId: String, searchId: String?): Completable =
            save(api.resetProductArchive(productId, searchId))

    fun resetOrderSeller(orderId: String, isSeller: Boolean): Completable =
            save(api.resetOrder(orderId, isSeller))

    /**
     * Every public method goes through here. The counter from the response is saved with cr and 0,
     * and the result is dropped. The Completable completes after the save, or fails with the
     * request or save error.
     */
    private fun save(single: Single<CounterEntity>): Completable = single
            .map { it.save(cr, 0) }
            .ignoreElement()
}
