package com.selmetec.youla.domain.provider

/**
 * Exposes version values as two strings and one integer code.
 */
interface BuildVersionProvider {

    fun getName(): String

    fun getCode(): Int

    fun getRelease(): String

}
