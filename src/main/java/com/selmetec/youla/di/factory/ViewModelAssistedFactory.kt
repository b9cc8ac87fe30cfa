/*
 * Builds a ViewModel of type T from a SavedStateHandle supplied at creation time.
 */
package com.selmetec.youla.di.factory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(stateHandle: SavedStateHandle): T
}
