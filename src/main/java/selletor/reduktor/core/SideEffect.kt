package selletor.reduktor.core

interface SideEffect<ACTION : Any, STATE : Any> {

    /**
     * Called after each action has been reduced, with the new state; may post actions and start tasks.
     * An implementation overrides this form or the plain one below; each form hands over to the other.
     */
    operator fun Environment<ACTION>.invoke(action: ACTION, state: STATE) {
        invoke(this, action, state)
    }

    /**
     * The same call with the environment as a plain first argument.
     */
    fun invoke(environment: Environment<ACTION>, action: ACTION, state: STATE) {
        with(environment) { invoke(action, state) }
    }

}
