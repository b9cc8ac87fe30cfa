package com.vk.superapp.browser.internal.ui.menu.action

/**
 * The predicate runs on every value() call, so the result follows the current state.
 */
class Toggle<T>(val predicate: () -> Boolean, val positive: T, val negative: T) {
    fun value(): T {
        return if (predicate.invoke()) {
            positive
        } else {
            negative
        }
    }
}
