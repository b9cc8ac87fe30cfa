/*
 * Adapts a ViewModelAssistedFactory to AndroidX's saved-state factory, so each view model receives
 * a SavedStateHandle tied to the owner's saved-state registry. The createOf extensions pass the
 * factory and the reified class to AssistedViewModelRequest for a fragment or an activity.
 */
@file:JvmName("ViewModelAssistedFactoryKt")

package com.selmetec.youla.di.factory

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest

fun <T: ViewModel> create(
    factory: ViewModelAssistedFactory<T>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
): AbstractSavedStateViewModelFactory {
    return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Both key and modelClass are ignored, so whichever class is requested, the assisted
            // factory's model is returned.
            return factory.create(handle) as? T?: throw IllegalStateException("Unknown ViewModel class")
        }
    }
}

/**
 * Reified T supplies the class token at the call site, which is why these functions are inline.
 */
inline fun <reified T: ViewModel> ViewModelAssistedFactory<T>.createOf(fragment: Fragment): T {
    return AssistedViewModelRequest(this, T::class.java).of(fragment)
}

inline fun <reified T: ViewModel> ViewModelAssistedFactory<T>.createOf(activity: FragmentActivity): T {
    return AssistedViewModelRequest(this, T::class.java).of(activity)
}
