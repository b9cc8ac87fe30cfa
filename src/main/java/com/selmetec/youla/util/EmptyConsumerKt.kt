/*
 * Builds a Consumer that ignores every item it receives.
 */
package com.selmetec.youla.util

import io.reactivex.functions.Consumer

fun <T> emptyConsumer() = Consumer<T> { consume(it) }

private fun <T> consume(item: T) {}
