/*
 * Maps a state and a patch to a next state; the implementations shown return null for rejected
 * patches.
 */
package com.vk.mvi.reducer

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState

interface MviReducer<State : MviState, Patch : MviPatch> {

    @KittenMviAnyThread
    fun canReduce(patch: Patch): Boolean = true

    @KittenMviAnyThread
    fun reduce(state: State, patch: Patch): State?
}
