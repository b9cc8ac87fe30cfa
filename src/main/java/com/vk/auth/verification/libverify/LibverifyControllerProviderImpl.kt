/*
 * Builds libverify controllers for a service by wrapping a VerificationControllerImpl, and clears
 * stored data under the same preferences name, so creation and clearing share one store.
 */
package com.vk.auth.verification.libverify

import android.content.Context
import com.vk.auth.main.LibverifyController
import com.vk.auth.main.LibverifyControllerProvider

open class LibverifyControllerProviderImpl(
    private val preferencesName: String = "vk_libverify",
    private val isVkConnect: Boolean = true
) : LibverifyControllerProvider {

    override fun createLibverifyController(context: Context, service: String): LibverifyController {
        val controller = VerificationControllerImpl(
                context = context,
                service = service,
                preferencesName = preferencesName
        )
        return LibverifyControllerWrapper(controller)
    }

    override fun clearLibverifyData(context: Context) {
        // A provider built with a different preferencesName clears a different store, leaving data
        // from other names untouched.
        VerificationControllerImpl.clearPrefs(context, preferencesName)
    }

}
