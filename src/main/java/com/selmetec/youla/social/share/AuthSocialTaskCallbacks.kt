/*
 * Base for social auth callbacks: cancel and failure go to the optional share callbacks with the
 * social type; subclasses handle success.
 */
package com.selmetec.youla.social.share

abstract class AuthSocialTaskCallbacks(
        private val socialTaskCallbacks: Sharer.SocialTaskCallbacks?,
        private val socialType: Sharer.SOCIAL
) {

    fun onAuthSocialTaskCancel() {
        socialTaskCallbacks?.onSocialTaskCancel(socialType)
    }

    fun onAuthSocialTaskFail() {
        socialTaskCallbacks?.onSocialTaskFail(socialType)
    }

    abstract fun onAuthSocialTaskSuccess()
}
