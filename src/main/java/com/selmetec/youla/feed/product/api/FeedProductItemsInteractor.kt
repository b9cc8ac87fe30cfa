/*
 * Contract with init, which takes a callback fed sets of string keys, and clearDisposable.
 */
package com.selmetec.youla.feed.product.api

interface FeedProductItemsInteractor {

    fun init(onDataChanged: (Set<String>) -> Unit)

    fun clearDisposable()

}
