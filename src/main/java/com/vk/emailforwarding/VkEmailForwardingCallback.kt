package com.vk.emailforwarding

/**
 * Hears how a hand-over to the mail app ended.
 */
interface VkEmailForwardingCallback {

    fun onResult(result: Result)

    sealed interface Result {
        /** The user backed out. */
        object Cancelled : Result

        /** The user chose to enter the password instead. */
        object SwitchToPassword : Result

        /** The mail app's session signed the user in. */
        object AuthenticatedBySession : Result

        /** An account check was started instead. */
        object ValidationLaunched : Result

        class Error(val cause: Throwable) : Result
    }
}
