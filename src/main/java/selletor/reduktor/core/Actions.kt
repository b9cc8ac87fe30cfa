package selletor.reduktor.core

/**
 * Entry through which actions are posted into a store.
 */
interface Actions<ACTION : Any> {

    fun post(action: ACTION)

}
