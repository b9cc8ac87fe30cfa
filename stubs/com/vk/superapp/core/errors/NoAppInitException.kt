// Stand-in for the maker's SuperApp SDK error com.vk.superapp.core.errors.NoAppInitException, from its caller (BrowserPerfStateHelper, which
// reports it with its own error code): a mini app that never reported its initialisation.
package com.vk.superapp.core.errors

class NoAppInitException(message: String? = null) : Exception(message)
