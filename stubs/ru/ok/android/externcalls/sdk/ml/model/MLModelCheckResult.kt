// Stand-in for the calls SDK's result of checking an ML model (ru.ok.android.externcalls.sdk.ml.model.MLModelCheckResult): the feature is off, or on with its model file (freshly downloaded, with version and download time).
package ru.ok.android.externcalls.sdk.ml.model

import java.io.File

sealed class MLModelCheckResult {
    object Disabled : MLModelCheckResult()

    open class Enabled(val file: File) : MLModelCheckResult() {
        class UpdatedModel(file: File, val version: Long, val downloadDurationMs: Long) : Enabled(file)
    }
}
