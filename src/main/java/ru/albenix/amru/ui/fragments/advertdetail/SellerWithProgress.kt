/*
 * Wraps a sale point request. It shows binding.azsvContent before handing the request on and pairs
 * the caller's callback with a Runnable that hides it again.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.model.SalePoint
import ru.albenix.amru.utils.ExtendedRequestCallback

class SellerWithProgress(
    private val wrapWithProgress: ((RequestCallback<SalePoint>) -> Unit),
    private val fragment: BaseAdvertDetailFragment
): ((RequestCallback<SalePoint>) -> Unit) {
    override fun invoke(cb: RequestCallback<SalePoint>) {
        // When azsvContent is null, both the show and the hide are skipped.
        fragment.binding.azsvContent?.show()
        val extendedCallback = ExtendedRequestCallback.callback(cb, Runnable {
            fragment.binding.azsvContent?.hide()
        })
        wrapWithProgress(extendedCallback)
    }
}
