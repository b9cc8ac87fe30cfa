/*
 * ViewModelProvider factory that builds every model from one injected Provider. getViewModel looks
 * the model up in the owner's store, so an existing instance is reused and the provider is called
 * only when none is stored yet.
 */
package com.selmetec.youla.di.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModel: Provider<T>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is not checked against what the provider returns.
        return viewModel.get() as T
    }

    inline fun <reified T : ViewModel> getViewModel(fragment: Fragment) = ViewModelProvider(fragment.viewModelStore, this)[T::class.java]

    inline fun <reified T : ViewModel> getViewModel(activity: FragmentActivity) = ViewModelProvider(activity.viewModelStore, this)[T::class.java]
}
