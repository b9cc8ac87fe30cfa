/*
 * Asks RxFilterManager to ensure a location at startup, on the calling thread, with no scheduling
 * or error handling around the call.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.filters.api.data.RxFilterManager
import javax.inject.Inject

class LocationInitializer @Inject constructor(
	private val rxFilterManager: RxFilterManager
) : Initializer {

	override fun initialize() {
		rxFilterManager.ensureLocation()
	}
}
