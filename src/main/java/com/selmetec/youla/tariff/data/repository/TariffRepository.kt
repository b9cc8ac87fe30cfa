/*
 * Keeps tariff data from TariffApi in memory for the life of the payments scope, so repeated reads
 * skip the network. Params, packages, the tariff list and previews are served from a cache when
 * one is present; otherwise the API is called and the successful result is stored. Categories, geo
 * types, limit and VAS blocks, and single-tariff lookups are derived by mapping those cached
 * streams. Most write calls pass straight to the API, but prolongTariff updates the tariff cache.
 * clear empties every cache, and loadTariffData clears them and then refills the tariff list.
 */
package com.selmetec.youla.tariff.data.repository

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.tariff.data.api.TariffApi
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffAddTrialFeatureDto
import com.selmetec.youla.tariff.models.dto.TariffBundleRequest
import com.selmetec.youla.tariff.models.dto.TariffCategory
import com.selmetec.youla.tariff.models.dto.TariffGeoTypes
import com.selmetec.youla.tariff.models.dto.TariffLimitsBlock
import com.selmetec.youla.tariff.models.dto.TariffPackages
import com.selmetec.youla.tariff.models.dto.TariffParams
import com.selmetec.youla.tariff.models.dto.TariffPaymentRequest
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.dto.TariffRequest
import com.selmetec.youla.tariff.models.dto.TariffVasBlock
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@PaymentsServicesScope
class TariffRepository @Inject constructor(
    private val api: TariffApi
) {
    /**
     * Keyed by tariff id; an empty map is treated as the list not having been loaded yet.
     */
    private val tariffsCache = ConcurrentHashMap<String, Tariff>()
    /**
     * Holds one params object whatever priceSetId or isTrial were used to fetch it.
     */
    private val paramsCache: AtomicReference<TariffParams?> = AtomicReference()
    /**
     * Keyed by category slug and geo type joined with an underscore.
     */
    private val packagesCache: ConcurrentHashMap<String, TariffPackages> = ConcurrentHashMap()

    /**
     * Last outcome of previewPackageTariff, pairing the emitted preview with the error the request
     * ended with.
     */
    private val previewPackageCache: AtomicReference<Pair<TariffPreview, Throwable?>?> = AtomicReference()
    /**
     * Last outcome of previewTariff, kept apart from the package preview so the two flows don't
     * overwrite each other.
     */
    private val previewCache: AtomicReference<Pair<TariffPreview, Throwable?>?> = AtomicReference()

    fun getTariffParams(
        priceSetId: String?,
        isTrial: Boolean
    ): Single<TariffParams> {
        // The cache is read when this method is called, not on subscription. Because the key
        // ignores the arguments, a later call with another priceSetId or isTrial gets the first
        // stored params.
        return paramsCache.get()?.let { Single.just(it) }
            ?: api.getTariffParams(
                priceSetId,
                isTrial
            )
                .doOnSuccess { paramsCache.set(it) }
    }

    fun getTariffPackage(
        categorySlug: String,
        geoType: String,
        priceSetId: String?,
        isTrial: Boolean,
        isAdditionFlow: Boolean,
        currentPackages: Map<String, String>? = null
    ): Single<TariffPackages> {
        // Packages are cached per category and geo type
        val key = "${categorySlug}_${geoType}"
        // For categorySlug "auto" and geoType "city" the key is "auto_city". priceSetId, isTrial,
        // isAdditionFlow and currentPackages are not part of the key, so a cached entry is
        // returned whatever they are.
        return packagesCache[key]?.let { Single.just(it) }
            ?: api.getTariffPackage(
                categorySlug,
                geoType,
                priceSetId,
                isTrial,
                isAdditionFlow,
                currentPackages
            ).doOnSuccess { packagesCache[key] = it }
    }

    fun getTariffLimitsPackage(
        categorySlug: String,
        geoType: String,
        priceSetId: String?,
        isTrial: Boolean,
        isAdditionFlow: Boolean,
        currentPackages: Map<String, String>?
    ): Single<TariffLimitsBlock> {
        // Reuses the same cached package response as getTariffVasPackage and only picks the limits
        // fields out of it.
        return getTariffPackage(categorySlug, geoType, priceSetId, isTrial, isAdditionFlow, currentPackages)
            .map { data ->
                TariffLimitsBlock(
                    title = data.title,
                    description = data.description,
                    packages = data.packages
                )
            }
    }

    fun getTariffVasPackage(
        alias: String,
        categorySlug: String,
        geoType: String,
        priceSetId: String?,
        isTrial: Boolean,
        isAdditionFlow: Boolean,
        currentPackages: Map<String, String>?
    ): Single<TariffVasBlock> {
        // The alias selects which VAS group to read, and a missing package list becomes empty. An
        // unknown alias is thrown inside map, so it reaches subscribers as an error of the Single.
        return getTariffPackage(categorySlug, geoType, priceSetId, isTrial, isAdditionFlow, currentPackages)
            .map { data ->
                when (alias) {
                    "boost" -> TariffVasBlock(
                        title = data.vasTitles.boost,
                        description = data.vasDescriptions.boost,
                        packages = data.vas.boost ?: emptyList()
                    )
                    "turbo" -> TariffVasBlock(
                        title = data.vasTitles.turbo,
                        description = data.vasDescriptions.turbo,
                        packages = data.vas.turbo ?: emptyList()
                    )
                    "premium" -> TariffVasBlock(
                        title = data.vasTitles.premium,
                        description = data.vasDescriptions.premium,
                        packages = data.vas.premium ?: emptyList()
                    )
                    "super" -> TariffVasBlock(
                        title = data.vasTitles.vasSuper,
                        description = data.vasDescriptions.vasSuper,
                        packages = data.vas.vasSuper ?: emptyList()
                    )
                    else -> throw IllegalArgumentException("$alias is unknown alias")
                }
            }
    }

    fun getTariffCategories(priceSetId: String?, isTrial: Boolean): Single<List<TariffCategory>> {
        return getTariffParams(priceSetId, isTrial)
            .map { it.categories }
    }

    fun getTariffGeoTypes(priceSetId: String?, isTrial: Boolean): Single<List<TariffGeoTypes>> {
        // Geo types flagged disabled are dropped before any caller or search sees them.
        return getTariffParams(priceSetId, isTrial)
            .map { it.geoTypes.filter { filter -> !filter.disabled } }
    }

    fun findTariffGeoType(query: String, priceSetId: String?, isTrial: Boolean): Single<List<TariffGeoTypes>> {
        return getTariffGeoTypes(priceSetId, isTrial)
            .map {
                // Case-insensitive prefix match in the default locale, so "mos" matches "Moscow"
                // but not "Nemoscow". An empty query matches every enabled geo type.
                it.filter { type ->
                    type.title.lowercase(Locale.getDefault()).startsWith(query.lowercase(Locale.getDefault()))
                }
            }
    }

    fun getTariffList(): Single<List<Tariff>> {
        // Deferred so the cache is checked on each subscription. loadTariffData relies on this to
        // see the cache that clear has just emptied.
        return Single.defer {
            if (tariffsCache.isNotEmpty()) {
                Single.just(tariffsCache.values.toList())
            } else {
                api.getTariffList()
                    .doOnSuccess {
                        // An empty response leaves the cache empty, so the next call asks the API
                        // again.
                        if (it.isNotEmpty()) {
                            it.forEach { tariff -> tariffsCache[tariff.id] = tariff }
                        }
                    }
            }
        }
    }

    fun getTariff(tariffId: String?): Single<Optional<Tariff>> {
        return if (tariffId == null)
            Single.just(Optional(null))
        else {
            // A null id gives an empty Optional without a request. Otherwise the tariff is looked
            // up in the cached or freshly loaded list, and the Optional is empty when no id
            // matches.
            getTariffList()
                .map { Optional(it.firstOrNull { tariff -> tariff.id == tariffId })}
        }
    }

    fun deferredTariff(isDeffer: Boolean, tariffId: String? = null, requestParams: TariffRequest): Single<Tariff> {
        // The PUT path needs a non-null tariffId, and a null one throws from the !! before any
        // request is made.
        return if (isDeffer) api.putDeferredTariff(tariffId!!, requestParams)
        else api.postDeferredTariff(requestParams)
    }

    fun changePaymentTariff(tariffId: String, requestParams: TariffPaymentRequest): Single<Tariff> {
        return api.changePaymentTariff(tariffId, requestParams)
    }

    fun prolongTariff(tariffId: String, requestParams: JSONObject): Single<List<Tariff>> {
        // The prolonged tariff is added to or replaces the cached entry with its id. The whole
        // cached list is then returned, so with an empty cache the list holds only this tariff.
        return api.prolongTariff(tariffId, requestParams)
            .map { tariffsCache[it.id] = it }
            .map { tariffsCache.values.toList() }
    }

    fun addTrialFeature(tariffId: String, optionSlug: String): Single<TariffAddTrialFeatureDto> {
        return api.addTrialFeature(tariffId, optionSlug)
    }

    fun createTariff(requestParams: TariffRequest): Single<Tariff> {
        return api.postTariff(requestParams)
    }

    fun createTariffBundle(requestParams: TariffBundleRequest): Single<Tariff> {
        return api.postTariffBundle(requestParams)
    }

    fun previewPackageTariff(
        requestParams: TariffRequest,
        tariffId: String? = null
    ): Single<TariffPreview> {
        // doOnEvent records success and failure alike, so getPreviewPackageTariff can replay
        // either one.
        return api.postTariffPreview(tariffId, requestParams)
            .doOnEvent { preview, error -> previewPackageCache.set(preview to error) }
    }

    fun getPreviewPackageTariff(
        tariffId: String? = null,
        requestParams: TariffRequest
    ): Single<Pair<TariffPreview, Throwable?>> {
        val data = previewPackageCache.get()
        // A stored pair is returned as is, even one that records an error. Otherwise a request is
        // made, and map reads the pair that doOnEvent has already set. If the request fails, map
        // is skipped and the Single errors.
        return if (data != null) Single.just(data) else previewPackageTariff(requestParams, tariffId).map { previewPackageCache.get()!! }
    }

    fun previewTariff(
        tariffId: String? = null,
        requestParams: TariffRequest
    ): Single<TariffPreview> {
        // Records the outcome in previewCache for getPreviewTariff, the same way
        // previewPackageTariff does for its own cache.
        return api.postTariffPreview(tariffId, requestParams)
            .doOnEvent { preview, error -> previewCache.set(preview to error) }
    }

    fun getPreviewTariff(
        tariffId: String? = null,
        requestParams: TariffRequest
    ): Single<Pair<TariffPreview, Throwable?>> {
        val data = previewCache.get()
        // Same replay rule as getPreviewPackageTariff, but over previewCache.
        return if (data != null) Single.just(data) else previewTariff(tariffId, requestParams).map { previewCache.get()!! }
    }

    fun updateTariff(tariffId: String, requestParams: TariffRequest): Single<Tariff> {
        return api.putTariff(tariffId, requestParams)
    }

    fun clear(): Completable =
        Completable.fromAction {
            tariffsCache.clear()
            paramsCache.set(null)

            packagesCache.clear()
            previewPackageCache.set(null)
            previewCache.set(null)
        }

    @Throws(JSONException::class)
    fun setDefaultCard(cardId: String): Single<UserCard> {
        return api.setDefaultCard(cardId)
    }

    fun cancelTariff(tariffId: String): Completable {
        // The server's response is discarded and only completion or error is reported. The cached
        // tariffs are left as they were.
        return api.cancelTariff(tariffId)
            .ignoreElement()
    }

    fun getInitTariffPreview(tariffId: String?): Single<Optional<TariffPreview>> {
        return if (tariffId == null)
            // A null id gives an empty Optional without a request, and this preview is never
            // cached.
            Single.just(Optional(null))
        else api.getTariffPreview(tariffId).map { Optional(it) }
    }

    /**
     * andThen subscribes to getTariffList only after clear completes. Because of the defer there,
     * the emptied cache forces a fresh API call.
     */
    fun loadTariffData(): Completable =
        clear().andThen(
            getTariffList().ignoreElement()
        )
}
