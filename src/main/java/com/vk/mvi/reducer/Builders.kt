/*
 * Top-level DSL entry points. They run a configuration block on a fresh ReducerBuilder and turn
 * its canReduce and reduce lambdas into a DefaultMviReducer. reducerFactory defers this work, and
 * subReducer also registers the result with a composite builder.
 */
package com.vk.mvi.reducer

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.ReducerFactory
import kotlin.reflect.KClass

@ReducerDsl
fun <State : MviState, Patch : MviPatch> reducer(
    block: ReducerBuilder<State, Patch, MviReducer<State, Patch>>.() -> Unit
): MviReducer<State, Patch> {
    // The block runs first via also, so getReduce throws if the block never called reduce, while
    // canReduce falls back to accepting every patch.
    return ReducerBuilder<State, Patch, MviReducer<State, Patch>>().also(block).let { builder ->
        DefaultMviReducer(
            canReduce = builder.canReduce,
            reduce = builder.getReduce()
        )
    }
}

private fun <State : MviState, Patch : MviPatch> createReducer(
    block: ReducerBuilder<State, Patch, MviReducer<State, Patch>>.() -> Unit
): MviReducer<State, Patch> {
    return reducer(block)
}

@ReducerDsl
fun <State : MviState, Patch : MviPatch> reducerFactory(
    block: ReducerBuilder<State, Patch, MviReducer<State, Patch>>.() -> Unit
): ReducerFactory<MviReducer<State, Patch>> {
    // Each invoke re-runs the block, so every call yields a new reducer instance.
    return object : ReducerFactory<MviReducer<State, Patch>> { override fun invoke() = createReducer(block) }
}

@ReducerDsl
fun <SubPatch : Patch, State : MviState, Patch : MviPatch> CompositeReducerBuilder<State, Patch>.subReducer(
    kClass: KClass<SubPatch>,
    block: ReducerBuilder<State, SubPatch, MviReducer<State, SubPatch>>.() -> Unit
): AttachedMviReducer<State, SubPatch> {
    return ReducerBuilder<State, SubPatch, MviReducer<State, SubPatch>>()
        .also(block)
        .let { subReducerBuilder ->
            DefaultMviReducer(
                canReduce = subReducerBuilder.canReduce,
                reduce = subReducerBuilder.getReduce()
            )
        }
        .let { reducer ->
            attach(reducer)
        }
}
