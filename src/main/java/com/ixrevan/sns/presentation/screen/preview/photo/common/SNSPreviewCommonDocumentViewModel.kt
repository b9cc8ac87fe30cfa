/*
 * Previews a generic photo document, reusing all of the photo preview view model's behaviour. Its
 * own additions are a creation log message and starting the load as soon as the instance is built.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.common

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixrevan.log.L
import com.ixrevan.log.TAG
import com.ixrevan.sns.core.common.SNSDocumentRotation
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.GetApplicantUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase
import com.ixrevan.sns.domain.UploadDocumentImagesUseCase
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentViewModel

/**
 * Dependencies are forwarded in the order the base constructor takes them, with commonRepository
 * before uploadDocumentImagesUseCase, so that order must be kept if the signature changes.
 */
class SNSPreviewCommonDocumentViewModel(
    getConfigUseCase: GetConfigUseCase,
    getApplicantUseCase: GetApplicantUseCase,
    savedStateHandle: SavedStateHandle,
    uploadDocumentImagesUseCase: UploadDocumentImagesUseCase,
    commonRepository: CommonRepository,
    gson: Gson,
    rotationDetector: SNSDocumentRotation
) : SNSPreviewPhotoDocumentViewModel(
    getConfigUseCase,
    getApplicantUseCase,
    savedStateHandle,
    commonRepository,
    uploadDocumentImagesUseCase,
    gson,
    rotationDetector
) {

    init {
        L.i(TAG, "Preview Common Document is created")

        // The base class has finished initialising before this init block runs, so onLoad sees
        // fully constructed parent state. Loading starts at construction without any call from the
        // screen.
        onLoad()
    }

}
