package ru.pelraro.auth.sdk

/**
 * The OAuth client this app signs in as.
 */
class OAuthParams(
    val clientId: String,
    val redirectUrl: String
)
