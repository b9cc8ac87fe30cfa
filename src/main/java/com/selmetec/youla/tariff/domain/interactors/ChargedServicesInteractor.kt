/*
 * Preloads charged-services data as one Completable. It loads tariff info first. Unless the
 * returned showAction opens the tariff main page or plans, it then runs the tariff data load, the
 * banner load and the optional hash clearing together. Repositories arrive as Providers, and the
 * tariff, banner and feature instances are only obtained once the chain reaches them.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.tariff.data.repository.ChargedServicesBannerRepository
import com.selmetec.youla.tariff.data.repository.TariffFeatureRepository
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.domain.model.TariffInfoEntity
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

@PaymentsServicesScope
class ChargedServicesInteractor @Inject constructor(
    private val repository: Provider<TariffRepository>,
    private val featureRepository: Provider<TariffFeatureRepository>,
    private val bannerLimitRepository: Provider<ChargedServicesBannerRepository>,
    private val tariffInfoRepository: Provider<TariffInfoRepository>,
) {

    fun preloadChargedServicesData(
        withClearFeatureHash: Boolean = false
    ): Completable {
        // fromCallable defers removeCurrentBannerFeatureHash until subscription. On the
        // early-complete branch the hash therefore stays untouched, even when withClearFeatureHash
        // is true.
        val clearFeatureHashCompletable =
            if (withClearFeatureHash) {
                Completable.fromCallable {
                    featureRepository
                        .get()
                        .removeCurrentBannerFeatureHash()
                }
            } else {
                Completable.complete()
            }

        return tariffInfoRepository.get()
            .loadTariffInfo()
            .flatMapCompletable {
                // Either of these two actions completes at once, skipping the tariff and banner
                // loads entirely.
                when (it.showAction) {
                    TariffInfoEntity.ShowAction.OPEN_TARIFF_MAIN_PAGE, TariffInfoEntity.ShowAction.OPEN_TARIFF_PLANS -> {
                        Completable.complete()
                    }
                    else -> {

                        // The merged Completable finishes only after all three sources complete.
                        // An error from any one of them fails the whole preload.
                        repository
                            .get()
                            .loadTariffData()
                            .mergeWith(
                                bannerLimitRepository
                                    .get()
                                    .loadBannersData()
                            )
                            .mergeWith(clearFeatureHashCompletable)
                    }
                }
            }
    }
}
