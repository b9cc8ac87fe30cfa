/*
 * Declares a login start action that callers must invoke on the main thread.
 */
package com.vk.odnoklassniki.contract

import androidx.annotation.MainThread

interface OkAuthPerformance {
    @MainThread
    fun startLogin()
}
