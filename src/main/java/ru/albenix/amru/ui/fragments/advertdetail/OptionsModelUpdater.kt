package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.AdvertDetail
import ru.albenix.amru.ui.widgets.AdvertOptionsView

/**
 * Expects pair.first to be a list of AdvertDetail.Option and pair.second an AdvertOptionsView.
 */
internal class OptionsModelUpdater(private val pair: Pair<*, *>) : () -> Unit {

    override fun invoke() {
        (pair.second as AdvertOptionsView).setModel(pair.first as List<AdvertDetail.Option>)
    }
}
