/*
 * Exposes the build's version code, version name and release string.
 */
package com.selmetec.youla.providers

interface BuildVersionProvider {
    val code: Int

    val name: String

    val release: String
}
