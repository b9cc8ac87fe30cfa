package com.selmetec.youla.presentation.adapters.dummy

/**
 * Sentinel meaning the dummy item shows no drawable.
 */
const val NO_DRAWABLE = -1
