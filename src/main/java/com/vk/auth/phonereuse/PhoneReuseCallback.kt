/*
 * Notified once per WaitForPhoneReuse verdict, before the reuse delay starts.
 */
package com.vk.auth.phonereuse

interface PhoneReuseCallback {
    fun onPhoneReuseRequired()
}
