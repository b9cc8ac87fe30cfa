/*
 * Abstract base for location screens: subclasses give a title and a search hint as string resource
 * ids plus an optional places autocomplete adapter, and may override the search and place-request
 * hooks, which do nothing here.
 */
package com.selmetec.youla.features.location

import androidx.annotation.StringRes
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.location.geo.api.presentation.PlacesAutoCompleteAdapter
import com.selmetec.youla.presentation.fragment.BaseFragment

abstract class LocationFragment : BaseFragment() {


    @get:StringRes
    abstract val title: Int

    @get:StringRes
    abstract val searchViewHint: Int

    abstract val searchAdapter: PlacesAutoCompleteAdapter?

    var clearText = ""

    var query: String? = null

    open fun makeSearch(text: String?) {}

    open fun makePlaceRequest(item: Prediction?) {}
}
