/*
 * Declares one check returning whether a given value of type T is accepted.
 */
package com.vk.stat.scheme

interface ValueFilter<T> {

    fun validate(value: T): Boolean
}
