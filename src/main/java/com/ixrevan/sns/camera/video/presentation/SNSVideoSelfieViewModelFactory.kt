/*
 * Builds the video selfie screen's view model from a ServiceLocator, using the saved-state factory
 * base so it can be created from a SavedStateRegistryOwner.
 */
package com.ixrevan.sns.camera.video.presentation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.CreateNewFileUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase

internal class SNSVideoSelfieViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key, handle and modelClass and always returns a new SNSVideoSelfieViewModel with new
     * file and config use cases. It is cast unchecked to T, so the factory should only be asked
     * for that view model class.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSVideoSelfieViewModel(
            CreateNewFileUseCase(serviceLocator),
            GetConfigUseCase(serviceLocator),
            serviceLocator.stringRepository,
            serviceLocator.commonRepository,
        ) as T
    }
}
