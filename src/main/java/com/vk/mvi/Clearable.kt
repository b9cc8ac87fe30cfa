/*
 * Marks something that can be released; by default clear does nothing, and so does empty.
 */
package com.vk.mvi

interface Clearable {
    fun clear() {}

    companion object {
        val empty: Clearable = object : Clearable {}
    }
}
