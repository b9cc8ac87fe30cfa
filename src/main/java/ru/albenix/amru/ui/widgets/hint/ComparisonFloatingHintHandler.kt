/*
 * Shows comparison hints in a floating HintView, passing the comparison icon along with each
 * message id that the base handler picks.
 */
package ru.albenix.amru.ui.widgets.hint

import ru.albenix.amru.R
import ru.albenix.amru.service.advert.AdvertComparator

class ComparisonFloatingHintHandler(comparator: AdvertComparator) :
    ComparisonHintHandler<HintView>(comparator) {

    override fun showHint(hintId: Int) {
        hintView?.showHint(R.drawable.ic_comparison_hint, hintId)
    }
}
