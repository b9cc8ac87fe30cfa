package ru.pelraro.gpslib.api.handler.composite

import ru.brisarex.geo.data.Strategy

/**
 * Builds the composite location handler for a strategy.
 */
interface CompositeHandlerFactory {
    fun create(strategy: Strategy): CompositeLocationHandler
}
