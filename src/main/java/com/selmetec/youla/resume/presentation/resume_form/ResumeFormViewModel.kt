/*
 * Runs a resume form screen. It turns user events into ResumeDataStore actions, and turns the
 * store's data changes and service events back into view states, route events, toasts and loading
 * flags. The init block subscribes to avatar upload progress, to store data changes and to store
 * service events, and only then calls dataStore.init. Each data change is saved into the
 * SavedStateHandle before it is mapped, so a recreated instance can pass the last resume back to
 * the store. The store is destroyed in onCleared.
 */
package com.selmetec.youla.resume.presentation.resume_form

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.isNull
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.circular_progress.ProgressInfo
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.resume.data.ApplyForJobException
import com.selmetec.youla.resume.domain.ResumeDataStore
import com.selmetec.youla.resume.domain.mapper.toStringSources
import com.selmetec.youla.resume.domain.model.Resume
import com.selmetec.youla.resume.domain.model.ResumeInitData
import com.selmetec.youla.resume.domain.model.ResumeMode
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent
import com.selmetec.youla.resume.presentation.mapper.ResumeFormViewStateMapper
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormServiceEvent
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormUiEvent
import com.selmetec.youla.resume.presentation.resume_form.viewstate.ResumeFormViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.UUID

class ResumeFormViewModel @AssistedInject constructor(
    @Assisted private val stateHandle: SavedStateHandle,
    schedulersFactory: SchedulersFactory,
    private val dataStore: ResumeDataStore,
    private val mediaUploadManager: MediaUploadManagerProvider,
    private val viewStateMapper: ResumeFormViewStateMapper,
    private val resourceProvider: ResourceProvider,
    private val analytics: ResumeAnalyticsProvider
) : BaseVm<ResumeFormViewState>() {

    /**
     * Computed on first access by loadInitData; that first access happens in init through
     * resumeInitData.
     */
    private val initData by lazyNone { loadInitData() }

    private val resumeInitData: ResumeInitData
        get() = initData

    /**
     * Written in init on every store data change, so it stays null until the store first emits;
     * requestResume treats null as still loading.
     */
    private val resume: Resume?
        get() = stateHandle[RESUME_KEY]

    /**
     * Dagger supplies every constructor argument except stateHandle, which is passed in when the
     * factory creates the view model.
     */
    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<ResumeFormViewModel>

    init {
        // отправка действий в сторедж при обновлении аватарки
        addDisposable(
            DISPOSE_IMAGE_UPLOAD,
            mediaUploadManager.updates
                .map { action ->
                    when(action) {
                        is MediaUploadManagerProvider.Action.ImageComplete -> {
                            // A finished upload marks the header as succeeded and attaches the
                            // uploaded image, so the form can show it.
                            ResumeDataStore.Action.UpdateAvatarField(
                                avatarHash = action.id,
                                headerStatus = ProgressInfo.success(),
                                image = action.featureImage,
                            )
                        }
                        is MediaUploadManagerProvider.Action.Progress -> {
                            // Forwards the upload manager's progress value unchanged, keyed by the
                            // upload id.
                            ResumeDataStore.Action.UpdateAvatarField(
                                avatarHash = action.id,
                                headerStatus = ProgressInfo.progress(action.progress),
                            )
                        }
                        is MediaUploadManagerProvider.Action.Error -> {
                            ResumeDataStore.Action.UpdateAvatarField(
                                avatarHash = action.id,
                                headerStatus = ProgressInfo.error(),
                            )
                        }
                        is MediaUploadManagerProvider.Action.Start -> {
                            // Start reports progress 0, so the indicator appears before the first
                            // real progress update.
                            ResumeDataStore.Action.UpdateAvatarField(
                                avatarHash = action.id,
                                headerStatus = ProgressInfo.progress(0),
                            )
                        }
                        else -> null
                    }
                }
                .subscribe { action ->
                    // не отправляем вообще никакого действия, если не удалось определить, что с этим делать
                    action?.let { dataStore.sendAction(it) }
                }
        )

        // подписка на обновления стора и отображение в индикатории
        addDisposable(
            DISPOSE_SUBSCRIBE_TO_UPDATES,
            dataStore
                .resumeDataChanges
                .doOnNext { data -> stateHandle[RESUME_KEY] = data.resume }
                .map { data -> viewStateMapper(data) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onNext = { data -> postViewState(data) },
                    onError = { error -> postEvent(Error(error)) }
                )
        )

        /**
         * There is no observeOn here, unlike the data stream, so accept(ResumeServiceEvent) runs
         * on whatever thread the store emits service events.
         */
        addDisposable(
            DISPOSE_SUBSCRIBE_TO_SERVICE_UPDATES,
            dataStore
                .serviceEvents
                .subscribeBy(onNext = this::accept)
        )

        /**
         * Called after all three subscriptions exist. The resume passed here is non-null only if
         * an earlier instance stored one under RESUME_KEY.
         */
        dataStore.init(resumeInitData, resume)
    }

    /**
     * Only the location picker and phone confirmation results are handled; any other request code
     * is ignored.
     */
    private fun onActivityResult(uiEvent: BaseUiEvent.ActivityResult) {
        when (uiEvent.requestCode) {
            REQUEST_CODE_PICK_LOCATION -> {
                // RESULT_OK here is -1, the same value as Android's Activity.RESULT_OK; a
                // cancelled picker leaves the location unchanged.
                if (uiEvent.resultCode == RESULT_OK) {
                    uiEvent.data?.let {
                        // типизированный getParcelableExtra доступен только с API 33
                        val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
                            // The extra is keyed by the class simple name, "ExtendedLocation". The
                            // !! throws if the result intent lacks it.
                            it.getParcelableExtra(
                                ExtendedLocation::class.simpleName,
                                ExtendedLocation::class.java,
                            )!!
                        } else {
                            it.getParcelableExtra<Parcelable>(ExtendedLocation::class.simpleName)!!
                        }
                        // On pre-33 devices the extra is read untyped, so the cast is where a
                        // wrong type would fail.
                        val location = parcelable as ExtendedLocation
                        dataStore.sendAction(
                            ResumeDataStore.Action.UpdateField(EDIT_LOCATION_KEY, location)
                        )
                    }
                }
            }
            REQUEST_CODE_CONFIRM_PHONE -> {
                // The phone is updated only for the custom result code 1011. A missing extra sends
                // a null value to the store.
                if (uiEvent.resultCode == RESULT_PHONE_CONFIRMED) {
                    val newPhone = uiEvent.data?.getStringExtra(EXTRA_CONFIRMED_PHONE)
                    dataStore.sendAction(ResumeDataStore.Action.UpdateField(PHONE_KEY, newPhone))
                }
            }
        }
    }

    /**
     * Back triggers a save action rather than a plain close; the store later reports the outcome
     * through service events.
     */
    private fun save() {
        dataStore.sendAction(ResumeDataStore.Action.Save())
    }

    private fun showCandidateStatusSheet() {
        // ACTIVE is preselected when the store has no data yet or the resume has no status.
        val candidateStatus = dataStore.currentResumeData?.resume?.candidateStatus
            ?: Resume.CandidateStatus.ACTIVE

        // Builds one selector item per CandidateStatus value, in enum order. Only the current
        // status is marked selected, and the status itself is the payload returned on selection.
        postEvent(
            ResumeFormServiceEvent.ShowCandidateStatusBottomSheet(
                Resume.CandidateStatus.values().map { status ->
                    val (titleRes, subtitleRes) = status.toStringSources()
                    SelectorBottomSheetItem(
                        title = resourceProvider.getString(titleRes),
                        isSelected = status == candidateStatus,
                        payload = status,
                        subTitle = resourceProvider.getString(subtitleRes)
                    )
                }
            )
        )
    }

    private fun validateEditField(event: ResumeFormUiEvent.EditFieldFocusChanged) {
        // Validation runs only when the field loses focus, using the value the event carries, not
        // the store's copy.
        if (!event.hasFocus) { // сработает только при потере
            dataStore.sendAction(
                ResumeDataStore.Action.ValidateEditField(event.key, event.value)
            )
        }
    }

    /**
     * Unknown keys fall through silently, so a new clickable field needs its own branch here.
     */
    private fun onClickableFieldClick(key: String) {
        when(key) {
            CANDIDATE_STATUS_KEY -> showCandidateStatusSheet()
            PHONE_KEY -> showConfirmPhone()
            NATIONALITY_KEY -> {
                // When the resume has no nationality, NOT_PROPERTY_CODE (-1) is sent as the
                // current key.
                val message = ResumeRouteEvent.ShowNationality(
                    currentKey = dataStore.currentResumeData?.resume?.nationality?.key.orValue(
                        NOT_PROPERTY_CODE
                    )
                )
                postEvent(message)
            }
            BIRTH_DATE_KEY -> {
                val message = ResumeRouteEvent.ShowBirthdayDialog(
                    value = dataStore.currentResumeData?.resume?.birthDate
                )
                postEvent(message)
            }
            EDIT_LOCATION_KEY -> {
                // Arguments are positional. The current location is used, falling back to
                // ExtendedLocation.DEFAULT_INSTANCE when the resume has none.
                val event = ResumeRouteEvent.ShowChooseLocation(
                    resourceProvider.getString(R.string.location_title),
                    resourceProvider.getString(R.string.apply_location),
                    false,
                    emptyList(),
                    false,
                    dataStore.currentResumeData?.resume?.location
                        ?: ExtendedLocation.DEFAULT_INSTANCE,
                    false
                )
                postEvent(event)
            }
        }
    }

    /**
     * Called for both Init and the dummy action button. Once a resume has been emitted and saved
     * to the state handle, repeated calls send nothing.
     */
    private fun requestResume() {
        // если нет модели резюме - это всё ещё загрузка
        // если есть ресюме - просто ничего не делаем
        if (resume == null) {
            dataStore.sendAction(ResumeDataStore.Action.GetResume())
        }
    }

    /**
     * Builds a local, non-network image for the picked file. The id is random for every pick,
     * while the hash comes from File.hashCode, which depends on the path, so re-picking the same
     * path gives the same hash.
     */
    private fun uploadAvatar(file: File) {
        val image = FeatureImage().apply {
            id = UUID.randomUUID().toString()
            network = false
            link = file.toString()
            localFilePath = file.path
            hash = file.hashCode().toString()
        }
        // The upload starts before the store is told. Its later progress reaches the store through
        // the subscription in init.
        mediaUploadManager.upload(image, ImageSource.CV)
        // The store gets the local image right away with clearPhoto set, keyed by the file hash.
        dataStore.sendAction(
            ResumeDataStore.Action.UpdateAvatarField(
                avatarHash = image.hash,
                image = image,
                clearPhoto = true
            )
        )
    }

    private fun showConfirmPhone() {
        postEvent(
            ResumeRouteEvent.ShowConfirmPhone(
                phone = dataStore.currentResumeData?.resume?.phone.orEmpty(),
            )
        )
    }

    /**
     * Loading(true) is posted only for Loading. InitResult, send success and ErrorResult each post
     * Loading(false), so the spinner closes on every terminal outcome.
     */
    fun accept(event: ResumeDataStore.ResumeServiceEvent) {
        when (event) {
            is ResumeDataStore.ResumeServiceEvent.Loading -> postEvent(Loading(true))
            is ResumeDataStore.ResumeServiceEvent.InitResult -> postEvent(Loading(false))
            is ResumeDataStore.ResumeServiceEvent.SuccessSendResult -> {
                postEvent(Loading(false))
                // A silent success finishes with Finish(true) and no toast; otherwise a toast is
                // shown and then Finish(false) is posted.
                if (event.isSilent) {
                    postEvent(ResumeRouteEvent.Finish(true))
                } else {
                    val message = resourceProvider.getString(
                        if(event.productId.isNull()) {
                            com.selmetec.youla.resume.R.string.resume_save_draft_success
                        } else {
                            com.selmetec.youla.resume.R.string.resume_publish_success
                        }
                    )
                    postEvent(Toast(message))
                    postEvent(ResumeRouteEvent.Finish(false))
                }
            }
            is ResumeDataStore.ResumeServiceEvent.ValidationErrors -> {
                // Validation errors are reported to analytics only when the screen was opened with
                // a productId; the errors themselves are not posted to the view here.
                resumeInitData.productId?.let { productId ->
                    analytics.validationErrorShown(productId, event.errors)
                }
            }
            is ResumeDataStore.ResumeServiceEvent.ErrorResult -> {
                postEvent(Loading(false))
                // ApplyForJobException messages are shown as a toast, and the !! requires a
                // non-null message. Any other throwable goes through the generic Error event.
                when(val throwable = event.throwable) {
                    is ApplyForJobException -> postEvent(Toast(throwable.message!!))
                    else -> postEvent(Error(throwable))
                }
            }
            is ResumeDataStore.ResumeServiceEvent.Finish -> postEvent(
                ResumeRouteEvent.Finish(isCanceled = true)
            )
        }
    }

    /**
     * In RESPOND mode productId must be non-null, or the !! throws before the publish action is
     * sent.
     */
    private fun publish() {
        if (resumeInitData.mode == ResumeMode.RESPOND) {
            analytics.applyForJobClick(resumeInitData.productId!!, Source.Screen.RESUME)
        } else {
            analytics.saveResumeClick()
        }
        dataStore.sendAction(ResumeDataStore.Action.Publish())
    }

    /**
     * Reads under the key "ResumeInitData". When nothing was passed, it falls back to EDIT mode
     * with a null productId and false.
     */
    private fun loadInitData() : ResumeInitData {
        val key = ResumeInitData::class.simpleName!!
        return stateHandle.get<ResumeInitData>(key)
            ?: ResumeInitData(ResumeMode.EDIT, null, false)
    }

    /**
     * Destroys the store after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        dataStore.destroy()
    }

    /**
     * Every branch either posts a route event or sends a store action; none of them change the
     * view state directly.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            // back без возни с очисткой каких-либо полей
            is BaseUiEvent.Back -> save()
            // пришёл файл с ImagePicker
            is BaseUiEvent.LocalFilePicked -> uploadAvatar(event.files.first())
            // пришёл результат выбора локации или подтверждения телефона
            is BaseUiEvent.ActivityResult -> onActivityResult(event)

            is ResumeFormUiEvent.Init -> requestResume()

            is YUIEvent.DummyActionBtnClick -> requestResume()

            is ResumeFormUiEvent.ClickableFieldClick -> onClickableFieldClick(event.key)
            is ResumeFormUiEvent.EditFieldFocusChanged -> validateEditField(event)

            is ResumeFormUiEvent.EditFieldAfterTextChanged -> {
                // Every text change updates the store. Validation is separate and happens only on
                // focus loss in validateEditField.
                dataStore.sendAction(ResumeDataStore.Action.UpdateField(event.key, event.text))
            }
            is ResumeFormUiEvent.BirthdaySelected -> {
                // The picked date is stored under the same key that ShowBirthdayDialog reads its
                // initial value from.
                dataStore.sendAction(
                    ResumeDataStore.Action.UpdateField(BIRTH_DATE_KEY, event.date)
                )
            }

            is ResumeFormUiEvent.ChangeAvatarClick -> postEvent(BaseRouteEvent.PhotoFromImagePicker())
            is ResumeFormUiEvent.LinkClick -> postEvent(BaseRouteEvent.WebView(event.link))
            is ResumeFormUiEvent.SelectCandidateStatus -> {
                // Receives the payload of the item chosen in the sheet built by
                // showCandidateStatusSheet.
                dataStore.sendAction(
                    ResumeDataStore.Action.UpdateField(
                        CANDIDATE_STATUS_KEY,
                        event.status
                    )
                )
            }
            is ResumeFormUiEvent.SendClick -> publish()
        }
    }
}

/**
 * These names key the subscriptions registered with addDisposable in init.
 */
private const val DISPOSE_IMAGE_UPLOAD = "image_upload"
private const val DISPOSE_SUBSCRIBE_TO_UPDATES = "subscribe_to_updates"
private const val DISPOSE_SUBSCRIBE_TO_SERVICE_UPDATES = "subscribe_to_service_updates"

/**
 * Key of the last emitted resume in the SavedStateHandle.
 */
private const val RESUME_KEY = "resume_data_key"

/**
 * These request codes must match the ones used to launch the location picker and the phone
 * confirmation screen, or onActivityResult drops the results.
 */
private const val REQUEST_CODE_PICK_LOCATION = 100
private const val REQUEST_CODE_CONFIRM_PHONE = 1022
private const val RESULT_OK = -1
private const val RESULT_PHONE_CONFIRMED = 1011
private const val EXTRA_CONFIRMED_PHONE = "EXTRA_CONFIRMED_PHONE"

/**
 * Field keys sent with UpdateField and ValidateEditField actions and matched in
 * onClickableFieldClick.
 */
private const val CANDIDATE_STATUS_KEY = "candidate_status"
private const val NATIONALITY_KEY = "nationality"
private const val PHONE_KEY = "phone"
private const val BIRTH_DATE_KEY = "birth_date"
private const val EDIT_LOCATION_KEY = "location"

/**
 * The sentinel sent as currentKey when no nationality is set.
 */
private const val NOT_PROPERTY_CODE = -1
