/*
 * Declares a single check that says whether a value of type T passes.
 */
package com.vk.stat.sak.scheme

interface ValueFilter<T> {

    fun validate(value: T): Boolean
}
