/*
 * Contract for an operation that can be canceled and queried afterward.
 */
package com.vk.mvi.core.markers

public interface Cancelable {

    public fun cancel()

    public fun isCanceled(): Boolean
}
