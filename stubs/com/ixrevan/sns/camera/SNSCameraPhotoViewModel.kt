// Stand-in for the verification SDK copy's missing base view model of the document-photo camera: the screen state its picker sets (progress hidden, take-picture shown).
package com.ixrevan.sns.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixrevan.sns.core.common.StringRepository
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.AddDirectFileToCacheUseCase
import com.ixrevan.sns.core.domain.GetApplicantUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel

abstract class SNSCameraPhotoViewModel(
    protected val applicant: Applicant,
    protected val type: DocumentType,
    protected val identityType: String?,
    protected val side: IdentitySide?,
    protected val addDirectFileToCacheUseCase: AddDirectFileToCacheUseCase,
    protected val getConfigUseCase: GetConfigUseCase,
    protected val getApplicantUseCase: GetApplicantUseCase,
    protected val gson: Gson,
    protected val stringRepository: StringRepository,
    commonRepository: CommonRepository,
) : SNSBaseViewModel(commonRepository) {

    protected val _showProgressLiveData = MutableLiveData<Boolean>()
    val showProgressLiveData: LiveData<Boolean> = _showProgressLiveData

    protected val _showTakePictureLiveData = MutableLiveData<Boolean>()
    val showTakePictureLiveData: LiveData<Boolean> = _showTakePictureLiveData
}
