/*
 * Lets callers listen for actions; subscribe returns a Clearable for that subscription.
 */
package com.vk.mvi

interface MviReadOnlyActionsHub<Action : MviAction> {
    fun subscribe(block: (Action) -> Unit): Clearable
}
