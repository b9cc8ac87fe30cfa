// Stand-in for the RuStore SDK core (ru.rustore.sdk.core): its errors.
package ru.rustore.sdk.core.exception

/**
 * Each RuStore error here is an unchecked exception with a fixed message.
 */
open class RuStoreException(message: String) : RuntimeException(message)

class RuStoreNotInstalledException : RuStoreException("RuStore is not installed")

class RuStoreOutdatedException : RuStoreException("RuStore is outdated")

class RuStoreUserUnauthorizedException : RuStoreException("RuStore user is not signed in")

class RuStoreFeatureUnavailableException : RuStoreException("RuStore feature is unavailable")

class RuStoreUnknownFeatureException : RuStoreException("RuStore feature is unknown")
