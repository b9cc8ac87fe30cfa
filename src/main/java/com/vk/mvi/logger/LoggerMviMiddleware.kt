/*
 * Logs store activity without changing it. As a ReadOnlyMviMiddleware it receives callbacks for
 * applied patches and states, sent actions and events, and started task executions, and turns each
 * into one d message under the given tag. Each message names the object's class and prints its
 * toString. When another middleware triggered the call, the message also names that middleware.
 */
package com.vk.mvi.logger

import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.middleware.MviMiddlewareStoreGateway
import com.vk.mvi.middleware.ReadOnlyMviMiddleware

class LoggerMviMiddleware<
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    Task : MviTask<TaskId>,
    Patch : MviPatch,
    Event : MviEvent
    >(
    private val tag: String,
    private val logger: MviLogger,
    override val gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>,
) : ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event> {

    // Yields an empty string for a null initiator, so such messages end in a trailing space, for
    // example "... with data: X ".
    private fun describeInitiator(initiator: MviMiddleware<State>?): String {
        return initiator?.let { "by middleware: ${it::class.simpleName}" } ?: ""
    }

    override fun onApplyPatch(patch: Patch, initiator: MviMiddleware<State>?) {
        // The message is built inside a lambda, so nothing is formatted unless the logger
        // implementation invokes it; the default d in this package never does.
        logger.d(tag) { "[apply patch] New MVI patch [${patch::class.simpleName}] with data: $patch ${describeInitiator(initiator)}" }
    }

    override fun onApplyState(state: State, initiator: MviMiddleware<State>?) {
        logger.d(tag) { "[apply state] New MVI state [${state::class.simpleName}] with data: $state ${describeInitiator(initiator)}" }
    }

    override fun onSendAction(action: Action, initiator: MviMiddleware<State>?) {
        logger.d(tag) { "[send action] New MVI action [${action::class.simpleName}] with data: $action ${describeInitiator(initiator)}" }
    }

    override fun onSendEvent(event: Event, initiator: MviMiddleware<State>?) {
        logger.d(tag) { "[send event] New MVI event [${event::class.simpleName}] with data: $event ${describeInitiator(initiator)}" }
    }

    override fun onStartExecution(task: Task, initiator: MviMiddleware<State>?) {
        logger.d(tag) {
            "[start ticket] New MVI execution task [${task::class.simpleName}] with data: $task ${
                describeInitiator(
                    initiator,
                )
            }"
        }
    }
}
