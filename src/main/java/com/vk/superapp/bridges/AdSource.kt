/*
 * Inline wrapper for an integer ad config code; UNKNOWN wraps code zero.
 */
package com.vk.superapp.bridges

@JvmInline
value class AdSource(val configCode: Int) {
    companion object {
        val UNKNOWN = AdSource(0)
    }
}
