/*
 * Declares a sink that records a logout event as a type string with optional details.
 */
package com.selmetec.youla.domain.utils

interface LogoutLogger {
	fun log(type: String, info: Any?)
}
