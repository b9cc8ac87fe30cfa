package selletor.reduktor.core.common

import selletor.reduktor.core.Actions
import selletor.reduktor.core.Environment
import selletor.reduktor.core.Initializer

/**
 * Lets code outside the store post actions into it. Actions posted before the store has started are kept
 * and delivered, in order, when it starts.
 */
class ActionsInitializer<ACTION : Any, STATE : Any> : Initializer<ACTION, STATE> {

    private val lock = Any()
    private val pending = mutableListOf<ACTION>()
    private var target: Actions<ACTION>? = null

    val actions: Actions<ACTION> = object : Actions<ACTION> {
        override fun post(action: ACTION) {
            val current = synchronized(lock) {
                target ?: run {
                    pending.add(action)
                    null
                }
            }
            current?.post(action)
        }
    }

    override fun Environment<ACTION>.invoke(initialState: STATE) {
        val storeActions = this@invoke.actions
        while (true) {
            val queued = synchronized(lock) {
                if (pending.isEmpty()) target = storeActions
                pending.toList().also { pending.clear() }
            }
            if (queued.isEmpty()) break
            queued.forEach(storeActions::post)
        }
    }

}
