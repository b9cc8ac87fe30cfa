/*
 * Wraps a list so it ends with one extra trailing item.
 */
package com.selmetec.youla.utils

fun <T> tailListOf(list: List<T>, tail: T): TailList<T> = TailList(list, tail)
