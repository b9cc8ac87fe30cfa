/*
 * Sets up the photo document picker screen on top of the shared camera photo view model, passing
 * every dependency straight to the parent. On creation it only logs, hides the progress indicator
 * and turns on the take-picture state; all other behaviour comes from the parent class.
 */
package com.ixrevan.sns.camera.photo.presentation

import com.google.gson.Gson
import com.ixrevan.log.L
import com.ixrevan.log.TAG
import com.ixrevan.sns.camera.SNSCameraPhotoViewModel
import com.ixrevan.sns.core.common.StringRepository
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.AddDirectFileToCacheUseCase
import com.ixrevan.sns.core.domain.GetApplicantUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase

internal class SNSPhotoDocumentPickerViewModel(
    applicant: Applicant,
    type: DocumentType,
    identityType: String?,
    side: IdentitySide?,
    addDirectFileToCacheUseCase: AddDirectFileToCacheUseCase,
    getConfigUseCase: GetConfigUseCase,
    getApplicantUseCase: GetApplicantUseCase,
    gson: Gson,
    stringRepository: StringRepository,
    commonRepository: CommonRepository
) : SNSCameraPhotoViewModel(
    applicant,
    type,
    identityType,
    side,
    addDirectFileToCacheUseCase,
    getConfigUseCase,
    getApplicantUseCase,
    gson,
    stringRepository,
    commonRepository
) {

    init {
        L.i(TAG, "Photo document picker is created")
        // This local shadows the identityType constructor argument: it is the first identity in
        // the applicant's list for this document type, or null when that list is empty, and it is
        // only printed in the debug log below.
        val identityType =
            applicant.getIdentityList(type).firstOrNull()
        _showProgressLiveData.value = false
        _showTakePictureLiveData.value = true
        L.d(TAG, "SDK is using - $identityType")
    }
}
