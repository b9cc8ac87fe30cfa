/*
 * A task whose id defaults to the shared MviTaskId companion, so all such tasks share that single
 * id.
 */
package com.vk.mvi

interface MviSimpleTask : MviTask<MviTaskId> {
    override val id: MviTaskId
        get() = MviTaskId
}
