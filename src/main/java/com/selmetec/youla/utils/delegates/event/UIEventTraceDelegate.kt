/*
 * Records UI events and answers whether an event class or a given activity result was recorded.
 */
package com.selmetec.youla.utils.delegates.event

import android.app.Activity
import com.selmetec.youla.presentation.events.UIEvent

interface UIEventTraceDelegate {
    fun trace(event: UIEvent)
    fun wasAccepted(event: Class<out UIEvent>): Boolean
    fun wasAccepted(requestCode: Int, resultCode: Int = Activity.RESULT_OK): Boolean
}
