/*
 * Builds SNSApplicantStatusViewModel from the service locator: the string and common repositories,
 * new instances of three use cases, an SNSInitialStateUseCase that pairs agreement sending with
 * the stored agreement, and gson. The key and the SavedStateHandle are not passed on.
 */
package com.ixrevan.sns.presentation.screen.verification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.GetConfigUseCase
import com.ixrevan.sns.core.domain.SendAgreementUseCase
import com.ixrevan.sns.domain.GetApplicantDataAndUpdateStatusIfNeededUseCase
import com.ixrevan.sns.domain.GetApplicantStateUseCase

class SNSApplicantStatusViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    bundle: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    /**
     * The unchecked cast to T holds only when the requested class is SNSApplicantStatusViewModel.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle)
            = SNSApplicantStatusViewModel(
            serviceLocator.stringRepository,
            serviceLocator.commonRepository,
        GetApplicantDataAndUpdateStatusIfNeededUseCase(serviceLocator),
        GetApplicantStateUseCase(serviceLocator),
        GetConfigUseCase(serviceLocator),
        SNSInitialStateUseCase(
            sendAgreementUseCase = SendAgreementUseCase(serviceLocator),
            agreement = serviceLocator.agreement,
        ),
        serviceLocator.gson
    ) as T
}
