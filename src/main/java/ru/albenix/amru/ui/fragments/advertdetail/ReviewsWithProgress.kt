/*
 * Wraps a reviews request. It shows the fragment's additionalProgress before the request starts
 * and pairs the caller's callback with a Runnable that hides that progress again.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.model.review.Reviews
import ru.albenix.amru.utils.ExtendedRequestCallback

class ReviewsWithProgress(
    private val wrapWithProgress: ((RequestCallback<Reviews>) -> Unit),
    private val fragment: BaseAdvertDetailFragment
): ((RequestCallback<Reviews>) -> Unit) {
    override fun invoke(cb: RequestCallback<Reviews>) {
        // additionalProgress is nullable, and when it is null both the show and the hide do
        // nothing.
        fragment.additionalProgress?.show()
        val extendedCallback = ExtendedRequestCallback.callback(cb, Runnable {
            fragment.additionalProgress?.hide()
        })
        wrapWithProgress(extendedCallback)
    }
}
