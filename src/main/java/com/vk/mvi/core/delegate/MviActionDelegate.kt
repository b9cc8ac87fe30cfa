/*
 * Hands each action and its state to the applier on the state thread, with the stored scope as
 * receiver for follow-up actions or patches.
 */
package com.vk.mvi.core.delegate

import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.markers.StateThread

class MviActionDelegate<S : MviState, A : MviAction, P : MviPatch>(
    private val applier: MviActionDelegateScopedApplier<S, A, P>,
    scope: MviActionDelegateScope<in A, in P>,
) {

    /**
     * The cast narrows the in-projected scope to exact A and P, the receiver type that applyAction
     * requires.
     */
    @Suppress("UNCHECKED_CAST")
    private val scope: MviActionDelegateScope<A, P> = scope as MviActionDelegateScope<A, P>

    @StateThread
    fun applyAction(state: S, action: A) {
        ThreadType.assert(ThreadType.STATE)
        with(applier) { scope.applyAction(state, action) }
    }
}
