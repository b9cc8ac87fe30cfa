/*
 * Lets callers launch the resume screen through the Activity Result API by turning a ResumeInput
 * into a ResumeIntent's target intent.
 */
package com.selmetec.youla.resume.intent

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ResumeResultContract : ActivityResultContract<ResumeInput, ResumeResult>() {

    override fun createIntent(context: Context, input: ResumeInput): Intent {
        return ResumeIntent(
            input.mode,
            input.productId,
            input.isAfterCall
        ).getTargetIntent(context)
    }

    /**
     * The result code and intent are ignored, so every outcome yields an empty ResumeResult.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ResumeResult {
        return ResumeResult()
    }
}
