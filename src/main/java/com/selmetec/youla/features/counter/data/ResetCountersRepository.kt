/*
 * Wraps each ResetCountersApi call so that the CounterEntity returned by the server is written to
 * the local counters table through the ContentResolver. Every method returns a Completable that
 * finishes after that save.
 */
package com.selmetec.youla.features.counter.data

import android.content.ContentResolver
import io.reactivex.Single
import javax.inject.Inject

class ResetCountersRepository @Inject constructor(
	private val resetApi: ResetCountersApi,
	private val contentResolver: ContentResolver
) {
	fun resetCounters() = saveAndIgnore(resetApi.resetCounters())

	/**
	 * The isSeller flag picks the seller or buyer path in ResetCountersApi.orderPath.
	 */
	fun resetOrderSeller(
		orderId: String,
		isSeller: Boolean
	) = saveAndIgnore(resetApi.resetOrder(orderId, isSeller))

	fun resetProductArchive(
		productId: String,
		searchId: String?
	) = saveAndIgnore(resetApi.resetProductArchive(productId, searchId))

	fun resetProductDiscounts() = saveAndIgnore(resetApi.resetProductDiscounts())

	fun resetProductModeration(
		productId: String,
		searchId: String?
	) = saveAndIgnore(resetApi.resetProductModeration(productId, searchId))

	fun resetProductSold(
		productId: String,
		searchId: String?
	) = saveAndIgnore(resetApi.resetProductSold(productId, searchId))

	fun resetUserReview() = saveAndIgnore(resetApi.resetUserReview())

	/**
	 * No scheduler is set, so the network call and the save run on the subscriber's thread. Errors
	 * from either step reach the Completable's subscriber.
	 */
	private fun saveAndIgnore(single: Single<CounterEntity>) =
		single
			.map(this::saveCounters)
			.ignoreElement()

	private fun saveCounters(counters: CounterEntity) {
		counters.save(contentResolver)
	}
}
