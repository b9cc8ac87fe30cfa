/*
 * Plants every injected Timber tree at startup; AppInitializers runs this first, so logging is
 * ready before the other initializers.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.contract.Initializer
import javax.inject.Inject
import timber.log.Timber

class LogsInitializer @Inject constructor(
    private val timberTrees: List<@JvmSuppressWildcards Timber.Tree>
) : Initializer {

    override fun initialize() {
        // An empty list plants nothing, and Timber calls then produce no output.
        timberTrees.forEach(Timber.Forest::plant)
    }
}
