/*
 * Shows the content progress on the fragment binding, then starts the status request through
 * function with a callback whose extra Runnable hides that progress.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.databinding.FragmentAdvertDetailBinding
import ru.albenix.amru.model.AdvertStatus
import ru.albenix.amru.utils.ExtendedRequestCallback

// Shows the content progress while the advert status request runs
class CheckAdvertIsActiveProgressCallback(private val function: (RequestCallback<AdvertStatus?>?) -> Unit,
                                          private val fragment: BaseAdvertDetailFragment) : (RequestCallback<AdvertStatus>) -> Unit {

    override fun invoke(callback: RequestCallback<AdvertStatus>) {
        (fragment.binding as FragmentAdvertDetailBinding?)!!.azsvContent?.show()

        val requestCallback = ExtendedRequestCallback.callback(callback, Runnable {
            (fragment.binding as FragmentAdvertDetailBinding?)!!.azsvContent?.hide()
        })
        // function takes a nullable callback of nullable status, so this non-null wrapped callback
        // can be passed directly.
        function.invoke(requestCallback)
    }
}
