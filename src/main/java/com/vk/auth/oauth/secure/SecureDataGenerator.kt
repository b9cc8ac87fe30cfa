/*
 * Lets callers obtain SecureData without depending on a particular generator.
 */
package com.vk.auth.oauth.secure

interface SecureDataGenerator {
    fun generate(): SecureData
}
