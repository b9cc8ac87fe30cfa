/*
 * Supplies a Consumer that accepts and discards each value.
 */
package com.selmetec.youla.base.utils.rx

import io.reactivex.functions.Consumer

private fun ignore(value: Any?) = Unit

fun <T> emptyConsumer() = Consumer<T>(::ignore)
