/*
 * Converts between a value type T and a stored type P in both directions, and builder wraps two
 * lambdas into an implementation that just delegates to them.
 */
package com.vk.core.extensions

interface SharedPreferencesDelegateMapper<T, P> {

    fun from(input: P): T

    fun to(input: T): P

    companion object {

        fun <T, P> builder(
            from: (P) -> T,
            to: (T) -> P
        ): SharedPreferencesDelegateMapper<T, P> = object : SharedPreferencesDelegateMapper<T, P> {
            override fun from(input: P): T = from.invoke(input)
            override fun to(input: T): P = to.invoke(input)
        }
    }
}
