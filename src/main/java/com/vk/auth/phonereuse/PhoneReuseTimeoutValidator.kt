/*
 * Its result replaces the verdict's timeout as the delay in PhoneReuseInteractor.
 */
package com.vk.auth.phonereuse

interface PhoneReuseTimeoutValidator {
    fun validateTimeout(timeoutMs: Long): Long
}
