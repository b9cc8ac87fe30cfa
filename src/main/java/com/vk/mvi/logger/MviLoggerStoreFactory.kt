/*
 * Wraps another store factory so that every store it builds also gets a logging middleware. create
 * hands the decorated factory a copy of the recipe whose middleware factory is replaced by a
 * composite one, with the settings unchanged. When the store later supplies its gateway,
 * attachMiddlewares fills that composite: first with whatever the recipe's own factory returns,
 * then with a LoggerMviMiddleware built from this factory's tag and logger.
 */
package com.vk.mvi.logger

import com.vk.mvi.DecoratorMviStoreFactory
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviFactorySettings
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviStore
import com.vk.mvi.MviStoreFactory
import com.vk.mvi.MviStoreRecipe
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.middleware.CompositeMiddlewareBuilder
import com.vk.mvi.middleware.MviMiddlewareStoreGateway
import com.vk.mvi.middleware.compositeMiddlewareFactory

class MviLoggerStoreFactory(
    private val tag: String = "MviLogger",
    private val logger: MviLogger = MviLogger,
    override val decorated: MviStoreFactory = MviStoreFactory
) : DecoratorMviStoreFactory {

    override fun <State : MviState, Action : MviAction, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> create(
        recipe: MviStoreRecipe<State, Action, TaskId, Task, Patch, Event>, settings: MviFactorySettings
    ): MviStore<State, Action, Event> = decorated.create(
        recipe = recipe.copy(
            middlewareFactory = compositeMiddlewareFactory { gateway ->
                attachMiddlewares(recipe = recipe, factory = this@MviLoggerStoreFactory, builder = this, gateway = gateway)
            }
        ),
        settings = settings
    )

    // Keeps the recipe's own middleware (if any) and appends the logging middleware after it.
    private fun <State : MviState, Action : MviAction, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> attachMiddlewares(
        recipe: MviStoreRecipe<State, Action, TaskId, Task, Patch, Event>,
        factory: MviLoggerStoreFactory,
        builder: CompositeMiddlewareBuilder<State, Action, TaskId, Task, Patch, Event>,
        gateway: MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event>
    ) {
        // The recipe's factory gets the same gateway as the logger, so both middlewares work
        // against one store.
        recipe.middlewareFactory(gateway)?.let(block = builder::attach)
        builder.attach(LoggerMviMiddleware(tag = factory.tag, logger = factory.logger, gateway = gateway))
    }
}
