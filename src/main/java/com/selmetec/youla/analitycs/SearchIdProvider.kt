/*
 * Looks up a search id in SearchIdHolder under the key fixed at construction, and returns the
 * holder's nullable result.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.holder.SearchIdHolder

class SearchIdProvider(private val key: String, private val searchIdHolder: SearchIdHolder) {


    fun getSearchId(): String? {
        return searchIdHolder.get(key)
    }
}
