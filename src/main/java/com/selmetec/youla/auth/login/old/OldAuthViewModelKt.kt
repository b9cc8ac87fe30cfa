/*
 * Declares the string key auth_state, shared across this package.
 */
package com.selmetec.youla.auth.login.old

const val KEY_AUTH_STATE = "auth_state"
