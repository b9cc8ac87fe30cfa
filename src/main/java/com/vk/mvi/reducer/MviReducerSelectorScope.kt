/*
 * Receiver for a composite reducer's selection lambda. reduce and reduceBy both name the attached
 * sub-reducer for a patch and return an opaque SelectionResult that the composite unwraps.
 */
package com.vk.mvi.reducer

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

interface MviReducerSelectorScope {
    fun <State : MviState, Patch : MviPatch, SubPatch : Patch> AttachedMviReducer<State, SubPatch>.reduce(
        patch: SubPatch,
    ): SelectionResult<State, Patch>

    fun <State : MviState, Patch : MviPatch, SubPatch : Patch> SubPatch.reduceBy(
        reducer: AttachedMviReducer<State, SubPatch>,
    ): SelectionResult<State, Patch>

    interface SelectionResult<State : MviState, Patch : MviPatch>
}
