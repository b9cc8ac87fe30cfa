/*
 * Builds a store from a recipe and settings. The companion is the default factory, so
 * MviStoreFactory.create(recipe) works without an instance. When settings are omitted, the
 * MviFactorySettings companion is used, and its dispatcher defaults to
 * SingleExecutorStoreDispatcher.
 */
package com.vk.mvi

interface MviStoreFactory {
    fun <
            State : MviState,
            Action : MviAction,
            TaskId : MviTaskId,
            Task : MviTask<TaskId>,
            Patch : MviPatch,
            Event : MviEvent
            > create(
        recipe: MviStoreRecipe<
                State,
                Action,
                TaskId,
                Task,
                Patch,
                Event
                >,
        settings: MviFactorySettings = MviFactorySettings
    ): MviStore<State, Action, Event>

    companion object : MviStoreFactory {
        override fun <
                State : MviState,
                Action : MviAction,
                TaskId : MviTaskId,
                Task : MviTask<TaskId>,
                Patch : MviPatch,
                Event : MviEvent
                > create(
            recipe: MviStoreRecipe<
                    State,
                    Action,
                    TaskId,
                    Task,
                    Patch,
                    Event
                    >,
            settings: MviFactorySettings
        ): MviStore<State, Action, Event> {
            // Each call builds a new MviStoreImpl. It receives the recipe's bootstrapper, actor,
            // reducer, task-executor and middleware factories, and the settings as its context.
            // Note that taskExecutorFactory is passed under the name executorFactory.
            return MviStoreImpl(
                bootstrapperFactory = recipe.bootstrapperFactory,
                actorFactory = recipe.actorFactory,
                reducerFactory = recipe.reducerFactory,
                executorFactory = recipe.taskExecutorFactory,
                middlewareFactory = recipe.middlewareFactory,
                context = settings
            )
        }
    }
}
