// Stand-in for the maker's Huawei passkey module check (com.vk.passkey.HuaweiPasskeyNativeAvailabilityResolver):
// no Huawei-specific check here, so the base hardware check answers.
package com.vk.passkey

import android.content.Context
import com.vk.auth.passkey.BasePasskeyNativeAvailabilityResolver

@Suppress("DEPRECATION")
object HuaweiPasskeyNativeAvailabilityResolver {
    fun isPasskeySupportedByHardware(context: Context): Boolean =
        BasePasskeyNativeAvailabilityResolver.isPasskeySupportedByHardware(context)
}
