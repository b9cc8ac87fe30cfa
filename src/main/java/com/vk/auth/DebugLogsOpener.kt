/*
 * Opens the debug logs screen after a view receives enough clicks.
 */
package com.vk.auth

import android.view.View
import com.vk.superapp.bridges.superappUiRouter

class DebugLogsOpener {

    /**
     * The counter lives in this listener and never resets, so every click at or past the threshold
     * opens the logs again. A null view does nothing.
     */
    fun openAfterFewClicks(view: View?, clickCountToReaction: Int = 5) {
        var clickCount = 0
        view?.setOnClickListener {
            clickCount++
            if (clickCount >= clickCountToReaction) {
                superappUiRouter.openDebugLogs(it.context)
            }
        }
    }

    companion object
}
