// Stand-in for the verification SDK copy's missing host hook that may supply its own instructions view for a step (SNSMobileSDK.instructionsViewHandler; none is set in this build).
package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.view.View

fun interface SNSInstructionsViewHandler {
    /** The host's view for the step, or null for the SDK's own content. */
    fun onVerificationStep(
        context: Context,
        step: String,
        idDocType: String?,
        scene: String,
        position: String,
        countryCode: String?,
    ): View?

    /** Where the view is shown. */
    enum class Position(val value: String) {
        FULLSCREEN("fullscreen"),
    }
}
