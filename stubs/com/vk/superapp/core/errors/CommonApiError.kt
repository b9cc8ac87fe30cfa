// Stand-in for the VK SuperApp SDK's com.vk.superapp.core.errors.CommonApiError (the maker's own SDK): an API error with its way of being shown.
package com.vk.superapp.core.errors

import com.vk.api.sdk.exceptions.ApiErrorViewType

abstract class CommonApiError(val error: Throwable) {

    abstract val viewType: ApiErrorViewType

    /** Shows the error the way [viewType] says. */
    abstract fun show()

    /** Errors the screen shows itself ([ApiErrorViewType.CUSTOM]) go to [customShow]; the rest are shown as usual. */
    fun show(customShow: () -> Unit) {
        if (viewType == ApiErrorViewType.CUSTOM) customShow() else show()
    }
}
