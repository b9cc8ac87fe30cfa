/*
 * Decorates another SerpProvider by passing every listener or request callback through a
 * CallbackHolder wrapper, then delegates the call unchanged.
 */
package ru.albenix.amru.service.advert

import clearnet.android.CallbackHolder
import clearnet.interfaces.RequestCallback
import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.AdvertListResponse
import ru.albenix.amru.model.Query

class CallbackHolderSerpProvider(
    private val origin: SerpProvider,
    private val callbackHolder: CallbackHolder
) : SerpProvider {

    override fun get(query: Query, page: Int, listener: (AdvertListResponse) -> Unit) {
        // The lambda becomes an Action because wrap takes an object plus its interface class. The
        // origin then calls the wrapped action.
        val action = callbackHolder.wrap(Action<AdvertListResponse> {
            listener.invoke(it)
        }, Action::class.java)

        origin.get(query, page) { action.apply(it) }
    }

    override fun load(query: Query, page: Int, callback: RequestCallback<AdvertListResponse>) {
        origin.load(query, page, callbackHolder.wrap(callback, RequestCallback::class.java))
    }
}
