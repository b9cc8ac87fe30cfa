/*
 * Wraps a nullable value; get returns it unchanged, null included.
 */
package com.selmetec.youla.base.models

class Optional<T>(val t: T?) {
    fun get(): T? = t
}
