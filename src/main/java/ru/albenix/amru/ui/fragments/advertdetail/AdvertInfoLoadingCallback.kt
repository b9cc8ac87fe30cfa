/*
 * Wraps a function that starts an advert detail request. The fragment's azsvContent view is shown
 * before the request starts, and the request gets a callback whose Runnable hides that view again.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.am.design.VisibleView
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.utils.ExtendedRequestCallback

class AdvertInfoLoadingCallback(
        private val wrapped: (RequestCallback<AdvertDetailResponse>) -> Unit,
        private val fragment: BaseAdvertDetailFragment
) : (RequestCallback<AdvertDetailResponse>) -> Unit {

    override fun invoke(requestCallback: RequestCallback<AdvertDetailResponse>) {
        fragment.binding.azsvContent?.show()
        val callback = ExtendedRequestCallback.callback(requestCallback, Runnable {
            fragment.binding.azsvContent?.hide()
        })
        wrapped(callback)
    }
}
