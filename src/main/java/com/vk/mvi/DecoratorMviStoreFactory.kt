/*
 * Base for store factories that wrap another factory. By default, create passes the recipe and
 * settings unchanged to decorated, so an implementer overrides only the steps it changes.
 */
package com.vk.mvi

interface DecoratorMviStoreFactory : MviStoreFactory {
    val decorated: MviStoreFactory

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
        return decorated.create(recipe, settings)
    }
}
