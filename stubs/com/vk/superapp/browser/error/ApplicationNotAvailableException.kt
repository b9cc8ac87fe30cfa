// Stand-in for the maker's SuperApp SDK error of a mini app that cannot be opened (com.vk.superapp.browser.error.ApplicationNotAvailableException): carries the placeholder to show instead.
package com.vk.superapp.browser.error

import com.vk.external.miniapp.net.app.WebAppPlaceholderInfo

class ApplicationNotAvailableException(
    val placeholderInfo: WebAppPlaceholderInfo,
) : Exception(placeholderInfo.title)
