/*
 * Holds a view's padding on each side as it was before any insets were added.
 */
package com.selmetec.youla.base.utils

data class InitialPadding(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
)
