/*
 * Integer codes for a granted or denied permission state.
 */
package com.selmetec.youla.utils

const val PERMISSION_GRANTED = 0

const val PERMISSION_DENIED = 1
