package ru.pelraro.gpslib.api.handler.composite

import ru.brisarex.geo.data.FLPSettings
import ru.brisarex.geo.data.LMSettings
import ru.brisarex.geo.data.Strategy

/**
 * Location handlers of both providers (fused and platform) driven as one for a strategy.
 */
interface CompositeLocationHandler {
    fun updateStrategy(strategy: Strategy)

    fun start(flpSettings: FLPSettings, lmSettings: LMSettings)

    fun stop()

    fun release()
}
