/*
 * Accepts strings no longer than the limit; equal length passes.
 */
package com.vk.stat.scheme

class LengthFilter(private val length: Int) : ValueFilter<String> {
    override fun validate(value: String): Boolean {
        return value.length <= length
    }
}
