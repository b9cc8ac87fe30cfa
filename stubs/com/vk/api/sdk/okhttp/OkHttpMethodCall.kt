// Stand-in for the VK API SDK's com.vk.api.sdk.okhttp.OkHttpMethodCall (the maker's own SDK): a method call as the HTTP layer sends it.
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKMethodCall

/**
 * Built from a mutable Builder; build copies the args map, so later changes to the builder don't
 * reach the call, and args with null values are skipped.
 */
open class OkHttpMethodCall(b: Builder) {
    val method: String = b.method
    val version: String = b.version
    val args: Map<String, String> = LinkedHashMap(b.args)
    val url: String? = b.url
    val allowNoAuth: Boolean = b.allowNoAuth

    open class Builder {
        var method: String = ""
            protected set
        var version: String = ""
            protected set
        val args: MutableMap<String, String> = LinkedHashMap()
        var url: String? = null
            protected set
        var allowNoAuth: Boolean = false
            protected set

        open fun method(method: String): Builder = apply { this.method = method }

        open fun version(version: String): Builder = apply { this.version = version }

        open fun url(url: String?): Builder = apply { this.url = url }

        open fun args(key: String, value: Any?): Builder = apply {
            if (value != null) args[key] = value.toString()
        }

        open fun args(values: Map<String, String>): Builder = apply { args.putAll(values) }

        open fun allowNoAuth(allow: Boolean): Builder = apply { allowNoAuth = allow }

        open fun from(call: VKMethodCall): Builder = apply {
            method(call.method)
            version(call.version)
            args(call.args)
            allowNoAuth(call.allowNoAuth)
        }

        open fun build(): OkHttpMethodCall = OkHttpMethodCall(this)
    }
}
