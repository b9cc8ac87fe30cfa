/*
 * Describes how a store is bootstrapped. The instant state is produced under the main-thread
 * marker, while the optional patch and task list come under the store-thread marker. Both optional
 * methods default to null, so an implementer needs to supply only the state.
 */
package com.vk.mvi.boot

import com.vk.mvi.KittenMviMainThread
import com.vk.mvi.KittenMviStoreThread
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

interface MviBootstrapper<State : MviState, TaskId : MviTaskId, Task : MviTask<TaskId>, Patch : MviPatch> {
  @KittenMviMainThread
  fun prepareInstantState(): State

  @KittenMviStoreThread
  fun preparePatch(): Patch? = null

  @KittenMviStoreThread
  fun prepareTasks(state: State): List<Task>? = null
}
