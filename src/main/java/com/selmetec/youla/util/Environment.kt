/*
 * Logs a throwable with Timber, then posts it wrapped in an Error view action to the environment's
 * actions.
 */
package com.selmetec.youla.util

import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import selletor.reduktor.core.Environment
import timber.log.Timber

internal fun Environment<IslandProductAction>.handleError(throwable: Throwable) {
    Timber.e(throwable)
    actions.post(IslandProductViewAction.Error(throwable))
}
