package com.vk.core.snackbar

/**
 * Snackbar can be removed in several ways. This is their enumeration
 */
enum class HideReason {
    /**
     * Adding or reordering values shifts the ordinals of the existing ones.
     */
    Timeout, Swipe, Manual, RootViewDetached, Consecutive
}
