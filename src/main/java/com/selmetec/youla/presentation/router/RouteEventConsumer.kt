/*
 * An RxJava Consumer of RouteEvent values, adding no members of its own.
 */
package com.selmetec.youla.presentation.router

import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer

interface RouteEventConsumer : Consumer<RouteEvent> {
}
