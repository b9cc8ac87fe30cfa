package ru.pelraro.auth.sdk

/**
 * A granted sign-in: the OAuth code and the verifier it was asked with.
 */
class AuthResult(
    val authCode: String,
    val codeVerifier: String
)
