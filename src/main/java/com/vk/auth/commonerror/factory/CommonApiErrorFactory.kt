package com.vk.auth.commonerror.factory

import com.vk.auth.commonerror.strategy.CommonApiErrorStrategy

/**
 * Objects of this class create instances of [CommonApiErrorStrategy] for given exception.
 */
interface CommonApiErrorFactory {
    /**
     * Creates an instance of [CommonApiErrorStrategy] for given [exception].
     * @param exception The exception that should be transformed to [CommonApiErrorStrategy].
     * @return The instance of [CommonApiErrorStrategy] for given [exception].
     */
    fun create(exception: Throwable): CommonApiErrorStrategy
}
