/*
 * Wraps SafetyNet reCAPTCHA verification in a Single: each subscription starts a verification with
 * the stored key. The task's success and failure listeners, run on the main executor, turn the
 * outcome into a ReCaptchaCheckState. A non-empty token becomes Success, and an empty token or any
 * failure becomes Error, so the Single emits an Error state instead of failing.
 */
package com.selmetec.youla.services

import android.content.Context
import com.selmetec.youla.models.recaptcha.ReCaptchaCheckState
import com.selmetec.youla.utils.YExecutors
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ReCaptchaService(
        ctx: Context,
        internal val executors: YExecutors
) {
    internal val key = "RECAPTCHA_SITE_KEY_PLACEHOLDER"

    /**
     * Using the application context keeps the client from holding on to the passed context.
     */
    private var client: SafetyNetClient = SafetyNet.getClient(ctx.applicationContext)

    fun verify(): Single<ReCaptchaCheckState> {
        return Single.create { emitter ->
            val verifyTask = client.verifyWithRecaptcha(key)

            verifyTask.addOnSuccessListener(executors.mainExecutor, OnSuccessListener { response ->
                val userResponseToken = response.tokenResult

                if (userResponseToken != null && !userResponseToken.isEmpty()) {
                    deliverResult(emitter, ReCaptchaCheckState.Success(userResponseToken))
                } else {
                    deliverResult(emitter, ReCaptchaCheckState.Error("Empty Token"))
                }
            })

            verifyTask.addOnFailureListener(executors.mainExecutor, OnFailureListener { e ->
                deliverResult(emitter, ReCaptchaCheckState.Error("Error: " + if (e is ApiException) {
                    CommonStatusCodes.getStatusCodeString(e.statusCode)
                } else {
                    e.message
                }))
            })
        }
    }

    /**
     * Emits only while the subscriber is still attached, since the task callbacks can arrive after
     * disposal.
     */
    internal fun deliverResult(e: SingleEmitter<ReCaptchaCheckState>, res: ReCaptchaCheckState) {
        if (!e.isDisposed) {
            e.onSuccess(res)
        }
    }
}
