/*
 * Chooses whether window insets are added to a view's margins or to its padding.
 */
package com.selmetec.youla.base.utils

enum class InsetsApplyType {
    MARGIN,
    PADDING
}
