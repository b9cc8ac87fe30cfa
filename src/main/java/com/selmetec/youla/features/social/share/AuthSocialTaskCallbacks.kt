/*
 * Passes cancel and fail results to the wrapped callbacks with the stored social type. Subclasses
 * must supply the success handling. Both calls are skipped when taskCallbacks is null.
 */
package com.selmetec.youla.features.social.share

abstract class AuthSocialTaskCallbacks constructor(
    private val taskCallbacks: Sharer.SocialTaskCallbacks?,
    private val socialType: Sharer.SOCIAL
) {

    fun onAuthSocialTaskCancel() {
        taskCallbacks?.onSocialTaskCancel(socialType)
    }

    fun onAuthSocialTaskFail() {
        taskCallbacks?.onSocialTaskFail(socialType)
    }

    abstract fun onAuthSocialTaskSuccess()

}
