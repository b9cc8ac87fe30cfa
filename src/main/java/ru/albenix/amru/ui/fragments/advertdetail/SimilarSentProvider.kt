/*
 * Returns the fragment's current similarSent flag when invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class SimilarSentProvider(private val fragment: BaseAdvertDetailFragment) : (() -> Boolean) {
    override fun invoke() = fragment.similarSent
}
