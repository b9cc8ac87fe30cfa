// Stand-in for the VK API SDK's com.vk.api.sdk.exceptions.VKApiIllegalResponseException (the maker's own SDK): a response that could not be read.
package com.vk.api.sdk.exceptions

class VKApiIllegalResponseException : VKApiException {
    constructor(detailMessage: String?) : super(detailMessage)
    constructor(throwable: Throwable?) : super(throwable)
}
