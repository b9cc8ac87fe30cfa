/*
 * Collects attached sub-reducers and one selection lambda for compositeReducer. attach wraps and
 * records each reducer in order, and reduce stores the selector. The build functions read both
 * only after the configuration block has run.
 */
package com.vk.mvi.reducer

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.ReducerFactory

class CompositeReducerBuilder<State : MviState, Patch : MviPatch> {

    /**
     * This stays null until reduce is called, and a later call replaces the earlier block.
     */
    private var reduceBlock: (MviReducerSelectorScope.(Patch) -> MviReducerSelectorScope.SelectionResult<State, Patch>)? = null
    private val reducerList = ArrayList<AttachedMviReducer<State, out Patch>>()

    @ReducerBuilderDsl
    fun <SubPatch : Patch> attach(reducer: MviReducer<State, SubPatch>) =
        AttachedMviReducer(reducer).also(reducerList::add)

    @ReducerBuilderDsl
    fun reduce(block: MviReducerSelectorScope.(Patch) -> MviReducerSelectorScope.SelectionResult<State, Patch>) {
        reduceBlock = block
    }

    internal fun getReduce(): MviReducerSelectorScope.(Patch) -> MviReducerSelectorScope.SelectionResult<State, Patch> {
        // Thrown when the configuration block never called reduce.
        return reduceBlock ?: throw IllegalArgumentException("You have forgotten to configure [reduce] block in executor DSL")
    }

    internal fun getReducers(): List<AttachedMviReducer<State, out Patch>> {
        return reducerList
    }
}

@ReducerDsl
fun <State : MviState, Patch : MviPatch> compositeReducer(block: CompositeReducerBuilder<State, Patch>.() -> Unit): CompositeMviReducer<State, Patch> {
    // Building happens right after the block, so a missing reduce block fails here rather than on
    // the first patch.
    return CompositeReducerBuilder<State, Patch>().also(block).let { builder ->
        CompositeMviReducer<State, Patch>(
            reducers = builder.getReducers(),
            reduce = builder.getReduce()
        )
    }
}

private fun <State : MviState, Patch : MviPatch> createCompositeReducer(
    block: CompositeReducerBuilder<State, Patch>.() -> Unit
): CompositeMviReducer<State, Patch> {
    return compositeReducer(block)
}

@ReducerDsl
fun <State : MviState, Patch : MviPatch> compositeReducerFactory(block: CompositeReducerBuilder<State, Patch>.() -> Unit): ReducerFactory<CompositeMviReducer<State, Patch>> {
    // Each invoke builds a new composite with a fresh builder and fresh attached wrappers.
    return object : ReducerFactory<CompositeMviReducer<State, Patch>> { override fun invoke() = createCompositeReducer(block) }
}
