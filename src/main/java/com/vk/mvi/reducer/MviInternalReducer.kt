/*
 * Guards a reducer call: apply returns the reducer's result only when canReduce accepts the patch,
 * and null otherwise.
 */
package com.vk.mvi.reducer

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

class MviInternalReducer<State : MviState, Patch : MviPatch>(private val reducer: MviReducer<State, Patch>) {

    @KittenMviAnyThread
    fun apply(state: State, patch: Patch): State? {
        if (reducer.canReduce(patch)) {
            return reducer.reduce(state, patch)
        }
        return null
    }
}
