/*
 * Extends VKMethodCall with a per-request access token, secret, force-remove flag and target user
 * id, all filled through the fluent Builder. Values are copied from the builder when the call is
 * constructed, so changing the builder afterwards does not alter calls already built.
 */
package com.vk.api.external

import com.vk.api.sdk.VKMethodCall
import com.vk.dto.common.id.UserId

open class InternalMethodCall(b: Builder) : VKMethodCall(b) {

    private val accessToken = b.requestAccessToken
    private val secret = b.requestSecret

    val forceRemoveAccessToken = b.forceRemoveAccessToken
    val userIdForUseAccessToken = b.userIdForUseAccessToken

    val requestAccessToken get() = accessToken
    val requestSecret get() = secret

    open class Builder : VKMethodCall.Builder() {

        /**
         * The setters are private, so these values are set only through the fluent methods below.
         */
        var requestAccessToken: String? = null; private set
        var requestSecret: String? = null; private set
        var forceRemoveAccessToken: Boolean = false; private set
        var userIdForUseAccessToken: UserId? = null; private set

        open fun accessToken(accessToken: String?) = apply {
            this.requestAccessToken = accessToken
        }

        open fun forceRemoveAccessToken(forceRemoveAccessToken: Boolean) = apply {
            this.forceRemoveAccessToken = forceRemoveAccessToken
        }

        open fun secret(secret: String?) = apply {
            this.requestSecret = secret
        }

        open fun withAccessTokenOf(userId: UserId?) = apply {
            userIdForUseAccessToken = userId
        }

        /**
         * Overridden to return this Builder type, so chains such as url(...).accessToken(...)
         * still compile.
         */
        public override fun url(url: String?): Builder = apply { super.url(url) }
        public override fun forceRemoveAuth(forceRemoveAuth: Boolean): Builder =
            apply { super.forceRemoveAuth(forceRemoveAuth) }

        public override fun forceAnonymous(forceAnonymous: Boolean): Builder =
            apply { super.forceAnonymous(forceAnonymous) }

        public override fun build() = InternalMethodCall(this)
    }
}
