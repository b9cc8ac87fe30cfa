/*
 * Keeps one in-memory copy of tariff banners so repeated reads skip the network. getBanners
 * returns the stored copy, or fetches from the API and stores the result. clear drops the copy,
 * and loadBannersData runs clear before a read so a fresh fetch is forced.
 */
package com.selmetec.youla.tariff.data.repository

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.tariff.data.api.ChargedServicesBannerApi
import com.selmetec.youla.tariff.models.dto.TariffBanners
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@PaymentsServicesScope
class ChargedServicesBannerRepository @Inject constructor(
    private val api: ChargedServicesBannerApi
) {
    private val cachedBanners = AtomicReference<TariffBanners?>()

    private fun clearCachedBanners() {
        cachedBanners.set(null)
    }

    private fun resolveBanners(): SingleSource<TariffBanners> {
        val cache = cachedBanners.get()
        return cache?.let { Single.just(it) } ?: api.getTariffBanners().doOnSuccess(::cacheBanners)
    }

    private fun cacheBanners(banners: TariffBanners) {
        cachedBanners.set(banners)
    }

    fun clear(): Completable = Completable.fromAction(::clearCachedBanners)

    /**
     * Deferring makes each subscription check the cache again instead of capturing it when
     * getBanners is called.
     */
    fun getBanners(): Single<TariffBanners> = Single.defer(::resolveBanners)

    fun loadBannersData(): Completable = clear().andThen(getBanners().ignoreElement())
}
