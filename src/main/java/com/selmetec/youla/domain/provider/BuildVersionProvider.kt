/*
 * Exposes the build's version name, numeric code and release string.
 */
package com.selmetec.youla.domain.provider

interface BuildVersionProvider {

    val name: String

    val code: Int

    val release: String

}
