package com.vk.auth.commonerror.error.common

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.superapp.core.errors.CommonApiError

/**
 * Reports CUSTOM so the caller handles display itself; show() does nothing unless a subclass
 * overrides it.
 */
internal open class FallbackApiError(error: Throwable) : CommonApiError(error) {

    override val viewType = ApiErrorViewType.CUSTOM

    override fun show() {
        // Do nothing by default. Put your implementation when you extend this class.
    }
}
