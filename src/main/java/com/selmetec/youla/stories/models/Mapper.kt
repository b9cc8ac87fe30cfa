/*
 * Integer status codes 1 to 4, private to this file.
 */
package com.selmetec.youla.stories.models

private const val STATUS_DRAFT = 1

private const val STATUS_PROCESSING = 2

private const val STATUS_COMPLETE = 3

private const val STATUS_ERROR = 4
