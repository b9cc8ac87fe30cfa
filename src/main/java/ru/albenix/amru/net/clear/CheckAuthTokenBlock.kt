/*
 * Gates a request on authorization before it continues through the ClearNet pipeline. If the
 * authorizer already reports the user as authorized, the promise advances at once. Otherwise it
 * asks the token listener for a token, then loads the user profile once, and advances only when
 * that request succeeds. Any failure, whether in obtaining the token or in the profile request,
 * ends the flow with an InterruptFlowRequest error tagged with this block's type.
 */
package ru.albenix.amru.net.clear

import clearnet.CoreTask
import clearnet.InvocationBlockType
import clearnet.error.ClearNetworkException
import clearnet.error.InterruptFlowRequest
import clearnet.interfaces.IInvocationBlock
import ru.am.kutils.sugar.Action
import ru.albenix.amru.ClearNet
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.service.TokenObsoleteListener
import ru.albenix.amru.utils.ExtendedRequestCallback

class CheckAuthTokenBlock(
    private val authorizer: IAuthorizer,
    private val tokenObsoleteListener: TokenObsoleteListener,
    private var clearNet: Lazy<ClearNet>
) : IInvocationBlock {

    override val invocationBlockType: InvocationBlockType = InvocationBlockType.CHECK_AUTH_TOKEN

    override fun onEntity(promise: CoreTask.Promise) {
        if (authorizer.isAuthorized) {
            promise.next(invocationBlockType)
        } else {
            tokenObsoleteListener.giveToken(object : TokenObsoleteListener.TokenRefreshListener {
                override fun onTokenObtained(newToken: String) {
                    // The new token is not read here; the single profile subscription serves as
                    // the check, and its success callback alone advances the promise.
                    clearNet.value.user.profile.subscribeOnce(
                            ExtendedRequestCallback.callback(
                                    Action {
                                        promise.next(invocationBlockType)
                                    }, Action<ClearNetworkException> {
                                onFailure(promise)
                            }))

                }

                override fun onFailure() {
                    // The qualified call reaches the block's private onFailure, which takes a
                    // promise; an unqualified call would resolve to this listener's own method.
                    this@CheckAuthTokenBlock.onFailure(promise)
                }
            }
            )
        }
    }

    private fun onFailure(promise: CoreTask.Promise){
        val error = InterruptFlowRequest("Not authorized user")
        promise.setError(error, invocationBlockType)
    }
}
