package com.selmetec.youla.utils.rx

/**
 * T has no upper bound, so t may be null; get returns it unchanged.
 */
class Optional<T>(val t: T) {

    fun get() : T {
       return t
    }
}
