/*
 * Declares a single initialize call that takes an enabled flag and a nullable user id.
 */
package com.selmetec.youla.analitycs.api.mediatag

interface MediatagInitializer {
    fun initialize(isEnabled: Boolean, userId: String?)
}
