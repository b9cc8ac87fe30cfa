/*
 * Builds readiness and feature-state streams for a toggle manager; the feature stream reads state
 * only once readiness turns true.
 */
package com.vk.toggle.extensions

import com.vk.toggle.FeatureManager
import com.vk.toggle.internal.ToggleManagerInterface
import com.vk.toggle.internal.TogglesEvent
import io.reactivex.rxjava3.core.Observable

fun ToggleManagerInterface.observeFeatureEnabledSafe(type: FeatureManager.FeatureType): Observable<Boolean> =
    observeIsReady()
        .filter { it!! }
        .map { isFeatureEnabled(type) }

fun ToggleManagerInterface.observeIsReady(): Observable<Boolean> =
    observeTogglesEvents()
        .map { it is TogglesEvent.SyncCompleted }
        .mergeWith(Observable.fromCallable { isSynced() })
        .distinctUntilChanged()
