/*
 * Wraps a Kotlin lambda as an Action and forwards each apply call to it.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.am.kutils.sugar.Action

private class FunctionAction(private val function: (Any) -> Unit) : Action<Any> {
    override fun apply(o: Any) {
        function(o)
    }
}
