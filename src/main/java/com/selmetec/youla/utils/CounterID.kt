/*
 * Hands out ids counting down from 0 (0, -1, -2…); getNext is synchronized, so two concurrent
 * calls never read the same value.
 */
package com.selmetec.youla.utils

object CounterID {
    @Volatile
    private var counter = 0

    @Synchronized
    fun getNext(): Int = counter--
}
