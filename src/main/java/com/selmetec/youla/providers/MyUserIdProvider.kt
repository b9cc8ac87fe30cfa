/*
 * Supplies one read-only string value to the code that depends on it.
 */
package com.selmetec.youla.providers

interface MyUserIdProvider {
    val value: String
}
