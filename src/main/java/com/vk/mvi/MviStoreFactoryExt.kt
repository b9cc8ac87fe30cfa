/*
 * Builds MviStore instances from five factories (bootstrapper, actor, reducer, task executor and
 * middleware) plus settings. The full create overload packs these into an MviStoreRecipe. Each
 * shorthand create and both createInline variants fill in the parts they leave out, using the
 * private helpers below, and then forward to that full overload. The shorthands cover actions that
 * are also patches, actions that are also tasks, an actor and reducer with a no-op task executor,
 * and inline tasks reduced by MviInlineReducer. When the caller passes no middleware factory, each
 * overload defaults to a null middleware factory whose invoke returns null.
 */
package com.vk.mvi

import com.vk.mvi.actor.MviActor
import com.vk.mvi.actor.MviActorStoreGateway
import com.vk.mvi.actor.inline.MviInlineActor
import com.vk.mvi.actor.proxy.ProxyExecuteActor
import com.vk.mvi.actor.proxy.ProxyReduceActor
import com.vk.mvi.boot.MviBootstrapper
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.MviTaskExecutor
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.executor.inline.MviInlineTaskExecutor
import com.vk.mvi.executor.inline.SimpleMviInlineTaskExecutor
import com.vk.mvi.executor.noop.NoOpMviTaskExecutor
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask
import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.reducer.MviReducer
import com.vk.mvi.reducer.inline.MviInlineReducer

/**
 * Every other builder here ends up in this overload. Its shared type parameters force the actor,
 * executor and reducer factories to agree on TaskId, Task, Patch and Event. The settings parameter
 * defaults to the MviFactorySettings object itself.
 */
fun <
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    Task : MviTask<TaskId>,
    Patch : MviPatch,
    Event : MviEvent
> MviStoreFactory.create(
    bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, TaskId, Task, Patch>>,
    actorFactory: ActorFactory<State, Action, TaskId, Task, Patch, Event, MviActor<State, Action, TaskId, Task, Patch, Event>>,
    reducerFactory: ReducerFactory<MviReducer<State, Patch>>,
    taskExecutorFactory: TaskExecutorFactory<State, TaskId, Task, Patch, Event, MviTaskExecutor<State, TaskId, Task, Task, *, Patch, Event>>,
    middlewareFactory: MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>> = NullMiddlewareFactory.instance(),
    settings: MviFactorySettings = MviFactorySettings
): MviStore<State, Action, Event> {
    // The five factories go into MviStoreRecipe.create positionally, in the order bootstrapper,
    // actor, reducer, executor, middleware. They are passed on without being called, so this
    // function invokes none of them itself.
    return create(
        recipe = MviStoreRecipe.create(
            bootstrapperFactory,
            actorFactory,
            reducerFactory,
            taskExecutorFactory,
            middlewareFactory
        ),
        settings = settings
    )
}

/**
 * In this inline variant the task id, execution and scope are fixed to MviTaskId, MviTaskExecution
 * and MviTaskExecutionScope. The caller supplies only the bootstrapper and the inline actor; the
 * reducer and task executor are chosen here.
 */
@KittenMviExperimentalApi
fun <
    State : MviState,
    Action : MviAction,
    Event : MviEvent
> MviStoreFactory.createInline(
    bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, MviTaskId, MviInlineTask<MviTaskId, MviTaskExecution, MviTaskExecutionScope>, MviInlinePatch<State>>>,
    inlineActorFactory: ActorFactory<State, Action, MviTaskId, MviInlineTask<MviTaskId, MviTaskExecution, MviTaskExecutionScope>, MviInlinePatch<State>, Event, MviInlineActor<State, Action, MviTaskId, MviTaskExecution, MviTaskExecutionScope, Event>>,
    middlewareFactory: MiddlewareFactory<State, Action, MviTaskId, MviInlineTask<MviTaskId, MviTaskExecution, MviTaskExecutionScope>, MviInlinePatch<State>, Event, MviMiddleware<State>> = InlineActorNullMiddlewareFactory.instance(),
    settings: MviFactorySettings = MviFactorySettings
): MviStore<State, Action, Event> {
    // Named arguments that include both actorFactory and taskExecutorFactory match only the full
    // create overload, so this call cannot resolve to a shorthand. The anonymous ReducerFactory
    // builds a new MviInlineReducer on each invoke.
    return create(
        bootstrapperFactory = bootstrapperFactory,
        actorFactory = inlineActorFactory,
        reducerFactory = object : ReducerFactory<MviReducer<State, MviInlinePatch<State>>> { override fun invoke() = createInlineReducer<State>() },
        taskExecutorFactory = ::createSimpleInlineTaskExecutor,
        middlewareFactory = middlewareFactory,
        settings = settings
    )
}

/**
 * This is the actor for the overload where actions are also patches. The single ActionPatch type
 * fills both the Action and Patch slots of MviActor, and ProxyReduceActor receives the gateway.
 */
private fun <State : MviState, ActionPatch, TaskId : MviTaskId, Task : MviTask<TaskId>, Event : MviEvent> createProxyReduceActor(
    gateway: MviActorStoreGateway<State, TaskId, Task, ActionPatch, Event>
): MviActor<State, ActionPatch, TaskId, Task, ActionPatch, Event> where ActionPatch : MviPatch, ActionPatch : MviAction = ProxyReduceActor(gateway)

/**
 * This is the executor for the actions-as-patches overload. Task stays generic, and the result is
 * a NoOpMviTaskExecutor bound to the gateway.
 */
private fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> createNoOpTaskExecutor(
    gateway: MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>
): MviTaskExecutor<State, TaskId, Task, Task, *, Patch, Event> {
    return NoOpMviTaskExecutor(gateway)
}

/**
 * This mirrors createProxyReduceActor for actions that are also tasks. ActionTask fills both the
 * Action and Task slots, and ProxyExecuteActor receives the gateway.
 */
private fun <State : MviState, ActionTask, TaskId : MviTaskId, Patch : MviPatch, Event : MviEvent> createProxyExecuteActor(
    gateway: MviActorStoreGateway<State, TaskId, ActionTask, Patch, Event>
): MviActor<State, ActionTask, TaskId, ActionTask, Patch, Event> where ActionTask : MviAction, ActionTask : MviTask<TaskId> = ProxyExecuteActor(gateway)

/**
 * The actor-and-reducer overload uses this helper. Its body matches createNoOpTaskExecutor, so
 * that overload also gets a NoOpMviTaskExecutor.
 */
private fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch, Event : MviEvent> createDefaultTaskExecutor(
    gateway: MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>
): MviTaskExecutor<State, TaskId, Task, Task, *, Patch, Event> {
    return NoOpMviTaskExecutor(gateway)
}

/**
 * This is the reducer for the first createInline, and each call returns a new MviInlineReducer.
 * With no argument to infer State from, the call site names State explicitly.
 */
private fun <State : MviState> createInlineReducer(): MviReducer<State, MviInlinePatch<State>> {
    return MviInlineReducer()
}

/**
 * This is the task executor for the first createInline. It is typed to the base task id, execution
 * and scope types so that its function reference fits that overload's fixed task type, and it
 * wraps the gateway in SimpleMviInlineTaskExecutor.
 */
private fun <State : MviState, Event : MviEvent> createSimpleInlineTaskExecutor(
    gateway: MviTaskExecutorStoreGateway<State, MviTaskId, MviInlineTask<MviTaskId, MviTaskExecution, MviTaskExecutionScope>, MviInlinePatch<State>, Event>
): MviTaskExecutor<State, MviTaskId, MviInlineTask<MviTaskId, MviTaskExecution, MviTaskExecutionScope>, MviInlineTask<MviTaskId, MviTaskExecution, MviTaskExecutionScope>, *, MviInlinePatch<State>, Event> {
    return SimpleMviInlineTaskExecutor(gateway)
}

/**
 * This is the reducer for the second createInline. Its body is the same as createInlineReducer,
 * returning a new MviInlineReducer per call.
 */
private fun <State : MviState> createDefaultInlineReducer(): MviReducer<State, MviInlinePatch<State>> {
    return MviInlineReducer()
}

// Actions double as patches: each action is handed straight to the reducer.
fun <
    State : MviState,
    ActionPatch
> MviStoreFactory.create(
    bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, MviTaskId, MviTask<MviTaskId>, ActionPatch>>,
    reducerFactory: ReducerFactory<MviReducer<State, ActionPatch>>,
    middlewareFactory: MiddlewareFactory<State, ActionPatch, MviTaskId, MviTask<MviTaskId>, ActionPatch, MviEvent, MviMiddleware<State>> = ReducerNullMiddlewareFactory.instance(),
    settings: MviFactorySettings = MviFactorySettings
): MviStore<State, ActionPatch, MviEvent> where ActionPatch : MviPatch, ActionPatch : MviAction {
    // Task types are fixed to MviTaskId and MviTask<MviTaskId>, and events to MviEvent. The actor
    // and executor come from the private helpers, so only the bootstrapper and reducer are
    // supplied by the caller.
    return create(
        bootstrapperFactory = bootstrapperFactory,
        actorFactory = ::createProxyReduceActor,
        reducerFactory = reducerFactory,
        taskExecutorFactory = ::createNoOpTaskExecutor,
        middlewareFactory = middlewareFactory,
        settings = settings
    )
}

/**
 * Unlike the first createInline, here the caller picks TaskId, TaskExecution and
 * TaskExecutionScope and must supply a matching inline task executor factory. The reducer is still
 * an MviInlineReducer built here.
 */
@KittenMviExperimentalApi
fun <
    State : MviState,
    Action : MviAction,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent
> MviStoreFactory.createInline(
    bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, TaskId, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, MviInlinePatch<State>>>,
    inlineActorFactory: ActorFactory<State, Action, TaskId, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, MviInlinePatch<State>, Event, MviInlineActor<State, Action, TaskId, TaskExecution, TaskExecutionScope, Event>>,
    inlineTaskExecutorFactory: TaskExecutorFactory<State, TaskId, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, MviInlinePatch<State>, Event, MviInlineTaskExecutor<State, TaskId, TaskExecution, TaskExecutionScope, Event>>,
    middlewareFactory: MiddlewareFactory<State, Action, TaskId, MviInlineTask<TaskId, TaskExecution, TaskExecutionScope>, MviInlinePatch<State>, Event, MviMiddleware<State>> = InlineTaskExecutorNullMiddlewareFactory.instance(),
    settings: MviFactorySettings = MviFactorySettings
): MviStore<State, Action, Event> {
    return create(
        bootstrapperFactory = bootstrapperFactory,
        actorFactory = inlineActorFactory,
        reducerFactory = object : ReducerFactory<MviReducer<State, MviInlinePatch<State>>> { override fun invoke() = createDefaultInlineReducer<State>() },
        taskExecutorFactory = inlineTaskExecutorFactory,
        middlewareFactory = middlewareFactory,
        settings = settings
    )
}

// Actions double as tasks: each action is handed straight to the task executor.
fun <
    State : MviState,
    ActionTask,
    TaskId : MviTaskId,
    Patch : MviPatch,
    Event : MviEvent
> MviStoreFactory.create(
    bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, TaskId, ActionTask, Patch>>,
    reducerFactory: ReducerFactory<MviReducer<State, Patch>>,
    taskExecutorFactory: TaskExecutorFactory<State, TaskId, ActionTask, Patch, Event, MviTaskExecutor<State, TaskId, ActionTask, ActionTask, *, Patch, Event>>,
    middlewareFactory: MiddlewareFactory<State, ActionTask, TaskId, ActionTask, Patch, Event, MviMiddleware<State>> = TaskExecutorNullMiddlewareFactory.instance(),
    settings: MviFactorySettings = MviFactorySettings
): MviStore<State, ActionTask, Event> where ActionTask : MviAction, ActionTask : MviTask<TaskId> {
    // Only the actor is filled in here, from createProxyExecuteActor. The caller's executor
    // factory must use ActionTask for both of its task type arguments, and middleware defaults to
    // TaskExecutorNullMiddlewareFactory.
    return create(
        bootstrapperFactory = bootstrapperFactory,
        actorFactory = ::createProxyExecuteActor,
        reducerFactory = reducerFactory,
        taskExecutorFactory = taskExecutorFactory,
        middlewareFactory = middlewareFactory,
        settings = settings
    )
}

/**
 * Tasks are fixed to MviTaskId and MviTask<MviTaskId>, and createDefaultTaskExecutor supplies a
 * NoOpMviTaskExecutor in place of a caller-provided executor. Middleware defaults to
 * ActorReducerNullMiddlewareFactory.
 */
fun <
    State : MviState,
    Action : MviAction,
    Patch : MviPatch,
    Event : MviEvent
> MviStoreFactory.create(
    bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, MviTaskId, MviTask<MviTaskId>, Patch>>,
    actorFactory: ActorFactory<State, Action, MviTaskId, MviTask<MviTaskId>, Patch, Event, MviActor<State, Action, MviTaskId, MviTask<MviTaskId>, Patch, Event>>,
    reducerFactory: ReducerFactory<MviReducer<State, Patch>>,
    middlewareFactory: MiddlewareFactory<State, Action, MviTaskId, MviTask<MviTaskId>, Patch, Event, MviMiddleware<State>> = ActorReducerNullMiddlewareFactory.instance(),
    settings: MviFactorySettings = MviFactorySettings
): MviStore<State, Action, Event> {
    return create(
        bootstrapperFactory = bootstrapperFactory,
        actorFactory = actorFactory,
        reducerFactory = reducerFactory,
        taskExecutorFactory = ::createDefaultTaskExecutor,
        middlewareFactory = middlewareFactory,
        settings = settings
    )
}
