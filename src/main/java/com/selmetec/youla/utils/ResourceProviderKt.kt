/*
 * Declares the NO_ID constant with value -1.
 */
package com.selmetec.youla.utils

const val NO_ID = -1
