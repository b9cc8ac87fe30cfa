/*
 * Defines TIME_NOT_SET, the -1 marker for an unset time value.
 */
package com.selmetec.youla.filters.domain.interactor

const val TIME_NOT_SET = -1L
