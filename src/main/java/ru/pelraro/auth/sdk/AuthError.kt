package ru.pelraro.auth.sdk

/**
 * Why a sign-in did not complete; errorReason is the text to show.
 */
enum class AuthError(val errorReason: String) {
    USER_CANCELLED("cancelled"),
    NETWORK_ERROR("network error"),
    NOT_AVAILABLE("sign-in is not available")
}
