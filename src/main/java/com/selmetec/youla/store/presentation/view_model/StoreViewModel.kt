/*
 * Holds the store's init data, read from the Init event's bundle, so other view models such as the
 * search one can read the store id.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.store.data.models.StoreInitData
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.vm.BaseVm

import javax.inject.Inject

class StoreViewModel
@Inject
constructor(private val bundleFactory: BundleFactory,
            rxFilterManager: RxFilterManager) : BaseVm() {
    // Reading this before an Init event throws UninitializedPropertyAccessException.
    lateinit var initData: StoreInitData

    public override fun accept(event: UIEvent) {
        if (event is BaseUiEvent.Init) {
            // The !! throws if the bundle yields no StoreInitData. A second Init replaces the
            // earlier data.
            init(bundleFactory.getAsObject(event.bundle, StoreInitData::class)!!)
        }
    }

    private fun init(store: StoreInitData) {
        initData = store
    }
}
