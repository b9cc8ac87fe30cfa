/*
 * Sets the fragment's reviewsSent flag to true when invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class ReviewsSentMarker(private val fragment: BaseAdvertDetailFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.reviewsSent = true
    }
}
