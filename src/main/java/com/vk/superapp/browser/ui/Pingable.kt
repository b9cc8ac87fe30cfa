/*
 * Wraps a value, its next ping as a Single, and a flag to continue.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.Single

internal interface Pingable<T> {

    fun value(): T

    fun nextPing(): Single<Pingable<T>>

    fun needToContinue(): Boolean
}
