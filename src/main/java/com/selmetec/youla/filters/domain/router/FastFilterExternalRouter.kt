/*
 * Declares the top-level integer constant RESULT_CATEGORY for this package.
 */
package com.selmetec.youla.filters.domain.router

const val RESULT_CATEGORY = 839
