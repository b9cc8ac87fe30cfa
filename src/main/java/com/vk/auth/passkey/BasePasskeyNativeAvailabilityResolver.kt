/*
 * Reports whether the device can run passkeys natively; the branches are tried in order and the
 * first match decides.
 */
package com.vk.auth.passkey

import android.content.Context
import android.os.Build
import com.vk.auth.utils.isGoogleServicesAvailable

@Deprecated("Use PasskeyNativeAvailabilityResolver via di graph")
object BasePasskeyNativeAvailabilityResolver {

    fun isPasskeySupportedByHardware(context: Context): Boolean {
        return when {
            // Checked first, so no Android version passes without Google services.
            context.isGoogleServicesAvailable().not() -> false
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // On Android 14 and later, support also needs the system to expose a credential
                // service.
                context.getSystemService(Context.CREDENTIAL_SERVICE) != null
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> true
            else -> false
        }
    }
}
