/*
 * Takes a loaded certificate list, makes a tap on the certification field open a single-choice
 * picker built from that list, and stores the same list in the fragment's search options.
 */
package ru.albenix.amru.ui.fragments.filtering

import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentSearchOptionsBinding
import ru.albenix.amru.model.Certificate
import ru.albenix.amru.net.clear.Registry

internal class CertificationListAction(private val fragment: FilterFragment) :
    Action<List<Certificate>> {
    override fun apply(list: List<Certificate>) {
        val certificationView = (fragment.binding as FragmentSearchOptionsBinding).certificationView
        with(fragment) { certificationView.setOnClick {
            val dList = Certificate.mapToDictionaryItems(
                list,
                Registry.registry().stringProvider, true
            )
            // The current certificateId is passed as the preselected value and CERTIFICATION_EXTRA
            // as the picker key. searchOptions must be non-null both here and when apply runs.
            fragment.openSingleChoice(
                dList,
                fragment.searchOptions!!.certificateId,
                R.string.certificated,
                FilterFragment.CERTIFICATION_EXTRA
            )
        } }
        fragment.searchOptions!!.setCertificates(list)
    }
}
