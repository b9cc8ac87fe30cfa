/*
 * Fetches a ViewModel of the given class from a fragment's or activity's ViewModelStore, calling
 * the supplied factory only when that store holds no instance yet. No saved-state owner or default
 * arguments are passed.
 */
package com.selmetec.youla.presentation.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.di.factory.ViewModelFactory

public class ViewModelRequest<T : ViewModel>(
    private val factory: ViewModelFactory<T>,
    private val viewModelClass: Class<T>
) {
    /**
     * The fragment's own store is used, so this instance is separate from one requested for its
     * host activity.
     */
    public fun of(fragment: Fragment): T {
        val viewModelStore = fragment.viewModelStore
        return ViewModelProvider(
            viewModelStore, factory = factory
        ).get(viewModelClass)
    }

    public fun of(activity: FragmentActivity): T {
        val viewModelStore = activity.viewModelStore
        return ViewModelProvider(
            viewModelStore, factory = factory
        ).get(viewModelClass)
    }
}
