/*
 * Wires the similar-adverts widget to the fragment for navigation, logs its vdp event and
 * registers a one-time analytics entry for it.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.ui.widgets.SimilarAdvertsView

internal class SimilarAdvertsBinder(
    private val owner: BaseAdvertDetailFragment
) : (SimilarAdvertsView) -> Unit {
    override fun invoke(view: SimilarAdvertsView) {
        view.navigation = owner
        owner.analytics.similar.vdp()

        // The entry is keyed by the view, so binding the same view again replaces the earlier
        // entry.
        owner.analMap[view] = owner.singleInvoke(
            owner.analytics.similar,
            SimilarSentProvider(owner),
            SimilarSentMarker(owner)
        )
    }
}
