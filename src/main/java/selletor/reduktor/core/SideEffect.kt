package selletor.reduktor.core

interface SideEffect<ACTION : Any, STATE : Any> {

    /**
     * Called after each action has been reduced, with the new state; may post actions and start tasks.
     * On the JVM this and a plain invoke(environment, action, state) would be one method, so this is
     * the only form; implementations written against the plain form hand over to it from here.
     */
    operator fun Environment<ACTION>.invoke(action: ACTION, state: STATE)

}
