/*
 * Wraps a no-argument Kotlin lambda as a Runnable that calls it on run.
 */
package ru.albenix.amru.ui.fragments.advertdetail

private class FunctionRunnable(private val function: () -> Unit) : Runnable {
    override fun run() = function()
}
