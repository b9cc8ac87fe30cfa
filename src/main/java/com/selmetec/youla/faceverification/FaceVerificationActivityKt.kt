/*
 * Builds the launch intent for the verification activity and reads its result back. Both functions
 * key the extra by the class simple name, the same key the activity and router use.
 */
@file:JvmName("FaceVerificationActivityKt")

package com.selmetec.youla.faceverification

import android.content.Context
import android.content.Intent
import android.os.Build

fun createFaceVerificationIntent(
    context: Context,
    initData: FaceVerificationInitData
): Intent {
    return Intent(context, FaceVerificationActivity::class.java)
        .apply {
            putExtra(FaceVerificationInitData::class.simpleName, initData)
        }
}

/**
 * A null intent or a missing extra both give CANCEL. For example, after a Back route the activity
 * finishes without setting a result.
 */
fun getResultFromIntent(data: Intent?): FaceVerificationResult {
    return if (data != null) {
        val name = FaceVerificationResult::class.simpleName
        val result: FaceVerificationResult? = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableExtra(name, FaceVerificationResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<FaceVerificationResult>(name)
        }
        result ?: FaceVerificationResult.CANCEL
    } else {
        FaceVerificationResult.CANCEL
    }
}
