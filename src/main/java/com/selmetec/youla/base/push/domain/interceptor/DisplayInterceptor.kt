/*
 * Shows the notification for a push and records whether that worked. Title, message, re-parsed
 * custom params, and the action and info already on the chain go to the display handler. So that
 * they are passed on, action and info must be set before this runs.
 */
package com.selmetec.youla.base.push.domain.interceptor

import com.selmetec.youla.base.action.api.ActionDisplayHandler
import com.selmetec.youla.base.action.api.ActionDisplayParams
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.push.data.model.PushHandleChain
import javax.inject.Inject

class DisplayInterceptor @Inject constructor(
        private val displayHandler: ActionDisplayHandler,
        private val actionParamsFactory: ActionParamsFactory
) : Interceptor<PushHandleChain> {

    override fun intercept(chain: PushHandleChain): PushHandleChain {
        val push = chain.push
        // Only displaySuccess changes; the copy keeps every other field of the chain.
        return chain.copy(
                displaySuccess = displayHandler.showNotification(ActionDisplayParams(
                        push.title,
                        push.message,
                        actionParamsFactory.json(push.custom),
                        chain.action,
                        chain.info
                ))
        )
    }
}
