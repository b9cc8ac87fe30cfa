/*
 * Runs onState for the given state and turns any exception other than cancellation into a
 * BindState.Result holding a BindResult.Error, emitted on stateFlow.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.auth.oauth.component.bind.VkGrayOAuthBind
import java.util.concurrent.CancellationException

internal suspend fun VkGrayOAuthBindImpl.updateBindState(params: VkGrayOAuthBind.Params, state: BindState) {
    try {
        onState(params, state)
    } catch (cause: CancellationException) {
        throw cause
    } catch (error: Exception) {
        stateFlow.emit(
            BindState.Result(
                VkGrayOAuthBind.BindResult.Error(
                    throwable = error,
                )
            )
        )
    }
}
