package com.vk.mvi.core

import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.data.MviViewState

/**
 * Patches go in through sendPatch; getViewState and unsafeState read the results back, and destroy
 * releases held resources.
 */
interface MviReducer<VS : MviViewState, P : MviPatch, S : MviState> {

  /**
   * Releases all resources that are held by [MviReducer].
   */
  fun destroy()

  /**
   * Current view state.
   */
  val viewState: VS

  /**
   * Dispatch new patch.
   */
  fun sendPatch(patch: P)

  /**
   * Returns current processed state.
   */
  fun unsafeState(): S

}
