/*
 * Pairs one action with a state for side effects to observe.
 */
package selletor.reduktor.rxjava2

class Snapshot<ACTION: Any, STATE: Any>(

    val action: ACTION,
    val state: STATE

)
