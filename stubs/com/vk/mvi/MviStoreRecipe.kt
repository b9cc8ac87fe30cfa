// Stand-in for the VK MVI library's com.vk.mvi.MviStoreRecipe (the maker's own SDK): the five factories a store is made of, handed to a store factory as one value.
package com.vk.mvi

import com.vk.mvi.actor.MviActor
import com.vk.mvi.boot.MviBootstrapper
import com.vk.mvi.executor.MviTaskExecutor
import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.reducer.MviReducer

data class MviStoreRecipe<
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    Task : MviTask<TaskId>,
    Patch : MviPatch,
    Event : MviEvent,
    >(
    val bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, TaskId, Task, Patch>>,
    val actorFactory: ActorFactory<State, Action, TaskId, Task, Patch, Event, MviActor<State, Action, TaskId, Task, Patch, Event>>,
    val reducerFactory: ReducerFactory<MviReducer<State, Patch>>,
    val taskExecutorFactory: TaskExecutorFactory<State, TaskId, Task, Patch, Event, MviTaskExecutor<State, TaskId, Task, Task, *, Patch, Event>>,
    val middlewareFactory: MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>>,
) {
    companion object {
        /** The factories in store order: bootstrapper, actor, reducer, task executor, middleware. */
        fun <
            State : MviState,
            Action : MviAction,
            TaskId : MviTaskId,
            Task : MviTask<TaskId>,
            Patch : MviPatch,
            Event : MviEvent,
            > create(
            bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, TaskId, Task, Patch>>,
            actorFactory: ActorFactory<State, Action, TaskId, Task, Patch, Event, MviActor<State, Action, TaskId, Task, Patch, Event>>,
            reducerFactory: ReducerFactory<MviReducer<State, Patch>>,
            taskExecutorFactory: TaskExecutorFactory<State, TaskId, Task, Patch, Event, MviTaskExecutor<State, TaskId, Task, Task, *, Patch, Event>>,
            middlewareFactory: MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>>,
        ): MviStoreRecipe<State, Action, TaskId, Task, Patch, Event> = MviStoreRecipe(
            bootstrapperFactory, actorFactory, reducerFactory, taskExecutorFactory, middlewareFactory,
        )
    }
}
