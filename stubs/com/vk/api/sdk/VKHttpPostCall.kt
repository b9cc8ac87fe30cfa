// Stand-in for the VK API SDK's com.vk.api.sdk.VKHttpPostCall (the maker's own SDK): a POST to a given address (e.g. a file upload).
package com.vk.api.sdk

import android.net.Uri

open class VKHttpPostCall(b: Builder) {
    val url: String = b.url
    val args: Map<String, String> = LinkedHashMap(b.args)
    val files: Map<String, Pair<Uri, String>> = LinkedHashMap(b.files)
    val timeoutMs: Long = b.timeoutMs
    val retryCount: Int = b.retryCount
    val retryCountOnNetworkError: Int = b.retryCount
    val isAnonymous: Boolean = b.isAnonymous
    val forceRemoveAuth: Boolean = b.forceRemoveAuth
    val skipValidation: Boolean = b.skipValidation

    open class Builder {
        var url: String = ""
            protected set
        val args: MutableMap<String, String> = LinkedHashMap()
        val files: MutableMap<String, Pair<Uri, String>> = LinkedHashMap()
        var timeoutMs: Long = 0
            protected set
        var retryCount: Int = 0
            protected set
        var isAnonymous: Boolean = false
            protected set
        var forceRemoveAuth: Boolean = false
            protected set
        var skipValidation: Boolean = false
            protected set

        open fun url(url: String): Builder = apply { this.url = url }

        open fun args(key: String, value: String): Builder = apply { args[key] = value }

        open fun args(key: String, fileUri: Uri, fileName: String): Builder = apply { files[key] = fileUri to fileName }

        open fun timeout(timeoutMs: Long): Builder = apply { this.timeoutMs = timeoutMs }

        open fun retryCount(count: Int): Builder = apply { retryCount = count }

        open fun forceAnonymous(anonymous: Boolean): Builder = apply { isAnonymous = anonymous }

        open fun forceRemoveAuth(remove: Boolean): Builder = apply { forceRemoveAuth = remove }

        open fun skipValidation(skip: Boolean): Builder = apply { skipValidation = skip }

        open fun build(): VKHttpPostCall = VKHttpPostCall(this)
    }
}
