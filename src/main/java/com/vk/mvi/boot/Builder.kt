/*
 * Top-level DSL entry points that build MviBootstrapper instances. bootstrapper runs the
 * configuration block on a new BootstrapperBuilder and copies its blocks into a
 * DefaultMviBootstrapper. simpleBootstrapper skips the builder and supplies only the instant-state
 * block. The two factory variants defer that same construction into the lambda given to
 * BootstrapperFactory, so each invocation of the lambda runs the block again on a fresh builder.
 */
package com.vk.mvi.boot

import com.vk.mvi.BootstrapperFactory
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

@BootstrapperDsl
fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch> bootstrapper(
  block: BootstrapperBuilder<State, TaskId, Task, Patch, MviBootstrapper<State, TaskId, Task, Patch>>.() -> Unit
): MviBootstrapper<State, TaskId, Task, Patch> {
  val builder = BootstrapperBuilder<State, TaskId, Task, Patch, MviBootstrapper<State, TaskId, Task, Patch>>()
  // The block must run before the builder's properties are read. A block that never called
  // prepareInstantState makes the next step throw IllegalArgumentException.
  block(builder)
  // The patch and task blocks may still be null here, in which case the resulting bootstrapper
  // returns null from preparePatch and prepareTasks.
  return DefaultMviBootstrapper(
    prepareInstantState = builder.prepareInstantState,
    preparePatch = builder.preparePatch,
    prepareTasks = builder.prepareTasks
  )
}

@BootstrapperDsl
fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch> bootstrapperFactory(
  block: BootstrapperBuilder<State, TaskId, Task, Patch, MviBootstrapper<State, TaskId, Task, Patch>>.() -> Unit
): BootstrapperFactory<MviBootstrapper<State, TaskId, Task, Patch>> {
  return BootstrapperFactory {
    createBootstrapper(block)
  }
}

@BootstrapperDsl
fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch> simpleBootstrapper(
  block: MviBootstrapper<State, TaskId, Task, Patch>.() -> State
): MviBootstrapper<State, TaskId, Task, Patch> = DefaultMviBootstrapper(block)

@BootstrapperDsl
fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch> simpleBootstrapperFactory(
  block: MviBootstrapper<State, TaskId, Task, Patch>.() -> State
): BootstrapperFactory<MviBootstrapper<State, TaskId, Task, Patch>> {
  return BootstrapperFactory {
    createSimpleBootstrapper(block)
  }
}

/**
 * A private alias for bootstrapper that the factory lambda calls, so each factory invocation
 * builds a separate instance.
 */
private fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch> createBootstrapper(
  block: BootstrapperBuilder<State, TaskId, Task, Patch, MviBootstrapper<State, TaskId, Task, Patch>>.() -> Unit
): MviBootstrapper<State, TaskId, Task, Patch> = bootstrapper(block)

private fun <State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch> createSimpleBootstrapper(
  block: MviBootstrapper<State, TaskId, Task, Patch>.() -> State
): MviBootstrapper<State, TaskId, Task, Patch> = simpleBootstrapper(block)
