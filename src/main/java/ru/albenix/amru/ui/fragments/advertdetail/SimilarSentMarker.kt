/*
 * Sets the fragment's similarSent flag to true when invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class SimilarSentMarker(private val fragment: BaseAdvertDetailFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.similarSent = true
    }
}
