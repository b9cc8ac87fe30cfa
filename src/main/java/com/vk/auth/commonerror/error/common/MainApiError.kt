/*
 * Wraps a failure so that showing it runs a prepared strategy against the view delegates and then
 * reports the displayed view type to statistics. The view type exposed to callers comes from the
 * strategy's error and is fixed when the object is built.
 */
package com.vk.auth.commonerror.error.common

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.InputApiErrorViewDelegate
import com.vk.auth.commonerror.stat.CommonApiErrorEventSender
import com.vk.auth.commonerror.strategy.CommonApiErrorStrategy
import com.vk.superapp.core.errors.CommonApiError

internal class MainApiError(
    error: Throwable,
    private val commonViewDelegate: CommonApiErrorViewDelegate,
    private val inputViewDelegate: InputApiErrorViewDelegate?,
    private val strategy: CommonApiErrorStrategy
) : CommonApiError(error) {

    override val viewType: ApiErrorViewType = strategy.error.viewType

    override fun show() {
        val type = strategy.run(commonViewDelegate, inputViewDelegate)
        // The type returned by the strategy decides reporting, not the declared one. A CUSTOM or
        // SKIP result sends no event.
        if (type !in listOf(ApiErrorViewType.CUSTOM, ApiErrorViewType.SKIP)) {
            CommonApiErrorEventSender.sendEvent(strategy.error, type)
        }
    }
}
