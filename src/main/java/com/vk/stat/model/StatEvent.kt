/*
 * Declares two read-only flags that every statistics event must expose.
 */
package com.vk.stat.model

interface StatEvent {
    val storeImmediately: Boolean

    val isProductStatEvent: Boolean
}
