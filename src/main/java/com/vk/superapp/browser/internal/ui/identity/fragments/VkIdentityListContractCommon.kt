/*
 * Loads the identity card through the superapp API, caches it and pushes it to a view. The
 * disposable field marks a pending request: loadData starts at most one, and destroy cancels it.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.bridges.getSuperappApi
import io.reactivex.rxjava3.disposables.Disposable

interface VkIdentityListContractCommon {

    interface View {
        fun onLoading()
        fun onLoadDone(cardData: WebIdentityCardData)
        fun onLoadFailed(it: VKApiException)
    }

    interface Presenter {
        fun start()
        fun loadData()
        fun destroy()
    }

    open class PresenterImpl(val view: View) : Presenter {
        private var cardData: WebIdentityCardData? = null
        private var disposable: Disposable? = null

        /**
         * Only a cached card skips the network; a failed or empty load leaves it null, so the next
         * start retries.
         */
        override fun start() {
            val areaData = cardData
            if (areaData == null) {
                loadData()
            } else {
                view.onLoadDone(areaData)
            }
        }

        override fun destroy() {
            disposable?.dispose()
            disposable = null
        }

        override fun loadData() {
            if (disposable != null) {
                return
            }
            disposable = getSuperappApi().identity.getCard()
                .subscribe({
                    cardData = it
                    // A null result updates the cache but gives the view no callback.
                    it?.let { view.onLoadDone(it) }
                    disposable = null
                }, {
                    // Other error types clear the request but reach the view through no callback.
                    if (it is VKApiException) {
                        view.onLoadFailed(it)
                    }
                    disposable = null
                })
        }
    }
}
