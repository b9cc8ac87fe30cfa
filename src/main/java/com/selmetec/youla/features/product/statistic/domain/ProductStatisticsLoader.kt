/*
 * Loads statistics for one product: a single statistics-info payload, which is fetched once and
 * then cached, and the list of statistics bars for the period from the product's creation date to
 * the day the loader was built. loadInfoData fetches the info on the work scheduler and delivers
 * it on main through the listener pair. Later calls get the cached copy right away. The isLoading
 * flag follows each info request and can be read through isInfoDataLoadingNow. Call release when
 * finished so that a pending info request is disposed.
 */
package com.selmetec.youla.features.product.statistic.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.network.YErrorListener
import com.selmetec.youla.features.network.YResponseListener
import com.selmetec.youla.features.product.statistic.data.ProductStatisticsApi
import com.selmetec.youla.features.product.statistic.data.StatisticsInfoWrapper
import com.selmetec.youla.features.product.statistic.presentation.StatisticsBar
import com.selmetec.youla.utils.YDateFormatter
import com.selmetec.youla.utils.YError
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

internal class ProductStatisticsLoader(
    product: ProductEntity,
    private val statisticsApi: ProductStatisticsApi,
    private val schedulers: SchedulersFactory
) {

    private val productId = product.id
    private var infoWrapper: StatisticsInfoWrapper? = null

    private var infoDisposable: Disposable? = null
    /**
     * Both dates are fixed once, when the object is constructed, so date_to stays the construction
     * day for as long as the loader lives.
     */
    private val params = mutableMapOf<String, String>()
        .also {
            it["date_from"] = YDateFormatter.getYYYmmddFormatedStr(product.createdDate)
            it["date_to"] = YDateFormatter.getYYYmmddFormatedStr()
        }
    /**
     * Set at the start of every loadInfoData call and cleared on success, on failure or on a cache
     * hit.
     */
    private val isLoading = AtomicBoolean(false)

    fun isInfoDataLoadingNow(): Boolean {
        return isLoading.get()
    }

    fun loadInfoData(responseListener: YResponseListener<StatisticsInfoWrapper>, errorListener: YErrorListener) {
        isLoading.set(true)
        infoWrapper.let {
            if (it == null) {
                // Disposing any earlier in-flight request means only the newest subscription can
                // deliver a result or an error.
                infoDisposable?.dispose()
                infoDisposable = statisticsApi.getStatisticsInfo()
                    .subscribeOn(schedulers.work)
                    .observeOn(schedulers.main)
                    .subscribe(
                        { data ->
                            infoWrapper = data
                            // On success the listener runs before the flag is cleared, so
                            // isInfoDataLoadingNow still returns true inside the callback. On
                            // error the flag is cleared first.
                            responseListener.onYResponse(data)
                            isLoading.set(false)
                        },
                        { e ->
                            isLoading.set(false)
                            errorListener.onYError(YError.fromThrowable(e, null))
                        }
                    )
            } else {
                // Cache hit: the listener is called synchronously on the caller's thread, not
                // through the main scheduler.
                isLoading.set(false)
                responseListener.onYResponse(it)
            }
        }
    }

    /**
     * Each call returns a fresh Single with no schedulers applied and no caching, so the
     * subscriber chooses the threads and owns the disposal.
     */
    fun loadStatistics(): Single<List<StatisticsBar>> = statisticsApi.load(productId, params)

    /**
     * Disposes only the info request and keeps the cached infoWrapper. Singles from loadStatistics
     * are not tracked here.
     */
    fun release() {
        infoDisposable?.also {
            it.dispose()
            infoDisposable = null
        }
    }
}
