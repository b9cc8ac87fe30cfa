/*
 * Adapts a pair of lambdas to MviReducer, with canReduce defaulting to accepting every patch.
 * reduce re-checks canReduce itself and returns null instead of calling the reduce lambda for a
 * rejected patch.
 */
package com.vk.mvi.reducer

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

class DefaultMviReducer<State : MviState, Patch : MviPatch>(
    private val canReduce: MviReducer<State, Patch>.(Patch) -> Boolean = { true },
    private val reduce: MviReducer<State, Patch>.(State, Patch) -> State
) : MviReducer<State, Patch> {
    override fun canReduce(patch: Patch): Boolean {
        return canReduce.invoke(this, patch)
    }

    override fun reduce(state: State, patch: Patch): State? {
        return if (canReduce.invoke(this, patch)) {
            reduce.invoke(this, state, patch)
        } else {
            null
        }
    }
}
