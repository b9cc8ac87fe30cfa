/*
 * Supplies client meta information as a plain string, returned directly rather than through
 * RxJava.
 */
package com.vk.odnoklassniki.contract

interface OkAuthMetaInfoProvider {
    fun getClientMetaInfo(): String
}
