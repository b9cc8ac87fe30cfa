/*
 * Declares a lambda-based logger whose methods all do nothing by default. The companion object
 * implements it, so MviLogger itself can be passed wherever a silent logger is needed.
 */
package com.vk.mvi.logger

interface MviLogger {
    fun d(component: String, msg: () -> String) {}
    fun i(component: String, msg: () -> String) {}
    fun v(component: String, msg: () -> String) {}
    fun w(component: String, msg: () -> String, throwable: Throwable?) {}
    fun w(component: String, throwable: Throwable) {}
    fun e(component: String, msg: () -> String, throwable: Throwable?) {}
    fun e(component: String, throwable: Throwable) {}

    companion object : MviLogger
}
