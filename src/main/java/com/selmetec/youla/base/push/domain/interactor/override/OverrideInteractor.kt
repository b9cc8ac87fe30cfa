/*
 * Contract for handlers that take a whole push handling chain and return nothing.
 */
package com.selmetec.youla.base.push.domain.interactor.override

import com.selmetec.youla.base.push.data.model.PushHandleChain

interface OverrideInteractor {

    fun handle(chain: PushHandleChain)
}
