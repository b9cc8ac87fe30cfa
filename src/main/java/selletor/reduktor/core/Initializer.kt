package selletor.reduktor.core

interface Initializer<ACTION : Any, STATE : Any> {

    /**
     * Called once when the store starts, with its initial state.
     */
    operator fun Environment<ACTION>.invoke(initialState: STATE)

}
