/*
 * Builds the composite location view model for a fragment, then gives it its nested view models in
 * a fixed order. The composite comes from the assisted factory. Each nested view model comes from
 * its own injected factory, obtained for the same fragment. The radius selector is the only
 * optional member, added only when the config has a radius list. The finished list goes to the
 * composite through one registerNestedVm call, after the composite itself exists.
 */
package com.selmetec.youla.choose_location.presentation.view_model

import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.presentation.ChooseLocationFragment
import com.selmetec.youla.choose_location.presentation.LocationViewStateAll
import com.selmetec.youla.choose_location.presentation.view_model.delegates.MapStatesViewModel
import com.selmetec.youla.choose_location.presentation.view_model.delegates.SearchCountResultsViewModel
import com.selmetec.youla.choose_location.presentation.view_model.delegates.SelectRadiusViewModel
import com.selmetec.youla.choose_location.presentation.view_model.delegates.SuggestionsViewModel
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

class CompositeLocationVmFactory @Inject constructor(
    private val chooseLocationVmFactory: CompositeChooseLocationViewModel.Factory,
    private val searchCountResultsVmFactory: ViewModelFactory<SearchCountResultsViewModel>,
    private val suggestionsVmFactory: ViewModelFactory<SuggestionsViewModel>,
    private val selectRadiusVmFactory: ViewModelFactory<SelectRadiusViewModel>,
    private val mapStatesVmFactory: ViewModelFactory<MapStatesViewModel>
) {

    fun create(
        fragment: ChooseLocationFragment,
        config: ChooseLocationConfig
    ): CompositeChooseLocationViewModel = AssistedViewModelRequest(
        chooseLocationVmFactory,
        CompositeChooseLocationViewModel::class.java
    ).of(fragment).apply {
        // The list is typed on the shared state supertype so that children with different state
        // types, such as the apply-button state, can sit together.
        val nestedVms = mutableListOf<NestedVm<out LocationViewStateAll>>()
        // The search-count child always goes first, so it comes before the map, suggestion and
        // optional radius children in the registered order.
        nestedVms.add(ViewModelRequest(searchCountResultsVmFactory, SearchCountResultsViewModel::class.java).of(fragment))
        // The radius selector is only created when the config offers radius options
        if (config.hasRadiusList()) {
            nestedVms.add(ViewModelRequest(selectRadiusVmFactory, SelectRadiusViewModel::class.java).of(fragment))
        }
        nestedVms.add(ViewModelRequest(mapStatesVmFactory, MapStatesViewModel::class.java).of(fragment))
        nestedVms.add(ViewModelRequest(suggestionsVmFactory, SuggestionsViewModel::class.java).of(fragment))

        // toList hands over a read-only copy instead of the mutable builder list.
        registerNestedVm(nestedVms.toList())
    }
}
