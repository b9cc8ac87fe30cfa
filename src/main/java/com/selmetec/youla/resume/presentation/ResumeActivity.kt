/*
 * Hosts the resume form. It builds the form view model, and on a fresh start it reads the launch
 * data from the intent and hands it to the router. It also sets up the media picker. Single picked
 * files are posted as UI events, UI events are forwarded to the view model, and out-of-memory
 * picker errors are shown.
 */
package com.selmetec.youla.resume.presentation

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.media_picker.MediaPickerErrorResponse
import com.selmetec.youla.media_picker.MediaPickerResponse
import com.selmetec.youla.media_picker.MediaPickerSingleResponse
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.resume.domain.model.ResumeInitData
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent
import com.selmetec.youla.resume.domain.router.ResumeRouter
import com.selmetec.youla.resume.presentation.resume_form.ResumeFormViewModel
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ResumeActivity : BaseActivity(), HasAndroidInjector {
    @Inject
    lateinit var viewModelFactory: ResumeFormViewModel.Factory

    @Inject
    lateinit var router: ResumeRouter

    @Inject
    lateinit var imagePicker: MediaPicker

    private lateinit var viewModel: ResumeFormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AssistedViewModelRequest(
            viewModelFactory,
            ResumeFormViewModel::class.java
        ).of(this)

        // This is skipped when restoring state, so ShowResume is sent once per launch rather than
        // on every recreation.
        if (savedInstanceState == null) {
            // API 33 added the typed getParcelableExtra, and older releases use the untyped one.
            // The !! throws if the extra written by ResumeIntent is absent.
            val data: ResumeInitData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    ResumeInitData::class.simpleName,
                    ResumeInitData::class.java
                )!!
            } else {
                intent.getParcelableExtra(ResumeInitData::class.simpleName)!!
            }
            router.accept(ResumeRouteEvent.ShowResume(data))
        }

        initMediaPicker(imagePicker, "avatars")
        bindSubscriptions()
    }

    private fun bindSubscriptions() {
        disposables += imagePicker.responseObservable().subscribe(
            ::handleMediaResponse
        )

        disposables += uiEvents.subscribe(viewModel::accept)
    }

    /**
     * Only single-file responses and errors are handled, and other response types are ignored. A
     * single file is wrapped in a one-element list.
     */
    private fun handleMediaResponse(response: MediaPickerResponse) {
        if (response is MediaPickerSingleResponse) {
            postEvent(BaseUiEvent.LocalFilePicked(listOf(response.file)))
        }

        if (response is MediaPickerErrorResponse) {
            // Only OutOfMemoryError is displayed, and other picker errors are dropped without
            // notice.
            if (response.error::class.oneOf(OutOfMemoryError::class)) {
                displayError(response.error)
            }
        }
    }
}
