/*
 * Applies one action on the state thread as an extension on the scope, so it can read the state
 * and emit actions or patches.
 */
package com.vk.mvi.core.delegate

import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread

interface MviActionDelegateScopedApplier<S : MviState, A : MviAction, P : MviPatch> {

    /**
     * Функция применения экшена, отправленного через [MviActionDelegateScope.sendAction]
     */
    @StateThread
    fun MviActionDelegateScope<A, P>.applyAction(state: S, action: A)

    /**
     * Does nothing unless overridden, and is marked for the main thread.
     */
    @MainThread
    fun onDestroy() {}
}
