/*
 * Each constant carries a lowercase string form in value.
 */
package com.vk.auth

/**
 * Environment type, see [EnvironmentProvider.environmentType]
 */
enum class EnvironmentType(val value: String) {
    DEVELOPMENT("development"),
    PRODUCTION("production"),
    TESTING("testing")
}
