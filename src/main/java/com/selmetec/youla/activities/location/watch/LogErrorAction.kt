/*
 * Rx error callback that logs any throwable through Timber.
 */
package com.selmetec.youla.activities.location.watch

import timber.log.Timber

internal object LogErrorAction : (Throwable) -> Unit {
	override fun invoke(t: Throwable) {
		Timber.e(t)
	}
}
