/*
 * Factory that wraps a list in a TailList view ending with tail.
 */
package com.selmetec.youla.base.utils.collection

fun <T> tailListOf(list: List<T>, tail: T): TailList<T> = TailList(list, tail)
