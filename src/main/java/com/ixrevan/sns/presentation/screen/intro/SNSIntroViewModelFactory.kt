/*
 * Builds the intro screen's view model with the common repository taken from the service locator.
 * The key and the saved-state handle are not used.
 */
package com.ixrevan.sns.presentation.screen.intro

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator

internal class SNSIntroViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * The cast is unchecked, so callers must ask for SNSIntroViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T = SNSIntroViewModel(
        serviceLocator.commonRepository,
    ) as T
}
