package com.selmetec.youla.features.network.gq

/**
 * Store response error codes, kept as plain string constants.
 */
const val STORE_UNKNOWN_ERROR = "UNKNOWN_ERROR"
const val STORE_NOT_FOUND = "STORE_NOT_FOUND"
const val STORE_DEACTIVATED = "STORE_DEACTIVATED"
