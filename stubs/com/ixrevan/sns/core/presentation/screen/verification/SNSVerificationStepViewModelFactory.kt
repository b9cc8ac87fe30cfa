// Stand-in for the verification SDK copy's missing view-model factory of its verification-step screen.
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class SNSVerificationStepViewModelFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    /** The step's view model holds no state, so nothing is restored from the handle. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        SNSVerificationStepViewModel() as T
}
