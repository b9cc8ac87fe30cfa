/*
 * Supplies an InputStream on demand, and get may return null.
 */
package com.vk.api.sdk

import java.io.InputStream

interface StreamProvider {
    fun get(): InputStream?
}
