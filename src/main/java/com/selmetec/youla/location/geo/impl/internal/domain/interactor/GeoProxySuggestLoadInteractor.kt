/*
 * Runs one suggestion request at a time against GeoProxyApi and pushes each outcome, success or
 * error, into a shared PublishProcessor that callers read via result(). Each new search disposes
 * the previous subscription, so only the latest query can emit. The request runs on the work
 * scheduler, and results arrive on main.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.common.domain.GeoProvider
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor
import com.selmetec.youla.location.common.domain.GeoSuggestionResult
import com.selmetec.youla.location.geo.impl.internal.data.GeoProxyApi
import com.selmetec.youla.location.geo.impl.internal.data.model.SuggestParams
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.SuggestMapper
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean

class GeoProxySuggestLoadInteractor<T>(
    private val schedulersFactory: SchedulersFactory,
    private val geoProxyApi: GeoProxyApi,
    private val mapper: SuggestMapper<T>
) : GeoSuggestLoadInteractor<T> {

    private var searchDisposable: Disposable? = null
    /**
     * A PublishProcessor keeps no past value, so subscribers receive only results emitted after
     * they subscribe.
     */
    private val resultProcessor = PublishProcessor.create<GeoSuggestionResult<T>>()
    private var loading = AtomicBoolean(false)

    override fun search(query: String, l: Location, onlyAddress: Boolean) {
        // A blank query cancels any pending request and emits an empty success at once, without
        // calling the API.
        if (query.isBlank()) {
            dispose()
            resultProcessor.onNext(GeoSuggestionResult.success(mapper.empty()))
            return
        }
        dispose()

        searchDisposable = geoProxyApi.suggest(SuggestParams(query, l))
            .map(mapper)
            .doOnSubscribe { loading.set(true) }
            .doOnEvent { _, _ -> loading.set(false) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { resultProcessor.onNext(GeoSuggestionResult.success(it)) },
                { resultProcessor.onNext(GeoSuggestionResult.error(it)) }
            )
    }

    override fun result(): PublishProcessor<GeoSuggestionResult<T>> = resultProcessor

    override fun dispose() {
        searchDisposable?.dispose()
    }

    override fun isLoading(): Boolean = loading.get()

    override fun provider() = GeoProvider.GeoProxy()

}
