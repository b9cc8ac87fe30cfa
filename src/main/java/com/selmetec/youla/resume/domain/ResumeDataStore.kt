/*
 * Actions enter through sendAction. Field and avatar edits change the current ResumeData at once
 * through updateData, while loading, saving and sending start an Rx call on the work scheduler and
 * report back as new ResumeData or a ResumeServiceEvent. The state lives in a behavior processor,
 * so a late subscriber still gets the latest ResumeData; service events go through a publish
 * processor and reach only current subscribers. init must run first, because updateData drops
 * every change while no state exists.
 */
package com.selmetec.youla.resume.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.circular_progress.ProgressInfo
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.resume.data.ResumeRepository
import com.selmetec.youla.resume.domain.model.Resume
import com.selmetec.youla.resume.domain.model.Resume.Companion.updateResumeByFieldKey
import com.selmetec.youla.resume.domain.model.ResumeData
import com.selmetec.youla.resume.domain.model.ResumeInitData
import com.selmetec.youla.resume.domain.model.ResumeMode
import com.selmetec.youla.resume.domain.validation.ResumeAnalyticValidationErrorsData
import com.selmetec.youla.resume.domain.validation.ResumeFieldValidator
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * Holds the resume form while it is edited: the resume, the field errors and the avatar upload
 * state. The screen sends actions; data changes and one-off service events come back as streams.
 * Loading, saving a draft and applying for a job go through the repository on the work scheduler.
 */
@ActivityScope
class ResumeDataStore @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val resumeFieldValidator: ResumeFieldValidator,
    private val resumeRepository: ResumeRepository,
    private val applyForJobInteractor: ApplyForJobInteractor
) {

    sealed class Action {
        class GetResume : Action()
        class UpdateField(val key: String, val value: Any?) : Action()
        class ValidateEditField(val key: String, val value: String?) : Action()

        /**
         * avatarHash names the upload the update belongs to; updates of an older upload are
         * dropped. clearPhoto starts a new upload and shows image at once.
         */
        class UpdateAvatarField(
            val avatarHash: String,
            val headerStatus: ProgressInfo? = null,
            val image: FeatureImage? = null,
            val clearPhoto: Boolean = false
        ) : Action()

        /**
         * Leaving the form: the resume is kept as a draft without a message.
         */
        class Save : Action()

        /**
         * The send button: the resume is checked, then sent with the job response (respond mode)
         * or saved.
         */
        class Publish : Action()
    }

    /**
     * Loading is sent when a load or send is subscribed, and InitResult after a load whether it
     * worked or not. SuccessSendResult has isSilent true after the draft save of Save and false
     * after Publish.
     */
    sealed class ResumeServiceEvent {
        class Loading : ResumeServiceEvent()
        class InitResult : ResumeServiceEvent()
        class SuccessSendResult(val isSilent: Boolean, val productId: String?) : ResumeServiceEvent()
        class ValidationErrors(val errors: ResumeAnalyticValidationErrorsData) : ResumeServiceEvent()
        class ErrorResult(val throwable: Throwable) : ResumeServiceEvent()
        class Finish : ResumeServiceEvent()
    }

    /**
     * Replays the latest state to new subscribers; it is empty until init.
     */
    private val dataProcessor = BehaviorProcessor.create<ResumeData>()
    /**
     * Events are not kept, so a subscriber that attaches later misses them.
     */
    private val serviceProcessor = PublishProcessor.create<ResumeServiceEvent>()
    private val disposables = CompositeDisposable()

    /**
     * Hash of the avatar upload whose updates are still accepted; null until the first clearPhoto.
     */
    @Volatile
    private var avatarHash: String? = null

    val resumeDataChanges: Flowable<ResumeData>
        get() = dataProcessor

    val serviceEvents: Flowable<ResumeServiceEvent>
        get() = serviceProcessor

    val currentResumeData: ResumeData?
        get() = dataProcessor.value

    /**
     * resume is the copy kept across process death, or null on a first open.
     */
    fun init(initData: ResumeInitData, resume: Resume?) {
        dataProcessor.onNext(ResumeData(resume = resume, initData = initData))
    }

    fun sendAction(action: Action) {
        // UpdateField stores the value and drops that field's error without checking it; the error
        // comes back only through ValidateEditField or Publish.
        when (action) {
            is Action.GetResume -> loadResume()
            is Action.UpdateField -> updateData { data ->
                data.copy(
                    resume = data.resume?.updateResumeByFieldKey(action.key, action.value),
                    validationsErrors = data.validationsErrors - action.key
                )
            }
            is Action.ValidateEditField -> updateData { data ->
                val error = resumeFieldValidator.validate(action.key, action.value)
                // A valid value removes the key's entry. An invalid one adds it or overwrites the
                // old text, since adding a pair with an existing key replaces it.
                data.copy(
                    validationsErrors = if (error == null) {
                        data.validationsErrors - action.key
                    } else {
                        data.validationsErrors + (action.key to error)
                    }
                )
            }
            is Action.UpdateAvatarField -> updateAvatar(action)
            is Action.Save -> saveDraft()
            is Action.Publish -> publish()
        }
    }

    /**
     * Disposes running loads and sends, so their results and events never arrive; the processors
     * stay open.
     */
    fun destroy() {
        disposables.clear()
    }

    /**
     * Synchronized so that a field edit and a result arriving on the work scheduler read and write
     * the state one after another, and neither change is lost.
     */
    @Synchronized
    private fun updateData(update: (ResumeData) -> ResumeData) {
        val data = dataProcessor.value ?: return
        dataProcessor.onNext(update(data))
    }

    /**
     * The state is updated before InitResult is sent, so a screen reacting to it reads the new
     * data. A failed load keeps the old resume and only sets loadingError.
     */
    private fun loadResume() {
        disposables.add(
            resumeRepository.getResume()
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { serviceProcessor.onNext(ResumeServiceEvent.Loading()) }
                .subscribe(
                    { resume ->
                        updateData { it.copy(resume = resume, loadingError = null) }
                        serviceProcessor.onNext(ResumeServiceEvent.InitResult())
                    },
                    { error ->
                        updateData { it.copy(loadingError = error) }
                        serviceProcessor.onNext(ResumeServiceEvent.InitResult())
                    }
                )
        )
    }

    private fun updateAvatar(action: Action.UpdateAvatarField) {
        // clearPhoto makes its hash the current upload; any other update is applied only when it
        // carries that hash. Example: upload A starts, then B starts with clearPhoto, and a late
        // progress update tagged A is dropped. Before any clearPhoto, avatarHash is null, so every
        // update is dropped.
        if (action.clearPhoto) {
            avatarHash = action.avatarHash
        } else if (action.avatarHash != avatarHash) {
            return
        }
        // headerStatus always replaces the progress, so an update without it clears the progress;
        // a null image keeps the current picture.
        updateData { data ->
            val image = action.image
            data.copy(
                resume = if (image != null) data.resume?.copy(image = image) else data.resume,
                imageProgressInfo = action.headerStatus
            )
        }
    }

    /**
     * Without a loaded resume, or when the draft cannot be saved, the form just closes.
     */
    private fun saveDraft() {
        val resume = currentResumeData?.resume
        if (resume == null) {
            serviceProcessor.onNext(ResumeServiceEvent.Finish())
            return
        }
        // A saved draft gives a silent success with no product id. A failed save sends only
        // Finish, so no error is shown.
        disposables.add(
            resumeRepository.saveDraft(resume)
                .subscribeOn(schedulersFactory.work)
                .subscribe(
                    { serviceProcessor.onNext(ResumeServiceEvent.SuccessSendResult(true, null)) },
                    { serviceProcessor.onNext(ResumeServiceEvent.Finish()) }
                )
        )
    }

    private fun publish() {
        val data = currentResumeData ?: return
        val resume = data.resume ?: return
        // When any field fails, the whole error map is replaced, so errors of fields that are
        // valid now disappear too.
        val errors = resumeFieldValidator.validateAll(resume)
        if (errors.isNotEmpty()) {
            updateData { it.copy(validationsErrors = errors) }
            serviceProcessor.onNext(
                ResumeServiceEvent.ValidationErrors(ResumeAnalyticValidationErrorsData(errors))
            )
            return
        }
        val productId = data.initData.productId
        // Only respond mode with a product id sends the job response; respond mode without an id,
        // and every other mode, save the draft instead.
        val send: Completable = if (data.initData.mode == ResumeMode.RESPOND && productId != null) {
            applyForJobInteractor(productId, data.initData.isAfterCall, resume)
        } else {
            resumeRepository.saveDraft(resume)
        }
        // Example: respond mode without a product id saves the draft and reports a null product.
        val sentProductId = if (data.initData.mode == ResumeMode.RESPOND) productId else null
        disposables.add(
            send
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { serviceProcessor.onNext(ResumeServiceEvent.Loading()) }
                .subscribe(
                    { serviceProcessor.onNext(ResumeServiceEvent.SuccessSendResult(false, sentProductId)) },
                    { serviceProcessor.onNext(ResumeServiceEvent.ErrorResult(it)) }
                )
        )
    }
}
