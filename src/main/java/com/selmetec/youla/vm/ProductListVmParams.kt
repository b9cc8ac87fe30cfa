package com.selmetec.youla.vm

import com.selmetec.youla.models.RouteEvent
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

/**
 * The defaults are no-op consumers. favoriteSuccess is a property, like favoriteError, so it is
 * kept.
 */
class ProductListVmParams(
    val routeProcessor: Processor<RouteEvent, RouteEvent>,
    val favoriteSuccess: Consumer<Boolean> = Consumer {},
    val favoriteError: Consumer<Throwable> = Consumer {}
)
