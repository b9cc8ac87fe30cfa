package selletor.reduktor.core

/**
 * What initializers and side effects see of a store: where to post actions and where to run tasks.
 */
interface Environment<ACTION : Any> {

    val actions: Actions<ACTION>

    val tasks: Tasks

}
