/*
 * Looks up a ViewModel of the given class in a fragment's or activity's ViewModelStore, building
 * it through the assisted factory that create wraps together with a SavedStateRegistryOwner and
 * default arguments. ViewModelProvider returns the instance already held under that class, so the
 * factory runs only when the store has none yet.
 */
package com.selmetec.youla.presentation.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.di.factory.create

public class AssistedViewModelRequest<T : ViewModel>(
    private val assistedFactory: ViewModelAssistedFactory<T>, private val viewModelClass: Class<T>
) {

    public fun of(fragment: Fragment): T {
        val viewModelStore = fragment.viewModelStore
        val factoryOwner: SavedStateRegistryOwner = fragment
        // Fragment arguments first, then the host activity's intent extras
        val defaultArguments = fragment.arguments ?: fragment.activity?.intent?.extras

        // A new provider and factory wrapper are built on every call, but the store keeps the
        // instance, so repeated calls for one fragment yield the same ViewModel.
        return ViewModelProvider(
            viewModelStore, create(assistedFactory, factoryOwner, defaultArguments)
        ).get(viewModelClass)
    }

    public fun of(activity: FragmentActivity): T {
        val viewModelStore = activity.viewModelStore
        val factoryOwner: SavedStateRegistryOwner = activity
        // May be null when the intent carries no extras; it is passed on unchanged.
        val defaultArguments = activity.intent.extras

        return ViewModelProvider(
            viewModelStore, create(assistedFactory, factoryOwner, defaultArguments)
        ).get(viewModelClass)
    }
}
