/*
 * Hands out one MainViewModelContainer per activity. The container is cached in a ViewModel taken
 * from the activity's ViewModelProvider, so it survives configuration changes. It is built from
 * the three injected factories only on the first request.
 */
package com.selmetec.youla.feed.factory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.vm.CategorySearchVm
import com.selmetec.youla.vm.CountersVm
import com.selmetec.youla.vm.ProductListVm

class MainViewModelContainerProvider(
        private val pVmFactory: ViewModelFactory<ProductListVm>,
        private val countersVmFactory: ViewModelFactory<CountersVm>,
        private val categorySearchVmFactory: ViewModelFactory<CategorySearchVm>
) {

    fun get(activity: FragmentActivity): MainViewModelContainer =
            ViewModelProvider(activity)
                    .get(ScreenScopeHolderViewModel::class.java).let { holder ->
                        holder.mainViewModelContainer
                                ?: MainViewModelContainer(pVmFactory, countersVmFactory, categorySearchVmFactory).also {
                                    // Storing it back makes later calls with the same activity
                                    // reuse this container instead of building another.
                                    holder.mainViewModelContainer = it
                                }
                    }

    class ScreenScopeHolderViewModel<T> : ViewModel() {
        /**
         * Null until the first get call for the owning activity.
         */
        var mainViewModelContainer: MainViewModelContainer? = null
    }
}
