/*
 * Builder collects superapp request options (access token, secret, forced token removal, anonymous
 * flag) on top of the base OkHttp call settings. SuperappOkHttpMethodCall copies them into
 * read-only properties when constructed. The builder setters return the same builder so they can
 * be chained. from() copies the base fields first and then, for a SuperMethodCall source, also its
 * options and URL.
 */
package com.vk.superapp.core.api.okhttp

import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.okhttp.OkHttpMethodCall
import com.vk.superapp.core.api.SuperMethodCall

/**
 * Values are read from the builder once, at construction, so changing the builder afterwards does
 * not alter an already built call.
 */
open class SuperappOkHttpMethodCall(b: Builder) : OkHttpMethodCall(b) {
    val requestAccessToken: String? = b.requestAccessToken
    val requestSecret: String? = b.requestSecret
    val forceRemoveAccessToken: Boolean = b.forceRemoveAccessToken
    val isAnonymous: Boolean = b.isAnonymous

    open class Builder : OkHttpMethodCall.Builder() {
        var requestAccessToken: String? = null
            private set
        var requestSecret: String? = null
            private set
        var forceRemoveAccessToken = false
            private set

        var isAnonymous = false
            private set

        open fun accessToken(accessToken: String?): Builder {
            requestAccessToken = accessToken
            return this
        }

        open fun forceRemoveAccessToken(forceRemove: Boolean): Builder {
            forceRemoveAccessToken = forceRemove
            return this
        }

        open fun secret(secret: String?): Builder {
            requestSecret = secret
            return this
        }

        open fun setAnonymous(anonymous: Boolean): Builder {
            this.isAnonymous = anonymous
            return this
        }

        override fun build(): SuperappOkHttpMethodCall {
            return SuperappOkHttpMethodCall(this)
        }

        /**
         * For sources that are not SuperMethodCall, the superapp fields keep whatever the builder
         * already held. That is null and false on a fresh builder.
         */
        override fun from(call: VKMethodCall): Builder {
            super.from(call)
            if (call is SuperMethodCall) {
                accessToken(call.requestAccessToken)
                    .secret(call.requestSecret)
                    .forceRemoveAccessToken(call.forceRemoveAccessToken)
                    .url(call.requestUrl)
                    .setAnonymous(call.isAnonymous)
            }
            return this
        }

        /**
         * Overridden so the chain returns this Builder type, keeping accessToken, secret and the
         * other superapp setters callable after url().
         */
        override fun url(url: String?): Builder {
            super.url(url)

            return this
        }
    }
}
