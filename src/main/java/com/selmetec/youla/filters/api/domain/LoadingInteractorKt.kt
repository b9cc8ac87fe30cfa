/*
 * Sentinel -1 used internally to mark a time as not set.
 */
package com.selmetec.youla.filters.api.domain

internal const val TIME_NOT_SET = -1L
