/*
 * Extends the read-only hub with send, so holders can also publish actions.
 */
package com.vk.mvi

interface MviActionsHub<Action : MviAction> : MviReadOnlyActionsHub<Action> {
    fun send(action: Action)

    override fun subscribe(block: (Action) -> Unit): Clearable
}
