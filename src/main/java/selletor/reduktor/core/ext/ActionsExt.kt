package selletor.reduktor.core.ext

import selletor.reduktor.core.Actions

fun <ACTION : Any> post(actions: Actions<ACTION>, action: ACTION) {
    actions.post(action)
}

/**
 * Posts the actions one after another, in list order.
 */
fun <ACTION : Any> post(actions: Actions<ACTION>, list: List<ACTION>) {
    list.forEach(actions::post)
}

/**
 * Receiver form of the list post above, as the side effects call it: actions.post(listOf(...)).
 */
@JvmName("postAll")
fun <ACTION : Any> Actions<ACTION>.post(list: List<ACTION>) {
    list.forEach { post(it) }
}
