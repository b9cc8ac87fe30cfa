package selletor.reduktor.core

interface SideEffect<ACTION : Any, STATE : Any> {

    /**
     * Called after each action has been reduced, with the new state; may post actions and start tasks.
     */
    operator fun Environment<ACTION>.invoke(action: ACTION, state: STATE)

}
