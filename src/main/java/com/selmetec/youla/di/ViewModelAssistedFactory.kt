/*
 * Builds a ViewModel from a SavedStateHandle. The createOf extensions pass the factory and the
 * reified class to AssistedViewModelRequest, while create wraps it in an
 * AbstractSavedStateViewModelFactory.
 */
package com.selmetec.youla.di

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.selmetec.youla.utils.view_model.AssistedViewModelRequest

interface ViewModelAssistedFactory<T : ViewModel?> {

    fun create(stateHandle: SavedStateHandle): T
}

/**
 * Reified T lets the class object be taken at the call site.
 */
inline fun <reified T : ViewModel> ViewModelAssistedFactory<T>.createOf(fragment: Fragment): T = AssistedViewModelRequest(this, T::class.java).of(fragment)

inline fun <reified T : ViewModel> ViewModelAssistedFactory<T>.createOf(activity: FragmentActivity): T = AssistedViewModelRequest(this, T::class.java).of(activity)

inline fun <T : ViewModel?> create(factory: ViewModelAssistedFactory<T>,
								   owner: SavedStateRegistryOwner,
								   defaultArgs: Bundle? = null
					   ): AbstractSavedStateViewModelFactory =
		object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

			@Suppress("UNCHECKED_CAST")
			override fun <S : ViewModel> create(key: String,
												 modelClass: Class<S>,
												 handle: SavedStateHandle): S {
				// The key and modelClass are ignored. An unchecked cast to a type parameter is
				// erased, so the exception fires only when the factory returns null, which T :
				// ViewModel? permits.
				return factory.create(handle) as? S ?:
						throw IllegalStateException("Unknown ViewModel class")
			}

		}
