/*
 * Turns a check response into NoPhoneReuse or WaitForPhoneReuse, which decides
 * PhoneReuseInteractor's branch.
 */
package com.vk.auth.phonereuse

interface PhoneReuseResponseToVerdictMapper<T> {
    fun mapResponseToVerdict(response: T): PhoneReuseVerdict
}
