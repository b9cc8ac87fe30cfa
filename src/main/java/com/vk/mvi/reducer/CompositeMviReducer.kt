/*
 * Dispatches each patch to one of several attached sub-reducers. The user's reduce lambda runs in
 * a selector scope and returns the selection result of the chosen AttachedMviReducer. The
 * composite then unwraps that result and delegates to the wrapped reducer.
 */
package com.vk.mvi.reducer

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

class CompositeMviReducer<State : MviState, Patch : MviPatch>(
    private val reducers: List<AttachedMviReducer<State, out Patch>>,
    private val reduce: MviReducerSelectorScope.(Patch) -> MviReducerSelectorScope.SelectionResult<State, Patch>
) : MviReducer<State, Patch> {

    private val selectorScope = MviReducerSelectorScopeImpl()

    override fun reduce(state: State, patch: Patch): State? {
        // The cast holds for results produced by the scope below, because each one is an
        // AttachedMviReducer.SelectionResultImpl.
        @Suppress("UNCHECKED_CAST")
        val reducer = reduce.invoke(selectorScope, patch) as AttachedMviReducer.SelectionResultImpl<State, Patch>
        if (reducer.reducer.canReduce(patch)) {
            return reducer.reducer.reduce(state, patch)
        }
        return null
    }

    /**
     * This is always true, so filtering happens in the chosen sub-reducer, and reduce returns null
     * when that reducer rejects the patch.
     */
    override fun canReduce(patch: Patch): Boolean {
        return true
    }

    private inner class MviReducerSelectorScopeImpl : MviReducerSelectorScope {
        override fun <State : MviState, Patch : MviPatch, SubPatch : Patch> AttachedMviReducer<State, SubPatch>.reduce(
            patch: SubPatch
        ): AttachedMviReducer.SelectionResultImpl<State, Patch> {
            // Matching is by identity, so the receiver must be the exact wrapper returned by
            // attach on this composite's builder, otherwise this throws.
            reducers.forEach { attachedReducer ->
                if (attachedReducer === this@reduce) {
                    @Suppress("UNCHECKED_CAST")
                    return this@reduce.asSelectionResult() as AttachedMviReducer.SelectionResultImpl<State, Patch>
                }
            }
            throw IllegalArgumentException("You have forgotten to attach the reducer in the composite reducer")
        }

        override fun <State : MviState, Patch : MviPatch, SubPatch : Patch> SubPatch.reduceBy(
            reducer: AttachedMviReducer<State, SubPatch>
        ): MviReducerSelectorScope.SelectionResult<State, Patch> {
            return reducer.reduce<State, Patch, SubPatch>(this)
        }
    }
}
