/*
 * Records how a browser load ended on a BrowserPerfState and reports it to the benchmark bridge
 * when one is set. Each path notes the outcome, then notes the end, then tracks the state.
 */
package com.vk.superapp.browser.internal.data

import com.vk.superapp.bridges.superappBenchmarkBridge
import com.vk.superapp.browser.error.ApplicationNotAvailableException
import com.vk.superapp.core.errors.NoAppInitException
import com.selmetec.youla.utils.ktx.WebViewException
import com.vk.superapp.core.perf.AppPerfInfo
import com.vk.superapp.core.perf.BrowserPerfState

internal object BrowserPerfStateHelper {

    /**
     * Maps the throwable to a code, e.g. NoAppInitException gives 2; a WebViewException that is
     * not a network error falls through to 0.
     */
    fun logError(state: BrowserPerfState, error: Throwable, appInfo: AppPerfInfo) {
        // Error codes reported to the benchmark bridge
        val errorCode = when {
            error is WebViewException && error.isNetworkError -> 1
            error is NoAppInitException -> 2
            error is ApplicationNotAvailableException -> 3
            else -> 0
        }
        logError(state, errorCode, error.message, appInfo)
    }

    fun logSuccess(state: BrowserPerfState, appInfo: AppPerfInfo) {
        if (!state.isCancelled) {
            // A cached app counts as success even without a complete load.
            val isSuccess = appInfo.fromCache || state.hasCompletelyLoaded
            // Skipping when already successful keeps repeated calls from tracking twice.
            if (!state.isSuccess && isSuccess) {
                state.noteSuccess()
                state.noteEnd()
                superappBenchmarkBridge?.trackBrowserPerfState(state, appInfo)
            }
        }
    }

    fun logUserCancelled(state: BrowserPerfState, appInfo: AppPerfInfo) {
        // Only an earlier error blocks this; isCancelled is not checked.
        if (!state.isError) {
            // 5: closed by the user
            state.noteError(5, null)
            state.noteEnd()
            superappBenchmarkBridge?.trackBrowserPerfState(state, appInfo)
        }
    }

    fun logError(state: BrowserPerfState, errorCode: Int, errorMessage: String?, appInfo: AppPerfInfo) {
        if (!state.isCancelled && !state.isError) {
            state.noteError(errorCode, errorMessage)
            state.noteEnd()
            superappBenchmarkBridge?.trackBrowserPerfState(state, appInfo)
        }
    }
}
