package ru.ok.android.sdk.api

import ru.ok.android.api.core.ApiInvocationException

/**
 * Codes 102 and 103 always count as auth errors; 100 counts only when it names session_key.
 */
fun ApiInvocationException.isAuthError(): Boolean {
    return this.errorCode == 102
        || this.errorCode == 103
        // a parameter error counts only when it concerns the session key
        || this.errorCode == 100 && (this.errorMessage?.contains("session_key") == true
            || this.errorField == "session_key")
}
