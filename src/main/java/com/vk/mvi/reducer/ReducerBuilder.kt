/*
 * Mutable holder filled by the reducer DSL blocks. canReduce defaults to accepting all patches,
 * reduce must be set, and the builder functions read both after the block runs.
 */
package com.vk.mvi.reducer

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

class ReducerBuilder<State : MviState, Patch : MviPatch, Reducer : MviReducer<State, Patch>> {

    internal var canReduce: Reducer.(Patch) -> Boolean = { true }

    private var reduceBlock: (Reducer.(State, Patch) -> State)? = null

    @ReducerBuilderDsl
    fun canReduce(block: Reducer.(Patch) -> Boolean) {
        canReduce = block
    }

    @ReducerBuilderDsl
    fun reduce(block: Reducer.(State, Patch) -> State) {
        reduceBlock = block
    }

    internal fun getReduce(): Reducer.(State, Patch) -> State {
        // Thrown at build time if the block never called reduce.
        return reduceBlock ?: throw IllegalArgumentException("You have forgotten to configure [reduce] block in subReducer DSL")
    }
}
