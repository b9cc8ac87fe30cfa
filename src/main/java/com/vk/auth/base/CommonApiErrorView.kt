package com.vk.auth.base

import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate

/**
 * An interface for all UI components that have the [CommonApiErrorViewDelegate].
 */
interface CommonApiErrorView {

    /**
     * Creates a new [CommonApiErrorViewDelegate] instance.
     */
    fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate
}
