// Stand-in for the VK API SDK's com.vk.api.sdk.exceptions.VKApiException (the maker's own SDK): base error of an API call.
package com.vk.api.sdk.exceptions

open class VKApiException : Exception {
    constructor(detailMessage: String?) : super(detailMessage)
    constructor(throwable: Throwable?) : super(throwable)
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
}
