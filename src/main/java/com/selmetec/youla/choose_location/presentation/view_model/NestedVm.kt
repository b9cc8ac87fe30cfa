/*
 * Base for child view models of the location screen; init offers an optional hook that receives
 * the current-location state stream.
 */
package com.selmetec.youla.choose_location.presentation.view_model

import com.selmetec.youla.choose_location.presentation.LocationViewStateAll
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable

abstract class NestedVm<T : ViewState> : BaseVm<T>() {
    open fun init(locationState: Flowable<LocationViewStateAll.CurrentLocationState>) {}
}
