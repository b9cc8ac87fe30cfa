/*
 * Builds SNSPhotoDocumentPickerViewModel from the owner's saved-state handle, so the applicant,
 * document type, ID restriction and side all come from the screen's launch extras. New use cases
 * are created on each call from the service locator, which also supplies Gson and the
 * repositories.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.domain.AddDirectFileToCacheUseCase
import com.ixrevan.sns.core.domain.GetApplicantUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase

internal class SNSPhotoDocumentPickerViewModelFactory(
    owner : SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args : Bundle? = null
)  : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        // Throws when EXTRA_APPLICANT is absent, because the null result is cast to the non-null
        // Applicant type.
        val applicant = state.get<Applicant>("EXTRA_APPLICANT") as Applicant
        val type = DocumentType.create(state.get<String>("EXTRA_DOCUMENT_TYPE"))
        // May be null; it is passed on as the view model's identityType argument.
        val onlyIdDoc = state.get<String?>("EXTRA_ONLY_ID_DOC")
        val side = IdentitySide.get(state.get<String?>("EXTRA_DOCUMENT_SIDE"))

        // modelClass is never checked and the result is cast to T unchecked, so this factory only
        // serves this one view model class.
        return SNSPhotoDocumentPickerViewModel(
            applicant = applicant,
            type = type,
            identityType = onlyIdDoc,
            side = side,
            addDirectFileToCacheUseCase = AddDirectFileToCacheUseCase(serviceLocator),
            getConfigUseCase = GetConfigUseCase(serviceLocator),
            getApplicantUseCase = GetApplicantUseCase(serviceLocator),
            gson = serviceLocator.gson,
            stringRepository = serviceLocator.stringRepository,
            commonRepository = serviceLocator.commonRepository
        ) as T
    }
}
