/*
 * An immutable set of four margin values, compared by value as a data class.
 */
package com.selmetec.youla.base.utils

data class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
