/*
 * Adapts a Kotlin function to Action, forwarding every apply call to it.
 */
package ru.albenix.amru.ui.fragments

import ru.am.kutils.sugar.Action

internal class ActionFromFunction<T>(private val function: (T) -> Unit) : Action<T> {
    override fun apply(t: T) {
        function(t)
    }
}
