// Stand-in for the verification SDK copy's missing base view model of the screens that talk to the service.
package com.ixrevan.sns.core.presentation.base

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.source.common.CommonRepository

/** The four one-shot navigations its fragment base (SNSBaseFragment) forwards to the host. */
abstract class SNSBaseViewModel(private val commonRepository: CommonRepository) : SNSViewModel() {

    /** Failures a screen hands to its host as an error action. */
    protected val _throwErrorActionLiveData = MutableLiveData<Event<Exception>>()

    private val cancelVerificationData = MutableLiveData<Event<SNSCompletionResult>>()
    val cancelVerification: LiveData<Event<SNSCompletionResult>> = cancelVerificationData

    private val showDocumentPreviewData = MutableLiveData<Event<Document>>()
    val showDocumentPreview: LiveData<Event<Document>> = showDocumentPreviewData

    private val showWebUrlData = MutableLiveData<Event<Uri>>()
    val showWebUrl: LiveData<Event<Uri>> = showWebUrlData

    private val showSupportData = MutableLiveData<Event<Unit>>()
    val showSupport: LiveData<Event<Unit>> = showSupportData

    /** A link in a screen's text opens in a browser tab. */
    fun onLinkClicked(url: String) {
        showWebUrlData.value = Event(Uri.parse(url))
    }
}
