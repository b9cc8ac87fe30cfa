/*
 * Kinds of error, from data and network faults to server alerts and out-of-memory.
 */
package com.selmetec.youla.utils.ktx

enum class ErrorType {
    DATA,
    NETWORK,
    TIMEOUT,
    SERVER_DETAIL,
    ALERT,
    SERVER_ALERT,
    UNKNOWN,
    OUT_OF_MEMORY
}
