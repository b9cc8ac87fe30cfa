/*
 * Decides per API call whether its access token may be refreshed: with the enabled flag set,
 * methods on the fixed exclusion list get false.
 */
package com.vk.api.external

import com.vk.api.sdk.VKMethodCall
import java.util.concurrent.atomic.AtomicBoolean

object ExclusionApiCalls {
    val enabled = AtomicBoolean(false)

    /**
     * Built on first use, without synchronization.
     */
    private val exclusionList by lazy(LazyThreadSafetyMode.NONE) { createExclusionList() }

    // false, только если исключения включены и метод есть в списке исключений
    internal fun hasRefreshAccessToken(call: VKMethodCall) = !enabled.get() || !exclusionList.contains(call.method)

    private fun createExclusionList(): List<String> {
        return listOf(
            "statEvents.addSAKMobile",
            "statEvents.addSAKMobileAnonymously"
        )
    }
}
