/*
 * Recognises the price-changed error: only a ServerDetailException whose statusCode is 417 counts.
 */
package com.selmetec.youla

import com.selmetec.youla.network.exceptions.ServerDetailException

const val PRICE_CHANGED_RESPONSE_CODE = 417

fun isPriceChangeError(throwable: Throwable): Boolean {
    return throwable is ServerDetailException && throwable.statusCode == PRICE_CHANGED_RESPONSE_CODE
}
