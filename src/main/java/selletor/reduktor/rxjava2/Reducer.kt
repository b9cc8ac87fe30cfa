/*
 * Computes the next state from one action and the current state.
 */
package selletor.reduktor.rxjava2

fun interface Reducer<ACTION: Any, STATE: Any> {

    operator fun invoke(action: ACTION, state: STATE): STATE

}
