/*
 * Counts values as changed when they differ by Kotlin's null-safe equality.
 */
package com.vk.mvi.core.view

internal object ValueStrategy : ChangeStrategy<Any?> {
    override fun isChanged(oldValue: Any?, newValue: Any?): Boolean {
        return oldValue != newValue
    }
}
