/*
 * Returns the fragment's current reviewsSent flag when invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class ReviewsSentProvider(private val fragment: BaseAdvertDetailFragment) : (() -> Boolean) {
    override fun invoke() = fragment.reviewsSent
}
