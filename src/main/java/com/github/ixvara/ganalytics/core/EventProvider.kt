package com.github.ixvara.ganalytics.core

/**
 * Receives the events the analytics interfaces make.
 */
fun interface EventProvider {
    fun provide(event: Event)
}
