/*
 * Decides whether a value counts as changed between two observations; the companion hands out
 * shared singleton strategies, cast to the caller's type.
 */
package com.vk.mvi.core.view

interface ChangeStrategy<T> {

    fun isChanged(oldValue: T, newValue: T): Boolean

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun <T> Value(): ChangeStrategy<T> {
            // ValueStrategy takes Any?, so one shared instance can serve every T.
            return ValueStrategy as ChangeStrategy<T>
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> Ref(): ChangeStrategy<T> {
            return IdentityChangeStrategy.INSTANCE as ChangeStrategy<T>
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> Hash(): ChangeStrategy<T> {
            return HashCodeChangeStrategy.INSTANCE as ChangeStrategy<T>
        }
    }

}
