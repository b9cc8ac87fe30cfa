/*
 * Two-valued permission outcome, with a helper that runs exactly one of two callbacks.
 */
package com.vk.superapp.vkhealth.permissions.api.type

public enum class PermissionsResult {
    GRANTED,
    DENIED;

    public companion object {

        /**
         * Inline, so both lambdas are inlined at the call site; the when covers every constant.
         */
        public inline fun PermissionsResult.handle(onGranted: () -> Unit, onDenied: () -> Unit) {
            when (this) {
                GRANTED -> onGranted()
                DENIED -> onDenied()
            }
        }
    }
}
