/*
 * Decorates a VIN report request function so that the fragment's extra progress indicator is shown
 * before the request and hidden through the wrapped callback.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.service.vin.VinReportProvider
import ru.albenix.amru.utils.ExtendedRequestCallback

class VinReportProgressCallback(
    private val wrapped: (RequestCallback<List<VinReportProvider.VinReportItem>>) -> Unit,
    private val owner: BaseAdvertDetailFragment
) : (RequestCallback<List<VinReportProvider.VinReportItem>>) -> Unit {
    override fun invoke(vinReportItemsCallback: RequestCallback<List<VinReportProvider.VinReportItem>>) {
        // When additionalProgress is null, no indicator appears, but the request still runs.
        owner.additionalProgress?.show()

        wrapped(ExtendedRequestCallback.callback(vinReportItemsCallback, Runnable {
            owner.additionalProgress?.hide()
        }))
    }
}
