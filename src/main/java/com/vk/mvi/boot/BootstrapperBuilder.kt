/*
 * Collects the blocks that configure a bootstrapper through DSL calls, and the bootstrapper
 * function reads them back through the internal properties. Only the instant-state block is
 * required: reading prepareInstantState while it is unset throws IllegalArgumentException. The
 * patch and task blocks stay null unless configured. prepareTask and prepareTasks write the same
 * field, so whichever runs last wins.
 */
package com.vk.mvi.boot

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

class BootstrapperBuilder<State : MviState, Id : MviTaskId, Task : MviTask<Id>, Patch : MviPatch,
  Bootstrapper : MviBootstrapper<State, Id, Task, Patch>> {

  private var prepareTasksBlock: ((Bootstrapper, State) -> List<Task>?)? = null
  private var preparePatchBlock: ((Bootstrapper) -> Patch)? = null
  private var prepareInstantStateBlock: ((Bootstrapper) -> State)? = null

  /**
   * requireNotNull throws IllegalArgumentException with this message when prepareInstantState(...)
   * was never called.
   */
  internal val prepareInstantState: (Bootstrapper) -> State
    get() = requireNotNull(prepareInstantStateBlock, {
      "You have forgotten to configure [prepareInstantState] block in bootstrapper DSL"
    })

  internal var preparePatch: ((Bootstrapper) -> Patch)?
    get() = preparePatchBlock
    set(block) {
      preparePatchBlock = block
    }

  internal var prepareTasks: ((Bootstrapper, State) -> List<Task>?)?
    get() = prepareTasksBlock
    set(block) {
      prepareTasksBlock = block
    }

  @BootstrapperBuilderDsl
  fun prepareInstantState(block: Bootstrapper.() -> State) {
    prepareInstantStateBlock = block
  }

  @BootstrapperBuilderDsl
  fun preparePatch(block: Bootstrapper.() -> Patch) {
    preparePatchBlock = block
  }

  @BootstrapperBuilderDsl
  fun prepareTask(block: Bootstrapper.(State) -> Task) {
    // Adapts a single-task block to the list-returning shape that DefaultMviBootstrapper expects
    // by wrapping each produced task in a one-element list.
    prepareTasksBlock = { receiver, state -> wrapTask(block, receiver, state) }
  }

  @BootstrapperBuilderDsl
  fun prepareTasks(block: Bootstrapper.(State) -> List<Task>) {
    prepareTasksBlock = block
  }

  private fun <B : MviBootstrapper<*, *, *, *>, S : MviState, T : MviTask<*>> wrapTask(
    function: B.(S) -> T?, bootstrapper: B, state: S
  ): List<T>? {
    // The inner return exits wrapTask with a one-element list; a null task skips let, so the
    // result is null rather than an empty list.
    return bootstrapper.function(state)?.let {
      return listOf(it)
    }
  }
}
