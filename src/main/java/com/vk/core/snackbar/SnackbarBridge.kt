/*
 * Contract for showing a snackbar, given as a builder or a built instance, with an optional delay.
 */
package com.vk.core.snackbar

interface SnackbarBridge {
    fun smartShow(snackbar: CoreSnackbar.Builder, delayMs: Long = 0L)
    fun smartShow(snackbar: CoreSnackbar, delayMs: Long = 0L)
}
