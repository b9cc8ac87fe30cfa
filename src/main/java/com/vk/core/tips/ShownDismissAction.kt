/*
 * Handler that sends state code 2 to its listener and then returns true.
 */
package com.vk.core.tips

internal class ShownDismissAction(private val listener: (Int) -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        listener.invoke(2)
        return true
    }
}
