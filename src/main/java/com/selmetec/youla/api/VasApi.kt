/*
 * Wraps the product paid-services REST endpoints. Each method builds a URL from
 * apiUrlProvider.value and makes a GET, POST or PUT request from it. It then passes the request to
 * rm.executeSingle with a Gson TypeToken naming the result type and "data" as the last argument.
 * Ids are concatenated into the path as given, and toHttpUrl throws IllegalArgumentException if
 * the resulting string is not a valid URL.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.dto.CreatePromotionParams
import com.selmetec.youla.models.dto.Promotion
import com.selmetec.youla.models.dto.PromotionDiscountDto
import com.selmetec.youla.models.dto.TariffPayResponseImpl
import com.selmetec.youla.models.dto.TariffPromotionParams
import com.selmetec.youla.models.dto.VasList
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl

class VasApi(
	private val apiUrlProvider: ApiUrlProvider,
	private val rm: RequestManager
) {

	fun getVasList(productId: String): Single<VasList> {
		// The features list goes in through addEncodedQueryParameter, so its commas are kept as
		// written and not percent-encoded.
		val url = (apiUrlProvider.value + "products/" + productId + "/vas").toHttpUrl().newBuilder()
			.addEncodedQueryParameter(
				"features",
				"promotions,promotions_use,promotions_tariff,boosts_use,boosts,boosts_pay,boosts_tariff"
			)
			.build()
		return rm.executeSingle(url.get(), object : TypeToken<VasList>() {}, "data")
	}

	fun usePromotion(tariffData: TariffPromotionParams): Single<TariffPayResponseImpl> {
		val url = (apiUrlProvider.value + "promotions/use").toHttpUrl().newBuilder().build()
		// The request body is the string form of the JSON that tariffData.toJson() produces.
		val body = tariffData.toJson().toString()
		return rm.executeSingle(
			url.post(body),
			object : TypeToken<TariffPayResponseImpl>() {},
			"data"
		)
	}

	/**
	 * Marks a promotion as paid with a PUT; put() is called with no body argument.
	 */
	fun paidPromotionRequest(promotionId: String): Single<Promotion> {
		val url = (apiUrlProvider.value + "promotions/" + promotionId + "/paid").toHttpUrl()
			.newBuilder().build()
		return rm.executeSingle(url.put(), object : TypeToken<Promotion>() {}, "data")
	}

	/**
	 * Same request shape as paidPromotionRequest; only the final path segment, "end", differs.
	 */
	fun endPromotionRequest(promotionId: String): Single<Promotion> {
		val url = (apiUrlProvider.value + "promotions/" + promotionId + "/end").toHttpUrl()
			.newBuilder().build()
		return rm.executeSingle(url.put(), object : TypeToken<Promotion>() {}, "data")
	}

	/**
	 * Expects a JSON list under the "data" key, read as PromotionDiscountDto items.
	 */
	fun getPromotionDiscount(productId: String): Single<List<PromotionDiscountDto>> {
		val url =
			(apiUrlProvider.value + "products/" + productId + "/vas/promotion_discount").toHttpUrl()
				.newBuilder().build()
		return rm.executeSingle(
			url.get(),
			object : TypeToken<List<PromotionDiscountDto>>() {},
			"data"
		)
	}

	/**
	 * Posts the JSON of requestParams to the bare "promotions" collection path and reads back the
	 * created Promotion.
	 */
	fun createPromotionRequest(requestParams: CreatePromotionParams): Single<Promotion> {
		val url = (apiUrlProvider.value + "promotions").toHttpUrl().newBuilder().build()
		val body = requestParams.toJson().toString()
		return rm.executeSingle(url.post(body), object : TypeToken<Promotion>() {}, "data")
	}


}
