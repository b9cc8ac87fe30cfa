// Stand-in for the phone-verification SDK controller the sign-in library drives (com.vk.auth.verification.libverify.VerificationControllerImpl):
// no verification server stands behind this build, so it only keeps its service name and its preferences file.
package com.vk.auth.verification.libverify

import android.content.Context

class VerificationControllerImpl(
    context: Context,
    val service: String,
    val preferencesName: String
) {
    val appContext: Context = context.applicationContext

    companion object {
        /** Removes everything the controllers of [preferencesName] stored. */
        @JvmStatic
        fun clearPrefs(context: Context, preferencesName: String) {
            context.applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
