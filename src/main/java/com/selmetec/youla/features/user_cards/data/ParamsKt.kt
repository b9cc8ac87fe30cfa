/*
 * Declares two Long constants, minDelaySec at 0 and maxDelaySec at 2.
 */
package com.selmetec.youla.features.user_cards.data

const val minDelaySec = 0L
const val maxDelaySec = 2L
