/*
 * Its own IllegalStateException subtype, so callers can catch it apart from other state errors.
 */
package com.vk.stat.storage

class StatRowsCountException(message: String) : IllegalStateException(message)
