// Stand-in for the verification SDK copy's missing applicant status screen model. This build reaches no verification service (SNSMobileSDK.launch reports it unreachable), so the screen holds the empty state with no progress; its clicks go to the host through the callbacks the screen sets.
package com.ixrevan.sns.presentation.screen.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixrevan.sns.core.common.StringRepository
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.GetConfigUseCase
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import com.ixrevan.sns.domain.GetApplicantDataAndUpdateStatusIfNeededUseCase
import com.ixrevan.sns.domain.GetApplicantStateUseCase

class SNSApplicantStatusViewModel(
    private val stringRepository: StringRepository,
    commonRepository: CommonRepository,
    private val getApplicantDataUseCase: GetApplicantDataAndUpdateStatusIfNeededUseCase,
    private val getApplicantStateUseCase: GetApplicantStateUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val initialStateUseCase: SNSInitialStateUseCase,
    private val gson: Gson,
) : SNSBaseViewModel(commonRepository) {

    private val showProgressData = MutableLiveData(false)
    val showProgress: LiveData<Boolean> = showProgressData

    private val viewStateData = MutableLiveData(SNSViewState.createEmptyState())
    val viewState: LiveData<SNSViewState> = viewStateData

    /** The host closes the flow. */
    var onClose: (() -> Unit)? = null

    /** The host shows a text (the terms) in a sheet. */
    var onShowBottomSheetWithText: ((CharSequence) -> Unit)? = null

    /** The host moves on to the next document's screen. */
    var onShowDocumentScreen: (() -> Unit)? = null

    fun onViewStart() {
        showProgressData.value = false
    }

    fun onViewStop() {
    }

    fun onTermsLinksClicked(url: String) {
        onLinkClicked(url)
    }

    fun onDocumentClick(document: Document) {
        onShowDocumentScreen?.invoke()
    }

    fun onContinueClicked() {
        onShowDocumentScreen?.invoke()
    }
}
