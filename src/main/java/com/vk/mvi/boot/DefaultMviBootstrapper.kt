/*
 * Implements MviBootstrapper by invoking the constructor lambdas with the bootstrapper itself as
 * receiver, so a block can call the other bootstrapper methods. The patch and task lambdas are
 * optional. When one is absent, its method returns null without invoking anything.
 */
package com.vk.mvi.boot

import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

class DefaultMviBootstrapper<State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>,
  Patch : MviPatch>(
  private val prepareInstantState: MviBootstrapper<State, TaskId, Task, Patch>.() -> State,
  private val preparePatch: (MviBootstrapper<State, TaskId, Task, Patch>.() -> Patch)? = null,
  private val prepareTasks: (MviBootstrapper<State, TaskId, Task, Patch>.(State) -> List<Task>?)?
  = null
) : MviBootstrapper<State, TaskId, Task, Patch> {

  override fun prepareInstantState(): State = prepareInstantState.invoke(this)

  override fun preparePatch(): Patch? {
    return preparePatch?.invoke(this)
  }

  override fun prepareTasks(state: State): List<Task>? {
    // The state argument is passed through unchanged to the configured block.
    return prepareTasks?.invoke(this, state)
  }

}
