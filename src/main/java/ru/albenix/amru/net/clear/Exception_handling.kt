/*
 * Extension helpers that look into the payload of a ResponseErrorException. They find an inner
 * error by its string code in an array payload, or match an RpcErrorResponse on both code and
 * data.
 */
package ru.albenix.amru.net.clear

import clearnet.error.ResponseErrorException
import clearnet.model.RpcErrorResponse
import clearnet.model.RpcInnerError

/**
 * Returns the first matching element. Gives null when the payload is not an array or when nothing
 * matches.
 */
fun ResponseErrorException.retrieveInnerError(code: String): RpcInnerError? {
    @Suppress("UNCHECKED_CAST")
    val errors = this.error as? Array<RpcInnerError>
    if (errors != null) {
        for (err in errors) {
            if (err.error == code) {
                return err
            }
        }
    }
    return null
}

fun ResponseErrorException.hasError(code: Long, data: String): Boolean {
    return this.error.let {
        it is RpcErrorResponse && it.code == code && it.data == data
    }
}

fun ResponseErrorException.hasInnerError(code: String): Boolean {
    return retrieveInnerError(code) != null
}
