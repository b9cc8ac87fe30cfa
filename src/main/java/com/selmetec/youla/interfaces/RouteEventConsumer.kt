package com.selmetec.youla.interfaces

import com.selmetec.youla.models.YRouteEvent
import io.reactivex.functions.Consumer

/**
 * Same as Consumer<YRouteEvent>
 * */
interface RouteEventConsumer : Consumer<YRouteEvent>
