/*
 * Applies WorkManager constraints to a request builder only when debugUpload is off, so debug
 * uploads do not wait for those constraints.
 */
package ru.ok.tracer.utils

import androidx.work.Constraints
import androidx.work.WorkRequest
import ru.ok.tracer.CoreTracerConfiguration

fun <T : WorkRequest.Builder<*, *>> T.setConstraintsDebugAware(constraints: Constraints): T {
    if (!CoreTracerConfiguration.get().debugUpload) {
        setConstraints(constraints)
    }
    return this
}
