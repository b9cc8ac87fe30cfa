/*
 * Obtains a ViewModel of the given class from a fragment's or an activity's ViewModelStore. The
 * ViewModel is built through an assisted factory that also receives the owner and a Bundle of
 * arguments. ViewModelProvider returns the stored instance when one exists, so the factory is used
 * only on the first request per store.
 */
package com.selmetec.youla.utils.view_model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.di.ViewModelAssistedFactory
import com.selmetec.youla.di.create

class AssistedViewModelRequest<T : ViewModel>(
    private val factory: ViewModelAssistedFactory<T>,
    private val viewModelClass: Class<T>
) {

    fun of(fragment: Fragment): T {
        val viewModelStore = fragment.viewModelStore

        var bundle = fragment.arguments
        // A fragment without arguments falls back to its host activity's intent extras. The bundle
        // stays null if the fragment has no activity or the intent carries no extras.
        if (bundle == null) {
            bundle = fragment.activity?.intent?.extras
        }

        val viewModelFactory = create(factory, fragment, bundle)
        return ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    fun of(activity: FragmentActivity): T {
        val viewModelStore = activity.viewModelStore
        // Scoped to the activity's store, so every caller using the same activity gets one shared
        // instance.
        val viewModelFactory = create(factory, activity, activity.intent.extras)
        return ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

}
