/*
 * Records whether a push is valid: the factory picks a validator for the push, and its isValid
 * result becomes validateSuccess on a copy of the chain. ActionInterceptor and LoadInterceptor
 * read that flag.
 */
package com.selmetec.youla.base.push.domain.interceptor

import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.domain.interactor.factory.PushValidateInteractorFactory
import javax.inject.Inject

class ValidateInterceptor @Inject constructor(
        private val validateInteractorFactory: PushValidateInteractorFactory
) : Interceptor<PushHandleChain> {

    override fun intercept(chain: PushHandleChain): PushHandleChain {
        val push = chain.push
        return chain.copy(
                validateSuccess = validateInteractorFactory.get(push).isValid(push)
        )
    }
}
