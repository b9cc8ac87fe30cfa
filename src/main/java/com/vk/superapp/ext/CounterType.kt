/*
 * Selects the counter format in applyToViews: WITH_PLUS caps at 99+, and DEFAULT shortens
 * thousands.
 */
package com.vk.superapp.ext

public enum class CounterType {
    WITH_PLUS, DEFAULT
}
