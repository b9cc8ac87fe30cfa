/*
 * Assembles the starting state of the tariff screen from the repository, the caller's preset
 * arguments and the current user. prepareData first runs the repository load, then fetches the
 * current tariff and its initial preview together as one pair, then loads tariff parameters for
 * the resolved trial flag. buildPrepareData merges all of it into one PrepareData: stored tariff
 * fields with fallbacks, presets matched against the loaded parameters, benefit and paid-feature
 * maps built from the preview, and the user's phone and name. The repository is held lazily and
 * resolved with get() at each use.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.models.domain.PrepareData
import com.selmetec.youla.tariff.models.domain.PresetData
import com.selmetec.youla.tariff.models.domain.PresetPackageItem
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBenefit
import com.selmetec.youla.tariff.models.dto.TariffParams
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair

/**
 * Keeps no state of its own, so each prepareData call starts over from the repository.
 */
class TariffInitInteractor @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val repository: Lazy<TariffRepository>
) {

    /**
     * Because andThen subscribes to the zipped Single only after loadTariffData completes, the two
     * reads start only once the load has finished, and an error from the load ends the chain
     * without them.
     */
    fun prepareData(
        presetCategorySlug: String?,
        presetGeoType: String?,
        presetPaidFeatureOptionSlug: String?,
        tariffId: String?,
        isTrial: Boolean,
        priceSetId: String?,
    ): Single<PrepareData> =
        repository.get().loadTariffData()
            .andThen(
                Single.zip(
                    repository.get().getTariff(tariffId),
                    repository.get().getInitTariffPreview(tariffId)
                ) { tariff, initTariffPreview -> zipOptionals(tariff, initTariffPreview) }
            )
            .flatMap {
                // Receives the pair from the zip, in the order tariff first and preview second.
                loadTariffParams(
                    isTrial,
                    priceSetId,
                    presetCategorySlug,
                    presetGeoType,
                    presetPaidFeatureOptionSlug,
                    it
                )
            }

    private fun loadTariffParams(
        isTrialFromArgs: Boolean,
        priceSetId: String?,
        presetCategorySlug: String?,
        presetGeoType: String?,
        presetPaidFeatureOptionSlug: String?,
        initTariffData: Pair<Optional<Tariff>, Optional<TariffPreview>>,
    ): Single<PrepareData> {

        val tariff = initTariffData.first.t
        // The trial flag is true if either source says so: a stored non-trial tariff with
        // isTrial=true in the arguments gives true, and with no stored tariff the argument decides
        // alone.
        val isTrial = (tariff?.isTrial ?: false) or isTrialFromArgs

        return repository
            .get()
            .getTariffParams(priceSetId, isTrial)
            .map { tariffParams ->
                buildPrepareData(
                    initTariffData,
                    priceSetId,
                    presetCategorySlug,
                    presetGeoType,
                    isTrial,
                    presetPaidFeatureOptionSlug,
                    tariffParams
                )
            }
    }

    /**
     * Without a stored tariff the fallbacks apply: autoprolongation and downgrade true, active and
     * deferred false, both dates 0L, and priceSetId taken from the arguments. A preset category or
     * geo type that matches nothing in tariffParams becomes null, and the call does not fail.
     */
    private fun buildPrepareData(
        initTariffData: Pair<Optional<Tariff>, Optional<TariffPreview>>,
        priceSetId: String?,
        presetCategorySlug: String?,
        presetGeoType: String?,
        isTrial: Boolean,
        presetPaidFeatureOptionSlug: String?,
        tariffParams: TariffParams,
    ): PrepareData {
        val tariff = initTariffData.first.t

        return PrepareData(
            tariff?.id,
            isTrial,
            tariff?.rootId,
            tariff?.autoprolongation ?: true,
            tariff?.isActive ?: false,
            tariff?.isDeffer ?: false,
            tariff?.priceSetId ?: priceSetId,
            tariff?.dateActiveFrom ?: 0L,
            tariff?.datePaymentNext ?: 0L,
            tariff?.isDowngradeAvailable ?: true,
            presetCategorySlug
                ?.let { slug ->
                    tariffParams
                        .categories
                        .find { it.slug == slug }
                        ?.let { CategoriesItemMeta(it.slug, it.title) }
                },
            presetGeoType
                ?.let { geoType ->
                    tariffParams
                        .geoTypes
                        .find { it.id == geoType }
                        ?.let { GeoItemMeta(it.id, it.title) }
                },
            tariff
                ?.let {
                    // Preset packages are read only from an existing tariff's benefits; with no
                    // tariff an empty PresetData is used.
                    buildPresetData(
                        it.benefits,
                        presetCategorySlug,
                        presetGeoType,
                    )
                }
                ?: PresetData(),
            buildBenefitParams(initTariffData.second.t),
            buildPaidFeatureParams(
                initTariffData.second.t,
                presetPaidFeatureOptionSlug
            ),
            currentUserInfoProvider.user?.phone ?: "",
            currentUserInfoProvider.user?.name ?: "",
        )
    }

    /**
     * A null preview or null benefit list gives an empty map. Keys come from the benefit's slug
     * and geo type, so a later benefit with the same pair replaces the earlier value, and the
     * linked map keeps the original insertion position.
     */
    private fun buildBenefitParams(tariff: TariffPreview?) =
        linkedMapOf<String, TariffBenefitParams>().apply {
            tariff?.benefit?.forEach { benefit ->
                put(
                    TariffContract.KEY.generateBenefitKey(
                        benefit.context.slugId,
                        benefit.context.geoType
                    ),
                    TariffBenefitParams(
                        benefit.context.slugId,
                        benefit.context.geoType,
                        benefit.context.limit.id,
                        benefit.context.vas.list?.boost?.id,
                        benefit.context.vas.list?.turbo?.id,
                        benefit.context.vas.list?.premium?.id,
                        benefit.context.vas.list?.vasSuper?.id,
                        benefit.isDeleted,
                        benefit.id
                    )
                )
            }
        }

    /**
     * Each paid feature maps to a list of at most two entries, the initial option and then the
     * preset one, and a feature with neither still gets an empty list. With options A (selected)
     * and B and preset slug "B", the list is (false, A) then (true, B).
     */
    private fun buildPaidFeatureParams(
        tariff: TariffPreview?,
        presetPaidFeatureOptionSlug: String?,
    ) = linkedMapOf<String, List<TariffPaidFeatureParams>>().apply {
        tariff?.paidFeatures?.forEach { paidFeature ->
            val params = mutableListOf<TariffPaidFeatureParams>()
            val presetOption =
                paidFeature.options.find { it.slug == presetPaidFeatureOptionSlug }
            // Without a selected option the first non-trial one is used
            val initialOption =
                paidFeature.options.find { it.isSelected } ?: paidFeature.options.find { !it.isTrial }

            // The initial option is flagged only when it is selected and no preset option matched,
            // so a matched preset takes over the flag.
            initialOption?.let { params.add(TariffPaidFeatureParams(presetOption == null && it.isSelected, paidFeature.slug, it.slug)) }
            presetOption?.let { params.add(TariffPaidFeatureParams(true, paidFeature.slug, it.slug)) }

            put(paidFeature.slug, params)
        }
    }

    private fun zipOptionals(tariff: Optional<Tariff>, initTariffPreview: Optional<TariffPreview>) =
        Pair(tariff, initTariffPreview)

    /**
     * Both preset values must be non-null, and the first benefit matching both slug and geo type
     * is used.
     */
    private fun buildPresetData(
        benefits: List<TariffBenefit>,
        presetCategorySlug: String?,
        presetGeoType: String?,
    ) = if (presetCategorySlug != null && presetGeoType != null) {
        val context = benefits.find { it.context.slugId == presetCategorySlug && it.context.geoType == presetGeoType }?.context

        if (context != null) {
            // The limit item is always built from the context's id and size, while each VAS item
            // appears only when its id is non-null.
            PresetData(
                limitItem = context.id.let { packId -> PresetPackageItem(packId, context.size) },
                vasPremiumItem = context.vasPremiumId?.let { vasId -> PresetPackageItem(vasId, context.vasPremiumSize) },
                vasTurboItem = context.vasTurboId?.let { vasId -> PresetPackageItem(vasId, context.vasTurboSize) },
                vasBoostItem = context.vasBoostId?.let { vasId -> PresetPackageItem(vasId, context.vasBoostSize) },
                vasSuperItem = context.vasSuperId?.let { vasId -> PresetPackageItem(vasId, context.vasSuperSize) },
            )
        } else {
            PresetData()
        }
    } else {
        PresetData()
    }
}
