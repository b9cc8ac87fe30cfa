/*
 * Wraps a platform name; as a data class, equality compares the value.
 */
package com.vk.stat.utils

data class Platform(val value: String)
