/*
 * Declares a patch that computes the next state from the current one.
 */
package com.vk.mvi.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

@KittenMviExperimentalApi
interface MviInlinePatch<State : MviState> : MviPatch {

    fun reduce(state: State): State?
}
