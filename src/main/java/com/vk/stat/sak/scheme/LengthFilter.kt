/*
 * Accepts strings whose length is at most the limit, inclusive.
 */
package com.vk.stat.sak.scheme

class LengthFilter(length:Int):ValueFilter<String> {
    private val maxLength = length
    override fun validate(value: String): Boolean {
        return value.length <= maxLength
    }
}
