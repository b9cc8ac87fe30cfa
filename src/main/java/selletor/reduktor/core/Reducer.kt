package selletor.reduktor.core

interface Reducer<ACTION : Any, STATE : Any> {

    /**
     * Returns the state that results from applying action to this state.
     */
    operator fun STATE.invoke(action: ACTION): STATE

}
