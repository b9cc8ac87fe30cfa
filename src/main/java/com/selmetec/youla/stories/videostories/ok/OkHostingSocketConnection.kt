package com.selmetec.youla.stories.videostories.ok

/**
 * Standard HTTP status codes, kept as top-level constants for this package.
 */
const val HTTP_CODE_SUCCESS = 200
const val HTTP_CODE_NOT_FOUND = 404
const val HTTP_CODE_CREATED = 201
