/*
 * Passes a package request for one category and geo type straight to the repository.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.models.dto.TariffPackages
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject

class TariffPresetInteractor @Inject constructor(
    private val repository: Lazy<TariffRepository>
) {

    /**
     * All arguments go to getTariffPackage unchanged and in the same order, with no mapping or
     * defaults applied here.
     */
    fun loadPackages(
        categorySlug: String,
        geoType: String,
        priceSetId: String?,
        isTrial: Boolean,
        isAdditionFlow: Boolean,
        currentPackages: Map<String, String>?,
    ): Single<TariffPackages> {
        return repository.get().getTariffPackage(
            categorySlug,
            geoType,
            priceSetId,
            isTrial,
            isAdditionFlow,
            currentPackages
        )
    }
}
