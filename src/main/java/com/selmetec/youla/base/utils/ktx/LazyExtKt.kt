/*
 * Shorthands for lazy delegates: NONE skips locking, and PUBLICATION may run the initializer
 * concurrently but keeps the first result.
 */
package com.selmetec.youla.base.utils.ktx

import kotlin.LazyThreadSafetyMode

fun <T> lazyNone(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> lazyPublication(initializer: () -> T) = lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
