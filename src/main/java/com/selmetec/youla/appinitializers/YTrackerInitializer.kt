/*
 * Delegates startup initialization to the injected YTracker by calling its init method.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.contract.Initializer
import javax.inject.Inject

class YTrackerInitializer @Inject constructor(
    private val tracker: YTracker,
) : Initializer {
    override fun initialize() = tracker.init()
}
