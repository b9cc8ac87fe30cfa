package com.selmetec.youla.utils.rx

/**
 * t may be null (an empty optional is Optional(null)); get returns it unchanged.
 */
class Optional<T>(val t: T?) {

    fun get() : T? {
       return t
    }
}
