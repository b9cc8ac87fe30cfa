/*
 * Shows the content progress before the advert request starts and hands function a callback that
 * also carries a Runnable to hide the progress.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.databinding.FragmentAdvertDetailBinding
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.utils.ExtendedRequestCallback

// Shows the content progress while the advert request runs
class LoadAdvertProgressCallback(private val function: (RequestCallback<AdvertDetailResponse>) -> Unit,
                                 private val fragment: BaseAdvertDetailFragment) : (RequestCallback<AdvertDetailResponse>) -> Unit {

    override fun invoke(callback: RequestCallback<AdvertDetailResponse>) {
        (fragment.binding as FragmentAdvertDetailBinding?)!!.azsvContent?.show()

        val requestCallback = ExtendedRequestCallback.callback(callback, Runnable {
            (fragment.binding as FragmentAdvertDetailBinding?)!!.azsvContent?.hide()
        })
        // The request must receive the wrapped callback, or the progress would never be hidden.
        function.invoke(requestCallback)
    }
}
