/*
 * Calls every listener synchronously for each sent action, in the order they subscribed. A lambda
 * that is subscribed twice is called twice.
 */
package com.vk.mvi

class MviSimpleActionsHub<Action : MviAction> : MviActionsHub<Action> {
    internal val listeners = mutableListOf<(Action) -> Unit>()

    override fun send(action: Action) {
        // Iterates over a copy, so listeners can subscribe or clear while an action is being
        // delivered.
        for (listener in listeners.toList()) {
            listener(action)
        }
    }

    override fun subscribe(
        block: (Action) -> Unit
    ): Clearable {
        listeners.add(block)
        return object : Clearable {
            override fun clear() {
                listeners.remove(block)
            }
        }
    }
}
