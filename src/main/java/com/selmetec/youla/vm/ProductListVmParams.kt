package com.selmetec.youla.vm

import com.selmetec.youla.models.RouteEvent
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

/**
 * The defaults are no-op consumers. favoriteSuccess is a plain parameter, not a property, so it is
 * not kept.
 */
class ProductListVmParams(
    val routeProcessor: Processor<RouteEvent, RouteEvent>,
    favoriteSuccess: Consumer<Boolean> = Consumer {},
    val favoriteError: Consumer<Throwable> = Consumer {}
)
