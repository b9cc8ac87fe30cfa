/*
 * Closed set of check outcomes, so the when in PhoneReuseInteractor covers both without an else.
 */
package com.vk.auth.phonereuse

sealed interface PhoneReuseVerdict {

    data object NoPhoneReuse : PhoneReuseVerdict

    data class WaitForPhoneReuse(val phoneReuseTimeoutMs: Long) : PhoneReuseVerdict
}
