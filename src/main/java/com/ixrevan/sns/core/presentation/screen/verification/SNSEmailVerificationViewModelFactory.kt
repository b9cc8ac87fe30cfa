/*
 * Builds SNSEmailVerificationViewModel for a saved-state owner, wiring its use cases and
 * repository from the ServiceLocator passed in.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.core.domain.RequestCodeUseCase

class SNSEmailVerificationViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * The key, modelClass and handle are ignored and an SNSEmailVerificationViewModel is always
     * returned, so this factory must only be asked for that class.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return SNSEmailVerificationViewModel(
            requestCodeUseCase = RequestCodeUseCase(serviceLocator),
            commonRepository = serviceLocator.commonRepository,
            countriesUseCase = CountriesUseCase(
                serviceLocator.commonRepository,
                serviceLocator.gson,
                serviceLocator.flowName,
            )
        ) as T
    }
}
