/*
 * Creates the view model for the verification-code screen. It wires the common repository and
 * fresh check-code and request-code use cases from the service locator.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.domain.CheckCodeUseCase
import com.ixrevan.sns.core.domain.RequestCodeUseCase
import com.ixrevan.sns.core.presentation.screen.verification.SNSCheckVerificationCodeViewModel

internal class SNSCheckCodeViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args)  {

    /**
     * The key, class and SavedStateHandle are ignored, and SNSCheckVerificationCodeViewModel is
     * returned for every request through an unchecked cast. Only ask this factory for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) = SNSCheckVerificationCodeViewModel(
        serviceLocator.getCommonRepository(),
        CheckCodeUseCase(serviceLocator),
        RequestCodeUseCase(serviceLocator)
    ) as T
}
