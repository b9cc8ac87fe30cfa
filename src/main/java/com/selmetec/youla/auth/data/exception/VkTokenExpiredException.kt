/*
 * An IllegalStateException whose message is chosen by whoever throws it.
 */
package com.selmetec.youla.auth.data.exception

class VkTokenExpiredException(message: String) : IllegalStateException(message)
