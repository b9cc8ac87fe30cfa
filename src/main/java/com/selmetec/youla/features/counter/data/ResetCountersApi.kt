/*
 * Sends POST requests that reset counters on the server and returns the refreshed CounterEntity.
 * Each public method picks a path, filling in a product or order id where needed. executeReset
 * appends that path to the base URL from apiUrlProvider. The JSON body carries search_id only when
 * one is given, and the response is read as a CounterEntity under the "data" key.
 */
package com.selmetec.youla.features.counter.data

import com.selmetec.youla.base.utils.ktx.toJsonString
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class ResetCountersApi @Inject constructor(
	private val apiUrlProvider: ApiUrlProvider,
	private val requestManager: RequestManager
) {
	fun resetCounters() = executeReset(PATH_RESET_COUNTERS, null)

	fun resetOrder(
		orderId: String,
		isSeller: Boolean
	) = executeReset(orderPath(orderId, isSeller), null)

	fun resetProductArchive(
		productId: String,
		searchId: String?
	) = executeReset(PATH_RESET_PRODUCT_ARCHIVE.format(productId), searchId)

	fun resetProductDiscounts() = executeReset(PATH_RESET_PRODUCT_DISCOUNTS, null)

	fun resetProductModeration(
		productId: String,
		searchId: String?
	) = executeReset(PATH_RESET_PRODUCT_MODERATION.format(productId), searchId)

	fun resetProductSold(
		productId: String,
		searchId: String?
	) = executeReset(PATH_RESET_PRODUCT_SOLD.format(productId), searchId)

	fun resetUserReview() = executeReset(PATH_RESET_USER_REVIEW, null)

	private fun executeReset(
		path: String,
		searchId: String?
	): Single<CounterEntity> {
		// The path is appended with no separator, and none of the paths start with a slash, so the
		// base value must end with one.
		val fullUrl = apiUrlProvider.value + path

		// For example, searchId "s1" gives the body {"search_id": "s1"}, while null gives an empty
		// map.
		val body: Map<String, String> =
			if (searchId == null) emptyMap()
			else mapOf(SEARCH_ID to searchId)

		// OkHttp's toHttpUrl throws IllegalArgumentException when the joined string is not a valid
		// URL.
		val request = (fullUrl.toHttpUrl()
				.newBuilder()
				.build()).post(body.toJsonString())

		return requestManager.executeSingle(request, object : TypeToken<CounterEntity>() {}, "data")
	}

	/**
	 * For example, orderId "42" with isSeller true gives "counters/reset/order/42/seller".
	 */
	private fun orderPath(orderId: String, isSeller: Boolean): String {
		val tail: String =
			if (isSeller) "seller"
			else "buyer"
		return PATH_RESET_ORDER.format(orderId, tail)
	}

	companion object {
		private const val SEARCH_ID = "search_id"

		private const val PATH_RESET_COUNTERS = "counters/reset"
		/**
		 * Takes two %s placeholders: the order id, then "seller" or "buyer".
		 */
		private const val PATH_RESET_ORDER = "counters/reset/order/%s/%s"
		private const val PATH_RESET_PRODUCT_ARCHIVE = "product/%s/reset/archive"
		private const val PATH_RESET_PRODUCT_DISCOUNTS = "counters/reset/product/discounts"
		private const val PATH_RESET_PRODUCT_MODERATION = "product/%s/reset/moderation"
		private const val PATH_RESET_PRODUCT_SOLD = "counters/reset/product/%s/sold"
		private const val PATH_RESET_USER_REVIEW = "counters/reset/user/review"
	}
}
