/*
 * Loads the category advertisement and keeps it in categoriesAd for readers. init starts a load
 * only on its first call. load reads the cached A/B config, gets VK id params, merges in MyTarget
 * params and requests the ad for the configured slot on the work scheduler. The result is stored
 * on the main scheduler.
 */
package com.selmetec.youla.categories_ad.domain

import com.selmetec.youla.categories_ad.data.CategoriesAd
import com.selmetec.youla.categories_ad.data.CategoriesAdApi
import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.network.providers.MyTargetParamsProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoriesAdInteractor @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val categoriesAdApi: CategoriesAdApi,
    private val schedulersFactory: SchedulersFactory,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    private val userInfoProvider: CurrentUserInfoProvider
) {
    private val disposables = CompositeDisposable();
    private val initialized = AtomicBoolean(false)
    /**
     * Volatile makes a write done on the main scheduler visible to readers on any thread; the
     * value stays null until a load succeeds.
     */
    @Volatile
    var categoriesAd: CategoriesAd? = null
        private set

    fun init() {
        // getAndSet lets only the first caller through, even when calls run at the same time.
        if (initialized.getAndSet(true)) return
        load()
    }

    private fun loadAd(tests: ABTests, params: HashMap<String, String>): Single<CategoriesAd> {
        val myTargetParams = myTargetParamsProvider.paramMap
        // This changes the map that came from getVkIdParams; if a key is in both maps, the
        // MyTarget value replaces the VK one.
        params.putAll(myTargetParams)
        return categoriesAdApi.load(tests.advAppRbCategorySlotId, params)
    }

    private fun storeAd(ad: CategoriesAd) {
        categoriesAd = ad
    }

    private fun onLoadFinished(ad: CategoriesAd?, e: Throwable?) {
        // Clearing after a success or an error empties the set, so a later load can start a new
        // request.
        disposables.clear()
    }

    private fun onAdReceived(ad: CategoriesAd) {

    }

    private fun onAdError(e: Throwable) {

    }

    fun load() {
        val tests = abConfigProvider.provideAbTestConfigCached().tests
        // When the flag is off, no request is made and any cached ad is kept.
        if (!tests.advAppRbCategoryEnabled) return
        // A non-empty set means a request is still running, so a second one is not started.
        if (disposables.size() > 0) return
        disposables += userInfoProvider.getVkIdParams()
            .flatMap { loadAd(tests, it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess(::storeAd)
            .doOnEvent(::onLoadFinished)
            .subscribe(::onAdReceived, ::onAdError)
    }
}
