/*
 * Builds SNSCommonErrorViewModel from the service locator's common repository for
 * SNSCommonErrorFragment, which passes itself as the saved-state owner. The saved state handle,
 * key and default args are not given to the view model.
 */
package com.ixrevan.sns.presentation.screen.error.common

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator

class SNSCommonErrorViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        SNSCommonErrorViewModel(serviceLocator.commonRepository) as T
}
