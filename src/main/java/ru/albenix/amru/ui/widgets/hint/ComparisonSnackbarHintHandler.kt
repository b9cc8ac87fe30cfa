/*
 * Shows comparison hints as a snackbar on the attached View, with a comparison icon; nothing is
 * shown while no view is attached.
 */
package ru.albenix.amru.ui.widgets.hint

import android.view.View
import ru.albenix.amru.R
import ru.albenix.amru.service.advert.AdvertComparator
import ru.albenix.amru.utils.showSnackbar

class ComparisonSnackbarHintHandler(comparator: AdvertComparator) :
    ComparisonHintHandler<View>(comparator) {

    override fun showHint(hintId: Int) {
        hintView?.let { it.showSnackbar(hintId, R.drawable.ic_comparison_add_new) }
    }
}
