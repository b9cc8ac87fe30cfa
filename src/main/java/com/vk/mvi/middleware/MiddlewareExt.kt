/*
 * Walks middleware trees, descending into each composite's middlewares recursively, to find
 * read-only middlewares or hand them a block.
 */
package com.vk.mvi.middleware

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * A composite counts if any child at any depth does; an empty composite yields false.
 */
public fun <State : MviState> MviMiddleware<State>.isReadMiddleware(): Boolean =
    when (this) {
        is CompositeMviMiddleware -> {
            this.middlewares.any { middleware ->
                middleware.isReadMiddleware()
            }
        }
        is ReadOnlyMviMiddleware<*, *, *, *, *, *> -> true
        else -> false
    }

/**
 * Visits composite children first, then runs the block on this middleware if it is read-only, so a
 * read-only composite runs after its children; other middlewares are skipped silently.
 */
public fun <State : MviState, Action : MviAction, Id : MviTaskId, Task : MviTask<Id>, Patch : MviPatch, Event : MviEvent> MviMiddleware<State>.saveCallReadMiddleware(block: ReadOnlyMviMiddleware<State, Action, Id, Task, Patch, Event>.() -> Unit): Unit {
    when (this) {
        is CompositeMviMiddleware -> {
            this.middlewares.forEach { middleware ->
                middleware.saveCallReadMiddleware(block)
            }
        }
    }

    (this as? ReadOnlyMviMiddleware<State, Action, Id, Task, Patch, Event>)?.run(block)
}
