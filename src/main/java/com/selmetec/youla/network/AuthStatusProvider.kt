package com.selmetec.youla.network

/**
 * Negative and far from AUTHORIZED, so the two status values never collide.
 */
const val ANON = -404

const val AUTHORIZED = 2000
