package com.vk.core.util

/**
 * Marker for methods that we don't expect to be called.
 * Just syntactic sugar.
 */
fun throwUnsupported(): Nothing = throw UnsupportedOperationException("Expecting this method not to be called")
