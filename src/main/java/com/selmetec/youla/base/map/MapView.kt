package com.selmetec.youla.base.map

/**
 * Default padding around camera bounds, in dp.
 */
const val DEFAULT_BOUNDS_PADDING_DP = 26

const val DEFAULT_CLUSTER_SIZE = 128
