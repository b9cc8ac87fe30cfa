/*
 * Toggle states with integer codes: enabled 1, disabled 0, deleted -1.
 */
package com.vk.toggle.internal

enum class ToggleDiffType(val value: Int) {
    ENABLED(1), DISABLED(0), DELETED(-1)
}
