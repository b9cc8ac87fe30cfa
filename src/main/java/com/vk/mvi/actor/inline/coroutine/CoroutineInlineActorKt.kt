package com.vk.mvi.actor.inline.coroutine

import com.vk.mvi.ActorFactory
import com.vk.mvi.BootstrapperFactory
import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MiddlewareFactory
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviStore
import com.vk.mvi.MviStoreFactory
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.inline.MviGatewayInlineActor
import com.vk.mvi.boot.MviBootstrapper
import com.vk.mvi.boot.simpleBootstrapperFactory
import com.vk.mvi.createInline
import com.vk.mvi.executor.coroutines.CoroutineTaskExecution
import com.vk.mvi.executor.coroutines.CoroutineTaskExecutionScope
import com.vk.mvi.executor.coroutines.MviDispatchers
import com.vk.mvi.executor.coroutines.inline.coroutinesInlineTaskExecutorFactory
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask
import com.vk.mvi.middleware.MviMiddleware

/**
 * Создает [MviStore].
 * Такой тип стора выполняет только [MviInlineTask] на основе корутин.
 *
 * @param dispatchers Диспатчеры на основе которых создаются выполнялки задач.
 * @param bootstrapperFactory Фабрика формирования загрузчика.
 * @param inlineActorFactory Фабрика формирования актора управляющего корутинными [MviInlineTask].
 * @param middlewareFactory Фабрика формирования middlewares. По умолчанию создается фабрика возвращающая `null`.
 */
@KittenMviExperimentalApi
fun <
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    Event : MviEvent> MviStoreFactory.createCoroutineInline(
    dispatchers: MviDispatchers,
    bootstrapperFactory: BootstrapperFactory<
            MviBootstrapper<
                    State,
                    TaskId,
                    MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
                    MviInlinePatch<State>
                    >>,
    inlineActorFactory: ActorFactory<
            State,
            Action,
            TaskId,
            MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
            MviInlinePatch<State>,
            Event,
            MviGatewayInlineActor<
                    State,
                    Action,
                    TaskId,
                    CoroutineTaskExecution,
                    CoroutineTaskExecutionScope,
                    Event
                    >>,
    middlewareFactory: MiddlewareFactory<
            State,
            Action,
            TaskId,
            MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
            MviInlinePatch<State>,
            Event,
            MviMiddleware<State>> = MiddlewareFactory { null }) =
    createInline(
        bootstrapperFactory,
        inlineActorFactory,
        coroutinesInlineTaskExecutorFactory(dispatchers),
        middlewareFactory
    )

/**
 * Создает [MviStore] для запуска выполнения простого status-quo блока.
 * Такой тип стора выполняет только [MviInlineTask] на основе корутин.
 *
 * @param dispatchers Диспатчеры на основе которых создаются выполнялки задач.
 * @param prepareInstantState Функция предоставляющая состояние для store.
 * @param inlineActorFactory Фабрика формирования актора управляющего корутинными [MviInlineTask].
 * @param middlewareFactory Фабрика формирования middlewares. По умолчанию создается фабрика возвращающая `null`.
 */
@KittenMviExperimentalApi
fun <
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    Event : MviEvent> MviStoreFactory.createCoroutineInline(
    dispatchers: MviDispatchers,
    prepareInstantState: () -> State,
    inlineActorFactory: ActorFactory<
            State,
            Action,
            TaskId,
            MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
            MviInlinePatch<State>,
            Event,
            MviGatewayInlineActor<
                    State,
                    Action,
                    TaskId,
                    CoroutineTaskExecution,
                    CoroutineTaskExecutionScope,
                    Event
                    >>,
    middlewareFactory: MiddlewareFactory<
            State,
            Action,
            TaskId,
            MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
            MviInlinePatch<State>,
            Event,
            MviMiddleware<State>> = MiddlewareFactory { null }) =
    createInline(
        simpleBootstrapperFactory { prepareInstantState() },
        inlineActorFactory,
        coroutinesInlineTaskExecutorFactory(dispatchers),
        middlewareFactory
    )
