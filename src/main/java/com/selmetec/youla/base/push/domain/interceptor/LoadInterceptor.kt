/*
 * Loads the extra data a push's action needs and records it on the chain. The custom JSON is
 * parsed into action params, and the factory picks a load interactor for those params. That
 * interactor gets the params, the validation result and a PUSH source.
 */
package com.selmetec.youla.base.push.domain.interceptor

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import javax.inject.Inject

class LoadInterceptor @Inject constructor(
        private val loadInteractorFactory: PushLoadInteractorFactory,
        private val actionParamsFactory: ActionParamsFactory
) : Interceptor<PushHandleChain> {

    override fun intercept(chain: PushHandleChain): PushHandleChain {
        val push = chain.push
        val actionParams = actionParamsFactory.json(push.custom)
        val loadResult = loadInteractorFactory.get(actionParams)
                .loadAdditionalInfo(ActionLoadInteractor.Input(
                        actionParams,
                        chain.validateSuccess,
                        Source(Source.Screen.PUSH)
                ))

        // Both the loaded info and the success flag are written back. ActionInterceptor and
        // DisplayInterceptor read chain.info, so they see this data when they run after this step.
        return chain.copy(info = loadResult.info, loadSuccess = loadResult.isSuccess)

    }
}
