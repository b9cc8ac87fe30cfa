/*
 * Marker exception with no message or data, so callers can tell it apart only by its type.
 */
package com.selmetec.youla.store.data.exception

class NeedFixedModerationErrorException: Exception()
