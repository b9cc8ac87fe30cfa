/*
 * Holds the current height offset in Compose state, so readers recompose when relocate changes it.
 */
package com.selmetec.youla.design_compose.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class BringIntoViewRelocatorImpl(
    private val defaultHeightOffset: Float = 0f,
) : BringIntoViewRelocator {
    internal var heightOffset: FloatWrapper
        private set(value) {
            wrapperState.value = value
        }
        get() = wrapperState.value

    private val wrapperState: MutableState<FloatWrapper> = mutableStateOf(FloatWrapper(defaultHeightOffset))

    override fun relocate(newHeightOffset: Float?) {
        // Null falls back to defaultHeightOffset. For example, relocate(null) with the default 0f
        // sets 0f.
        heightOffset = FloatWrapper(newHeightOffset ?: defaultHeightOffset)
    }

    /**
     * A plain class compares by identity, so each relocate stores a value that counts as changed
     * even when the float is the same.
     */
    class FloatWrapper(val value: Float)
}
