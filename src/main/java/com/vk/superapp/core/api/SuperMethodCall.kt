/*
 * Extends the SDK method call with a per-request access token, a secret and a flag to force
 * removing the access token. The nested Builder collects these through fluent setters, and build
 * passes the builder to the constructor, which copies the three values into read-only properties.
 */
package com.vk.superapp.core.api

import com.vk.api.sdk.VKMethodCall

open class SuperMethodCall(b: Builder) : VKMethodCall(b) {

    val requestAccessToken: String? = b.requestAccessToken

    val requestSecret: String? = b.requestSecret

    val forceRemoveAccessToken: Boolean = b.forceRemoveAccessToken

    open class Builder : VKMethodCall.Builder() {

        var requestAccessToken: String? = null
            private set

        var requestSecret: String? = null
            private set

        var forceRemoveAccessToken: Boolean = false
            private set

        /**
         * Overridden only so that it returns this Builder type, letting a chain such as
         * url(...).secret(...) keep the extra setters.
         */
        override fun url(url: String?): Builder {
            super.url(url)
            return this
        }

        public open fun accessToken(token: String?): Builder = apply { requestAccessToken = token }

        public open fun forceRemoveAccessToken(removeToken: Boolean): Builder = apply {
            forceRemoveAccessToken = removeToken
        }

        public open fun secret(secret: String?): Builder = apply { requestSecret = secret }

        override fun build(): SuperMethodCall = SuperMethodCall(this)
    }
}
