package com.selmetec.youla.repository.user_card

/**
 * Bounds of a delay range in seconds, from 0 up to 2.
 */
const val minDelaySec = 0L
const val maxDelaySec = 2L
