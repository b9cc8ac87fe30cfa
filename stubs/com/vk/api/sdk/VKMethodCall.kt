// Stand-in for the VK API SDK's com.vk.api.sdk.VKMethodCall (the maker's own SDK): one API method call (name, version, arguments, options).
package com.vk.api.sdk

open class VKMethodCall(b: Builder) {
    val method: String = b.method
    val version: String = b.version
    val args: Map<String, String> = LinkedHashMap(b.args)
    val requestUrl: String? = b.requestUrl
    val retryCount: Int = b.retryCount
    val retryCountOnBackendError: Int = b.retryCountOnBackendError
    val skipValidation: Boolean = b.skipValidation
    val allowNoAuth: Boolean = b.allowNoAuth
    val isAnonymous: Boolean = b.isAnonymous
    val forceRemoveAuth: Boolean = b.forceRemoveAuth
    val awaitNetwork: Boolean = b.awaitNetwork

    open class Builder {
        var method: String = ""
            protected set
        var version: String = ""
            protected set
        val args: MutableMap<String, String> = LinkedHashMap()
        var requestUrl: String? = null
            protected set
        var retryCount: Int = 4
            protected set
        var retryCountOnBackendError: Int = 0
            protected set
        var skipValidation: Boolean = false
            protected set
        var allowNoAuth: Boolean = false
            protected set
        var isAnonymous: Boolean = false
            protected set
        var forceRemoveAuth: Boolean = false
            protected set
        /** Waits for a network connection before the call is sent. */
        var awaitNetwork: Boolean = false
            protected set

        open fun method(method: String): Builder = apply { this.method = method }

        open fun version(version: String): Builder = apply { this.version = version }

        open fun url(url: String?): Builder = apply { requestUrl = url }

        open fun args(key: String, value: Any?): Builder = apply {
            if (value != null) args[key] = value.toString()
        }

        open fun args(values: Map<String, String>): Builder = apply { args.putAll(values) }

        open fun retryCount(count: Int): Builder = apply { retryCount = count }

        open fun retryCountOnBackendError(count: Int): Builder = apply { retryCountOnBackendError = count }

        open fun skipValidation(skip: Boolean): Builder = apply { skipValidation = skip }

        open fun allowNoAuth(allow: Boolean): Builder = apply { allowNoAuth = allow }

        open fun forceAnonymous(anonymous: Boolean): Builder = apply { isAnonymous = anonymous }

        open fun forceRemoveAuth(remove: Boolean): Builder = apply { forceRemoveAuth = remove }

        open fun awaitNetwork(await: Boolean): Builder = apply { awaitNetwork = await }

        open fun build(): VKMethodCall = VKMethodCall(this)
    }
}
