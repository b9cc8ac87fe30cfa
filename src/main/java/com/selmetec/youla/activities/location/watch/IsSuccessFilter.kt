/*
 * Predicate for an Rx filter that lets only successful location results through and silently drops
 * every other result.
 */
package com.selmetec.youla.activities.location.watch

import com.selmetec.youla.location.LocationResult

internal object IsSuccessFilter : (LocationResult) -> Boolean {
	override fun invoke(result: LocationResult): Boolean = result is LocationResult.Success
}
