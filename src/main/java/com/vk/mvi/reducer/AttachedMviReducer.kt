/*
 * Wraps a reducer attached to a composite builder. Its single selection result is built once, and
 * the composite's selector returns it to pick this reducer.
 */
package com.vk.mvi.reducer

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

class AttachedMviReducer<State : MviState, Patch : MviPatch>(
    internal val reducer: MviReducer<State, Patch>
) {

    private val selectionResult = SelectionResultImpl(reducer)

    internal fun asSelectionResult(): MviReducerSelectorScope.SelectionResult<State, Patch> {
        return selectionResult
    }

    class SelectionResultImpl<State : MviState, Patch : MviPatch>(
        val reducer: MviReducer<State, Patch>
    ) : MviReducerSelectorScope.SelectionResult<State, Patch>
}
