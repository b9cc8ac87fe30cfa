package com.selmetec.youla.features.order.data

import android.database.ContentObserver
import android.os.Handler
import com.selmetec.youla.data.model.order.OrderEntity
import io.reactivex.FlowableEmitter

// Re-reads the order on every database change, emits it and caches it once the product is loaded
internal class DbOrderObserver(
    private val service: SingleOrderService,
    private val emitter: FlowableEmitter<OrderEntity>,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        service.publishDbOrder { orderEntity, hasFullModel ->
            emitAndCache(orderEntity, hasFullModel)
        }
    }

    private fun emitAndCache(orderEntity: OrderEntity, hasFullModel: Boolean) {
        // Emission stops after disposal, but the cache below is still updated.
        if (!emitter.isCancelled) {
            emitter.onNext(orderEntity)
        }

        // Caches only orders whose product row was found.
        if (hasFullModel) {
            service.cachedOrder.set(orderEntity)
        }
    }

}
