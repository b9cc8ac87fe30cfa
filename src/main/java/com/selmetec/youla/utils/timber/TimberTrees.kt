/*
 * One tag string constant, for use when logging with Timber.
 */
package com.selmetec.youla.utils.timber

const val DEFAULT_TAG = "Youla"
