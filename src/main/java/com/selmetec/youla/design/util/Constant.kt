/*
 * Sentinels, -1 and -1f, that mark an int or float setting as not given.
 */
package com.selmetec.youla.design.util

const val NO_VALUE = -1
const val NO_VALUE_FLOAT = -1f
