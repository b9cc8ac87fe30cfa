/*
 * Loads address suggestions from the proxy API and publishes the mapped results on a shared
 * PublishProcessor. Each search disposes the previous request, so only the latest query can emit.
 * A blank query emits the mapper's empty value instead of making a request. A failed request emits
 * nothing.
 */
package com.selmetec.youla.geo.domain.interactor

import com.selmetec.youla.geo.data.api.GeoProxyApi
import com.selmetec.youla.geo.data.model.GeoProvider
import com.selmetec.youla.location.geo.impl.internal.data.model.SuggestParams
import com.selmetec.youla.geo.domain.mapper.SuggestMapper
import com.selmetec.youla.location.Location
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean

class GeoProxySuggestLoadInteractor<T>(
        private val sf: SchedulersFactory,
        private val geoProxyApi: GeoProxyApi,
        private val mapper: SuggestMapper<T>
) : GeoSuggestLoadInteractor<T> {

    private var disposable: Disposable? = null
    private val results = PublishProcessor.create<T>()
    private val isLoading = AtomicBoolean(false)

    override fun search(query: String, l: Location, onlyAddress: Boolean) {
        // A blank query emits the mapper's empty result without a request. An earlier request is
        // disposed first so it cannot emit afterwards.
        if (query.isBlank()) {
            dispose()
            results.onNext(mapper.empty())
            return
        }

        dispose()

        // isLoading is true from subscription until success, error or disposal.
        disposable = (geoProxyApi
                .suggest(SuggestParams(query, com.selmetec.youla.location.common.data.model.Location(l.lat, l.lng)))
                .doOnSubscribe { isLoading.set(true) }
                .doOnEvent { _, _ -> isLoading.set(false) }).transform(sf)
                /* errors are ignored */
                .subscribe({
                    results.onNext(mapper.apply(it))
                }, {
                })
    }

    /**
     * Subscribers see only values emitted after they subscribe, including empty results from blank
     * queries.
     */
    override fun result() = results

    override fun isLoading() = isLoading.get()

    override fun provider() = GeoProvider.GeoProxy()

    /**
     * Disposal fires neither doOnEvent callback, so the flag is cleared here. Without this,
     * isLoading would stay true after a cancelled request.
     */
    override fun dispose() {
        disposable?.dispose()
        isLoading.set(false)
    }

}
