/*
 * Hooks for API debugging and session reset, with no-op defaults.
 */
package ru.ok.android.sdk.api

import ru.ok.android.api.debug.ApiRequestDebugger

interface OkApiHolder {
    fun setRequestDebugger(debugger: ApiRequestDebugger) {}

    fun clearSession() {}
}
