/*
 * Wraps a similar adverts request. It shows the fragment's additionalProgress, which is the same
 * indicator the reviews wrapper uses, and pairs the caller's callback with a Runnable that hides
 * it.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.model.SimilarAdverts
import ru.albenix.amru.utils.ExtendedRequestCallback

class SimilarWithProgress(
    private val wrapWithProgress: ((RequestCallback<SimilarAdverts>) -> Unit),
    private val fragment: BaseAdvertDetailFragment
): ((RequestCallback<SimilarAdverts>) -> Unit) {
    override fun invoke(cb: RequestCallback<SimilarAdverts>) {
        fragment.additionalProgress?.show()
        val extendedCallback = ExtendedRequestCallback.callback(cb, Runnable {
            fragment.additionalProgress?.hide()
        })
        wrapWithProgress(extendedCallback)
    }
}
