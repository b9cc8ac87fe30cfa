/*
 * Reducer for inline patches: it accepts every patch and hands the state to the patch's own
 * reduce, passing its result, null included, back unchanged.
 */
package com.vk.mvi.reducer.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviState
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.reducer.MviReducer

@KittenMviExperimentalApi
class MviInlineReducer<State : MviState> : MviReducer<State, MviInlinePatch<State>> {
    override fun canReduce(patch: MviInlinePatch<State>): Boolean {
        return true
    }

    override fun reduce(state: State, patch: MviInlinePatch<State>): State? {
        return patch.reduce(state)
    }
}
