/*
 * Builds REST requests for the user's shop tariffs from the configured API base URL and runs them
 * through the request manager as RxJava Singles. The list request backs getTariffFirst, and
 * prolongation sends the JSON params as a PUT body.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.models.dto.Tariff
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class TariffApi @Inject constructor(
	private val apiUrlProvider : ApiUrlProvider,
	private val rm : RequestManager
) {

	/**
	 * Takes the first tariff of the list, so an empty list makes the Single fail with
	 * IndexOutOfBoundsException.
	 */
	fun getTariffFirst() : Single<Tariff> = getTariffList().map { it[0] }

	fun prolongTariff(tariffId : String, requestParams : JSONObject) : Single<Tariff> =
		(apiUrlProvider.value + "shops/user/tariffs/$tariffId/prolong").toHttpUrl()
			.newBuilder()
			.build()
			.put(requestParams.toString())
			.let { rm.executeSingle<Tariff>(it, object : TypeToken<Tariff>() {}) }

	private fun getTariffList() =
		(apiUrlProvider.value + "shops/user/tariffs/list").toHttpUrl()
			.newBuilder()
			.build()
			.get()
			.let { rm.executeSingle<List<Tariff>>(it, object : TypeToken<List<Tariff>>() {}) }

}
