/*
 * Loads, suggests and saves wallet requisites through the wallet API and shapes the results for
 * the requisites screen. getWalletProperties picks its path from the wallet status. A rejected
 * wallet gets only regions and no stored properties. Any other wallet has its properties query
 * zipped with the region list, and the payload's errors become one localized message per field
 * key. Both paths get regions from loadRegions, which puts a blank-id "not selected" entry first
 * and falls back to that entry alone when the region request fails.
 */
package com.selmetec.youla.wallet.requisites.data.repository

import com.selmetec.youla.GetWalletPropertiesSuggestionQuery
import com.selmetec.youla.WalletRegionsQuery
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.data.api.WalletApi
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.data.models.WalletRegion
import com.selmetec.youla.wallet.requisites.data.mapper.WalletRequisitesRequestMapper
import com.selmetec.youla.wallet.requisites.data.model.WalletRequisitesResponse
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class WalletRequisitesRepository @Inject constructor(
    private val api: WalletApi,
    private val requisitesRequestMapper: WalletRequisitesRequestMapper,
    private val resourceProvider: ResourceProvider
) {

    /**
     * A null wallet has a null status, so it takes the else branch and fetches properties.
     */
    fun getWalletProperties(wallet: Wallet?): Single<WalletRequisitesResponse> =
        when(wallet?.status){
            Wallet.Status.REQUISITES_REJECTED -> loadRegions().map {
                WalletRequisitesResponse(
                    properties = null,
                    regions = it
                )
            }
            else -> api.getWalletProperties()
                .zipWith(loadRegions())
                .map { (properties, regions) ->
                    val payload = properties.wallets?.firstOrNull()?.properties
                    // errors come untyped from the API; only a map is used
                    val rawErrors = payload?.errors as? Map<*, *>
                    // Every error key maps to the same generic edit-error string, and the API's
                    // own values are dropped. An empty or non-map payload gives null errors.
                    val errors =
                        if (rawErrors != null && rawErrors.isNotEmpty()) {
                            rawErrors.map { (it.key as String) to resourceProvider.getString(R.string.wallet_requisites_field_edit_error) }
                                .toMap()
                        } else null

                    WalletRequisitesResponse(
                        properties = payload?.walletBaseProperties,
                        errors = errors,
                        regions = regions
                    )
                }
        }

    fun getWalletPropertiesSuggestion(inn: String): Single<GetWalletPropertiesSuggestionQuery.Data> =
        api.getWalletPropertiesSuggestion(inn)

    /**
     * The mapped request's response is discarded, so the caller only sees success or error.
     */
    fun setWalletProperties(walletId: String, requisites: WalletRequisitesData): Completable =
        api.setWalletProperties(walletId, requisitesRequestMapper.map(requisites))
            .ignoreElement()

    private fun loadRegions(): Single<List<WalletRegion>> {
        // Built once so the success path and the fallback path share the same single-item list.
        val emptyRegion = WalletRegion("", resourceProvider.getString(R.string.wallet_requisites_field_not_selected)).let(::listOf)
        // Errors from the region request are swallowed here, so a region failure never fails the
        // zipped properties call in getWalletProperties.
        return api.getWalletRegions()
            .map { mergeRegions(emptyRegion, it) }
            .onErrorReturnItem(emptyRegion)
    }

    /**
     * Keeps the given entries first and then appends API regions in response order. For example,
     * [not selected] plus 2 API regions gives 3 items.
     */
    private fun mergeRegions(list: List<WalletRegion>, data: WalletRegionsQuery.Data): List<WalletRegion> =
        list + data.walletRegions.map { WalletRegion(it.id, it.title) }
}
