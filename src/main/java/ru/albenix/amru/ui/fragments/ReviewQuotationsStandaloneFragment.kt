/*
 * Shows the same paged list on its own screen, with the quality name as the toolbar title and the
 * total count as the subtitle, refreshed through invalidateNavigation when the total arrives.
 */
package ru.albenix.amru.ui.fragments

import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.AndroidUtils

class ReviewQuotationsStandaloneFragment : ReviewQuotationsFragment() {

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_review_quotations
        return navigation(lf)
                .toolbarTitle(quality.name ?: "")
                .toolbarSubtitle(
                        if (totalQuotations != 0) quotationsSubtitle(totalQuotations)
                        else ""
                )
    }

    override fun updateSubtitle(count: Int) {
        // The subtitle stays empty until the total is known. Here navigation is rebuilt with the
        // plural count subtitle.
        invalidateNavigation(buildNavigation()
                .toolbarSubtitle(quotationsSubtitle(count)))
    }

    private fun quotationsSubtitle(count: Int): String {
        return AndroidUtils.quantityStr(R.plurals.quotations_list_count, count)
    }
}
