/*
 * Builds the action a push should trigger and stores it on the chain. The push's custom JSON is
 * parsed into action params, which go to the action factory together with the chain's validation
 * result and loaded info. The chain comes back as a copy with the action set.
 */
package com.selmetec.youla.base.push.domain.interceptor

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.push.data.model.PushHandleChain
import javax.inject.Inject

class ActionInterceptor @Inject constructor(
        private val actionParamsFactory: ActionParamsFactory,
        private val actionFactory: ActionFactory
) : Interceptor<PushHandleChain> {

    override fun intercept(chain: PushHandleChain): PushHandleChain {
        val push = chain.push
        val actionParams = actionParamsFactory.json(push.custom)
        val action = actionFactory.get(
                ActionFactory.Input(
                        actionParams,
                        chain.validateSuccess,
                        chain.info,
                        false,
                        Source(Source.Screen.PUSH)
                )
        )
        // Replaces any analytics the factory set with the ones parsed from the push's custom data.
        action.analytics = actionParams.analytics

        return chain.copy(action = action)
    }
}
