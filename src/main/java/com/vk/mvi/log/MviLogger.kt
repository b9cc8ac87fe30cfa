/*
 * Declares a string-message logging interface whose w and e methods take a throwable, either with
 * a message or alone.
 */
package com.vk.mvi.log

interface MviLogger {

    fun d(component: String, msg: String)
    fun i(component: String, msg: String)
    fun v(component: String, msg: String)
    fun w(component: String, msg: String, throwable: Throwable? = null)
    fun w(component: String, throwable: Throwable)
    fun e(component: String, msg: String, throwable: Throwable? = null)
    fun e(component: String, throwable: Throwable)

    companion object {
        // Holds whatever the internal MviLogger() factory returns, which in this module is null.
        val logCat: MviLogger? = MviLogger()
    }
}
