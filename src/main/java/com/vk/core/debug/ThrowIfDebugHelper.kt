package com.vk.core.debug

import com.vk.log.L

/**
 * Despite the name, this only logs an error; the shown body never throws.
 */
fun throwNotImplementedIfDebug() = throwNotImplementedIfDebugOrReturnDefault(Unit)

/**
 * Logs that an unimplemented function was called and returns [defaultValue].
 */
fun <T> throwNotImplementedIfDebugOrReturnDefault(defaultValue: T): T {
    L.e("This function is not implemented, but was called. Consider adding real or default implementation")
    return defaultValue
}
