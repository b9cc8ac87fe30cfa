/*
 * IllegalStateException subtype that requires a message, so callers can catch this case apart from
 * other state errors.
 */
package com.selmetec.youla.store.data.exception

class StorePremoderationIllegalStateException(message: String) : IllegalStateException(message)
