/*
 * Wraps a request-starting function so that the fragment's optional additionalProgress is shown
 * first. A hide action is attached to the callback that is passed on.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.model.InspectionResult
import ru.albenix.amru.utils.ExtendedRequestCallback

// Shows the additional progress while the car price request runs
class CarPriceProgressCallback(private val function: (RequestCallback<InspectionResult>) -> Unit,
                               private val fragment: BaseAdvertDetailFragment) : (RequestCallback<InspectionResult>) -> Unit {

    override fun invoke(callback: RequestCallback<InspectionResult>) {
        // The ?. skips this when additionalProgress is null, and the hide step does the same.
        fragment.additionalProgress?.show()

        val requestCallback = ExtendedRequestCallback.callback(callback, Runnable {
            fragment.additionalProgress?.hide()
        })
        // The wrapped callback is passed on instead of the caller's original, so the hide Runnable
        // travels with the request.
        function.invoke(requestCallback)
    }
}
