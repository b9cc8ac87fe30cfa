// Stand-in for the maker's stat scheme type com.vk.stat.scheme.FilteredString: a string field that keeps only values every filter of its
// chain accepts.
package com.vk.stat.scheme

class FilteredString(private val chain: List<ValueFilter<String>> = emptyList()) {

    /** Null clears the value; a string some filter rejects leaves the previous value. */
    var value: String? = null
        set(newValue) {
            if (newValue == null || chain.all { it.validate(newValue) }) field = newValue
        }
}
