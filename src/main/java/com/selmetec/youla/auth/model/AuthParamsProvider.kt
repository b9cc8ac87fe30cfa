/*
 * Exposes auth parameters as a map of string keys to string values.
 */
package com.selmetec.youla.auth.model

interface AuthParamsProvider {

    val authParams: Map<String, String>
}
