/*
 * Builds the adapter items for one tariff deployment screen by fetching a package block from the
 * repository and mapping it. The alias chooses the path: limit aliases use getTariffLimitsPackage
 * with the package mapper, and VAS aliases use getTariffVasPackage with the VAS mapper. The
 * repository is a dagger Lazy, so it is created only on its first get().
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.domain.mappers.TariffBenefitPackageMapper
import com.selmetec.youla.tariff.domain.mappers.TariffBenefitVasMapper
import com.selmetec.youla.tariff.models.domain.PresetData
import com.selmetec.youla.tariff.models.domain.TariffSelectedData

import dagger.Lazy

import io.reactivex.Single

import javax.inject.Inject

class TariffDeploymentInteractor @Inject constructor(
    private val repository: Lazy<TariffRepository>,
    private val benefitPackageMapper: TariffBenefitPackageMapper,
    private val benefitVasMapper: TariffBenefitVasMapper
) {
    fun getDeployment(
        alias: String,
        selectedData: TariffSelectedData,
        presetData: PresetData,
        isDowngradeAvailable: Boolean,
        isAdditionFlow: Boolean,
        priceSetId: String?,
        isTrial: Boolean
    ): Single<Pair<String, List<AdapterItem>>> {

        // Category and geo type must already be selected. If either is null, a
        // NullPointerException is thrown before any request is made.
        val category = selectedData.category!!
        val geoType = selectedData.geoType!!

        // The limit check runs before the VAS check, so an alias that passes both tests takes the
        // limits path.
        if (TariffContract.TariffAlias.isLimitAlias(alias))
            return repository.get().getTariffLimitsPackage(
                category.slug,
                geoType.id,
                priceSetId,
                isTrial,
                isAdditionFlow,
                presetData.getCurrentPackages()
            ).map { block ->
                benefitPackageMapper.map(
                    isAdditionFlow,
                    selectedData.limit,
                    block,
                    presetData.getByLimitAlias(alias),
                    isDowngradeAvailable
                )
            }

        if (TariffContract.TariffAlias.isVasAlias(alias))
            return repository.get().getTariffVasPackage(
                alias,
                category.slug,
                geoType.id,
                priceSetId,
                isTrial,
                isAdditionFlow,
                presetData.getCurrentPackages()
            ).map { block ->
                benefitVasMapper.map(
                    isAdditionFlow,
                    selectedData.getByLimitAlias(alias)!!,
                    block,
                    presetData.getByLimitAlias(alias),
                    isDowngradeAvailable
                )
            }

        // Aliases that match neither test throw synchronously instead of returning a failed
        // Single.
        throw IllegalArgumentException("unknown $alias for selected data")
    }
}
