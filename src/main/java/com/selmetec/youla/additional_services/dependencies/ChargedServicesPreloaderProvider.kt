/*
 * Functional interface for a preload step, returned as a value-less Completable.
 */
package com.selmetec.youla.additional_services.dependencies

import io.reactivex.Completable

fun interface ChargedServicesPreloaderProvider {
    fun preload(): Completable
}
