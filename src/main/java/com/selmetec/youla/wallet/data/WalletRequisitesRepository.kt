/*
 * Loads, suggests and saves a wallet's requisites through WalletApi, turning GraphQL data into
 * WalletRequisites with the scheme mapper and turning requisites into request values with the
 * request mapper. Property loads are zipped with the region list, which always starts with a 'not
 * selected' placeholder. Read failures fall back to blank requisites instead of erroring. The
 * blank requisites come from one builder that fills every base property with an empty string.
 */
package com.selmetec.youla.wallet.data

import com.selmetec.youla.GetWalletPropertiesSuggestionQuery
import com.selmetec.youla.WalletPropertiesQuery
import com.selmetec.youla.fragment.WalletBaseProperties
import com.selmetec.youla.type.WalletPropertiesType
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletRegion
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.selmetec.youla.wallet.data.models.WalletRequisitesResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class WalletRequisitesRepository @Inject constructor(
    private val api: WalletApi,
    private val requisitesRequestMapper: WalletRequisitesRequestMapper,
    private val resourceProvider: ResourceProvider,
    private val schemeMapper: WalletRequisitesSchemeMapper
) {
    /**
     * zipWith hands the mapper a pair of results. Any error, including one thrown while building
     * the response, switches to getEmptyWalletProperties, which requests the regions from the api
     * a second time.
     */
    fun getWalletProperties(): Single<WalletRequisitesResponse> =
        api.getWalletProperties()
            .zipWith(getWalletRegions())
            .map { buildRequisitesResponse(it.first, it.second) }
            .onErrorResumeNext { getEmptyWalletProperties() }

    private fun buildRequisitesResponse(
        data: WalletPropertiesQuery.Data,
        regions: List<WalletRegion>
    ): WalletRequisitesResponse {
        // Only the first wallet is read. With no wallet or no properties, the requisites are built
        // from blank INDIVIDUAL base properties.
        val properties = data.wallets?.firstOrNull()?.properties
        val baseProperties = properties?.walletBaseProperties ?: createBaseProperties()
        val requisites = schemeMapper.mapToRequisites(baseProperties)
        // Errors arrive untyped. A value that is not a map, or an empty map, leaves
        // errorRequisites null. A non-String key or value throws ClassCastException, which
        // getWalletProperties turns into the empty fallback.
        val errors = properties?.errors
            ?.let { it as? Map<*, *> }
            ?.takeIf { it.isNotEmpty() }
            ?.map { it.key as String to it.value as String }
            ?.toMap()
        val errorRequisites = errors?.let { schemeMapper.mapToErrorRequisites(it, baseProperties.type) }
        return WalletRequisitesResponse(requisites, errorRequisites, regions)
    }

    fun getEmptyWalletProperties(): Single<WalletRequisitesResponse> =
        Single.fromCallable { getEmptyRequisites() }
            .zipWith(getWalletRegions())
            .map { WalletRequisitesResponse(success = it.first, regions = it.second) }

    /**
     * With the default empty INN or a 12-character one, the type is INDIVIDUAL. Only the INN is
     * carried over, and every other field stays blank.
     */
    private fun getEmptyRequisites(inn: String = ""): WalletRequisites {
        // A 10-character INN is treated as a juridical entity
        val propertiesType =
            if (inn.length == 10) WalletPropertiesType.JURIDICAL else WalletPropertiesType.INDIVIDUAL
        val properties = createBaseProperties(inn, propertiesType)
        return schemeMapper.mapToRequisites(properties)
    }

    private fun createBaseProperties(
        inn: String = "",
        type: WalletPropertiesType = WalletPropertiesType.INDIVIDUAL
    ): WalletBaseProperties {
        return WalletBaseProperties(
            type = type,
            name = "",

            contactName = "",
            contactPhone = "",
            contactFax = "",
            contactEmail = "",

            contactorName = "",
            contactorPosition = "",
            contactorContractType = "",

            ogrn = "",
            inn = inn,
            bik = "",
            kpp = "",
            bankName = "",
            bankAccount = "",
            bankCorrespondentAccount = "",

            addressZip = "",
            addressRegion = "",
            addressCity = "",
            addressStreet = "",
            addressHouse = "",

            actualZip = "",
            actualCity = "",
            actualStreet = "",
            actualHouse = "",

            mailingZip = "",
            mailingCity = "",
            mailingStreet = "",
            mailingHouse = ""
        )
    }

    /**
     * The placeholder has an empty id and a localized title and comes first. Two regions from the
     * api give a list of three, and an api failure gives only the placeholder. The title is read
     * when this method is called, not on subscription.
     */
    fun getWalletRegions(): Single<List<WalletRegion>> {
        val emptyRegion = WalletRegion(
            id = "",
            title = resourceProvider.getString(R.string.wallet_requisites_field_not_selected)
        )
        val defaultRegions = listOf(emptyRegion)
        return api.getWalletRegions()
            .map { defaultRegions + it.walletRegions.map { region -> WalletRegion(region.id, region.title) } }
            .onErrorReturnItem(defaultRegions)
    }

    /**
     * The fallback is built when the chain is assembled, so a failed lookup still returns the
     * typed INN and the type derived from its length.
     */
    fun getWalletPropertiesSuggestion(inn: String): Single<WalletRequisites> =
        api.getWalletPropertiesSuggestion(inn)
            .map { response -> requisitesFromSuggestion(response, inn) }
            .onErrorReturnItem(getEmptyRequisites(inn))

    /**
     * The response body is discarded. Unlike the reads, failures are not caught and reach the
     * subscriber.
     */
    fun setWalletProperties(walletId: String, requisites: WalletRequisites): Completable {
        val request = requisitesRequestMapper.map(requisites)
        return api.setWalletProperties(walletId, request).ignoreElement()
    }

    private fun requisitesFromSuggestion(
        data: GetWalletPropertiesSuggestionQuery.Data,
        inn: String
    ): WalletRequisites {
        // Only the first suggestion is used. An empty list or missing base properties gives blank
        // requisites for this INN.
        val suggestion = data.walletPropertiesSuggestions
            .firstOrNull()
            ?.walletBaseProperties
            ?.let(schemeMapper::mapToRequisites)
        return suggestion ?: getEmptyRequisites(inn)
    }
}
