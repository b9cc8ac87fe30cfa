/*
 * Async-diffing feed adapter that publishes navigation events through routeEvents, fed by
 * subclasses through routeEventsProcessor. It also forwards scroll start and finish as UI events
 * into the inherited processor. Both properties return the same PublishProcessor, so only
 * subscribers present when an event is emitted receive it.
 */
package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

open class MainAdapter(
    asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
) : BaseAsyncDifferAdapter(asyncDifferConfig) {

    private val routeEventsSubject = PublishProcessor.create<YRouteEvent>()
    val routeEvents: Flowable<YRouteEvent>
        get() = routeEventsSubject

    protected val routeEventsProcessor: PublishProcessor<YRouteEvent>
        get() = routeEventsSubject

    open fun onScrollStart() {
        processor.offer(ProductUIEvent.RecyclerView.ScrollStart())
    }

    open fun onScrollFinished() {
        processor.offer(ProductUIEvent.RecyclerView.ScrollFinished())
    }
}
