/*
 * Shows the given car costs as one HTML page in a WebView. The page is the "advice.html" template
 * with its REPLACE_THIS marker swapped for every filtered cost, each as an h2 name followed by its
 * description. carCosts must be set before the view is created, since the HTML is built in
 * onViewCreated and dereferences it with !!.
 */
package ru.albenix.amru.ui.fragments.carcost

import android.os.Bundle
import android.view.View
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCarCostInfoBinding
import ru.albenix.amru.model.CarCosts
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.readWebTemplateFile
import ru.albenix.amru.utils.withDefaultSettings

class CarCostInfoFragment : AmBindingNavigationFragment<FragmentCarCostInfoBinding>() {

    /**
     * Kept in instance state so the costs survive recreation; null here makes the HTML build
     * throw.
     */
    var carCosts by instanceState<CarCosts?>()

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // The layout id is set here, inside navigation building, rather than in a separate layout
        // override.
        layoutId = R.layout.fragment_car_cost_info
        return navigation(lf)
                .toolbarTitleRes(R.string.car_cost_info_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress view and debug flag go on the WebView before apply(); only then is the
        // generated HTML loaded.
        binding.wvContent
                .withDefaultSettings()
                .setProgressView(progressView)
                .setDebuggable(Registry.registry().isDebugMode)
                .apply()
                .loadDataWithBaseURL("",
                        getDescriptionHtml(),
                        "text/html",
                        "",
                        "")
    }


    private fun getDescriptionHtml(): String {
        val html = context!!.readWebTemplateFile("advice.html")
        return insertContent(html, getGlobalDescription())
    }


    /**
     * Replaces every case-sensitive occurrence of the marker; if the template has no marker, the
     * page shows no costs.
     */
    private fun insertContent(fileStr: String, content: String): String =
            fileStr.replace("REPLACE_THIS", content, ignoreCase = false)

    // Each cost description is preceded by its name as an <h2> heading
    private fun getGlobalDescription(): String =
            carCosts!!.filteredCosts
                    .map { it.description }
                    .flatMapIndexed { idx, cost -> listOf(getCostNameForHtml(idx), cost) }
                    .combineToString()


    /**
     * Relies on the index from flatMapIndexed matching filteredCosts order, which holds because
     * map keeps order and indexes the same list.
     */
    private fun getCostNameForHtml(index: Int): String =
            carCosts!!.filteredCosts[index].name.wrapH2()

    private fun String.wrapH2(): String = "<h2>$this</h2>"

    /**
     * Joins with no separator, so an empty cost list yields an empty string.
     */
    private fun Iterable<String>.combineToString(): String =
            fold(StringBuilder()) { builder, s -> builder.append(s) }.toString()

}
