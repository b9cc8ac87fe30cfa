/*
 * Turns repository tariff calls into lists of adapter items for display. Each of the three
 * repository-backed methods takes a Single from TariffRepository and maps its result through
 * TariffsMapper, so load, refresh and prolong all produce the same item shape. Building the
 * payment URL makes no repository call at all; it only combines the API URL provider with the
 * tariff id.
 */
package com.selmetec.youla.domain.interactors

import com.selmetec.youla.data.api.TariffUrlBuilder
import com.selmetec.youla.data.repository.TariffRepository
import com.selmetec.youla.domain.mappers.TariffsMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ApiUrlProvider

import io.reactivex.Single

import javax.inject.Inject

import org.json.JSONObject

class TariffInteractor @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val repository: TariffRepository,
        private val tariffMapper: TariffsMapper
) {

    /**
     * Takes whatever getTariff returns; refreshTariff uses a separate repository call, and both
     * share one mapping.
     */
    fun loadTariff(): Single<List<AdapterItem>> = repository
        .getTariff()
        .map { tariffMapper.apply(it) }

    fun refreshTariff(): Single<List<AdapterItem>> = repository
            .refreshTariff()
            .map { tariffMapper.apply(it) }

    /**
     * Sends the tariff id together with the body from prepareRequestParams, then maps the returned
     * tariff like a load.
     */
    fun prolongTariff(tariffId: String): Single<List<AdapterItem>> = repository
            .prolongTariff(tariffId, prepareRequestParams())
            .map { tariffMapper.apply(it) }

    /**
     * Builds the URL on the spot with a new TariffUrlBuilder on each call; no request is made.
     */
    fun buildTariffPayUrl(tariffId: String): String =
            TariffUrlBuilder(apiUrlProvider, tariffId).buildTariffPaymentUrl()

    private fun prepareRequestParams(): JSONObject {
        // Creates a new JSONObject on every call, so the body is always {"autoprolongation":
        // true}.
        return JSONObject().put("autoprolongation", true)
    }

}
