/*
 * Builds the verification-code view model for a saved-state owner, taking the common repository
 * from the service locator and giving the same locator to fresh check-code and request-code use
 * cases.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.domain.CheckCodeUseCase
import com.ixrevan.sns.core.domain.RequestCodeUseCase

class SNSCheckCodeViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    defaultArgs: Bundle? = null
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Ignores key, modelClass and handle, so every call builds a new
     * SNSCheckVerificationCodeViewModel and casts it to T unchecked.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return SNSCheckVerificationCodeViewModel(
            serviceLocator.getCommonRepository(),
            CheckCodeUseCase(serviceLocator),
            RequestCodeUseCase(serviceLocator)
        ) as T
    }
}
