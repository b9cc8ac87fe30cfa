/*
 * Caches the latest fetched or prolonged tariff in memory, and refreshTariff clears it to force a
 * network request.
 */
package com.selmetec.youla.data.repository

import com.selmetec.youla.data.api.TariffApi
import com.selmetec.youla.models.dto.Tariff
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class TariffRepository(private val api: TariffApi) {

	private var cache = AtomicReference<Tariff>()

	/**
	 * On a cache miss it loads the first tariff and caches it only on success, so a failed call
	 * leaves the cache empty.
	 */
	fun getTariff() : Single<Tariff> = cache.get()
		?.let { Single.fromCallable { it } }
		?: api.getTariffFirst().doOnSuccess { cache.set(it) }

	fun refreshTariff() : Single<Tariff> {
		cache.set(null)
		return getTariff()
	}

	fun prolongTariff(tariffId : String, requestParams : JSONObject) : Single<Tariff> = api
		.prolongTariff(tariffId, requestParams)
		.doOnSuccess { cache.set(it) }

}
