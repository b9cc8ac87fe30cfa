/*
 * Returns a Google-backed credentials manager only when Google services are available and the
 * device check passes, otherwise null, so callers must handle absence.
 */
package com.vk.auth.credentials

import android.content.Context
import android.os.Build
import com.vk.auth.utils.isGoogleServicesAvailable
import java.util.Locale

class VkCredentialsManagerFactory {

    // Credentials are disabled on Xiaomi-family devices running Android 14
    private val credentialsAllowed = Build.BRAND.lowercase(Locale.ROOT) !in listOf("redmi", "xiaomi", "poco", "pocophone") || Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    fun create(
        context: Context
    ): VkCredentialsManager? {
        // Evaluated on each call, whereas credentialsAllowed is computed once per factory
        // instance.
        return if (!context.isGoogleServicesAvailable()) {
            null
        } else if (!credentialsAllowed) {
            null
        } else {
            VkGoogleCredentialsManager(context)
        }
    }

}
