/*
 * Backs a store-profile edit screen covering logo, title, description, specialization and a photo
 * gallery. A StoreEditUIEvent.Init event runs restoreState, which either fetches the store through
 * the interactor or reuses bundle data, and then rebuilds the form shown in StoreEditViewState.
 * Every edit goes through updateData. It replaces the StoreEditData held in storeDataRef with a
 * changed copy and compares it with the initialData snapshot to set hasUpdates. Picked files
 * become local FeatureImages placed into gallery slots and queued on the media upload manager,
 * whose progress and completion actions return through accept(Action). Publishing first waits for
 * the uploads to finish, then validates the changed text fields, sends the edit request, and
 * navigates back.
 */
package com.selmetec.youla.store.edit.info.presentation.view_model

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.base.utils.collection.move
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R as StoreFeatureR
import com.selmetec.youla.store.common.domain.interactor.StoreImageLoadInteractor
import com.selmetec.youla.store.data.exception.NeedFixedModerationErrorException
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.data.exception.StorePremoderationIllegalStateException
import com.selmetec.youla.store.domain.models.StoreEditData
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.models.StoreSpecialization
import com.selmetec.youla.store.domain.models.StoreValidationErrors
import com.selmetec.youla.store.edit.info.domain.interactor.StoreEditInteractor
import com.selmetec.youla.store.edit.info.domain.interactor.StoreInfoFormWrapper
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem
import io.reactivex.Completable
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * The injected storeId is passed to every interactor call, so one instance edits exactly one
 * store.
 */
class StoreEditViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val interactor: StoreEditInteractor,
    private val imageLoadInteractor: StoreImageLoadInteractor,
    private val mediaUploadManager: MediaUploadManagerProvider,
    @StoreEditQualifier private val storeId: String
) : BaseVm<StoreEditViewState>() {

    /**
     * Stays empty until handleStoreData or a restored bundle fills it, which is why readers use ?.
     * and why updateData insists on a value.
     */
    private val storeDataRef: AtomicReference<StoreEditData> = AtomicReference()
    /**
     * Read while storeDataRef is still empty, so it starts null. Only handleStoreData and
     * restoreState replace it, and hasChanges and logoChanged diff the current data against it.
     */
    private var initialData = storeDataRef.get()

    /**
     * Gallery slot that the picker, the action sheet and retry act on. It is -1 when no slot is
     * chosen (after a logo click or before any click), and collectEmptyImageSlots and uploadImage
     * treat that value specially.
     */
    private var selectedPosition = -1

    // images
    private var photoType: String = ""
    /**
     * Image from the last avatar or gallery click, which retryUpload re-sends. Together with
     * photoType ("logo" or "images") and selectedPosition, it decides where a picked file lands.
     */
    private var selectedImage: FeatureImage? = null

    /**
     * These four items are built once because handleActionMenuClick matches the clicked item
     * against these same fields with ==.
     */
    private val previewAction: ActionSheetItem = ActionSheetItem(
        com.selmetec.youla.base.design_resources.R.drawable.ic_eye_new,
        resourceProvider.getString(com.selmetec.youla.core.R.string.preview)
    )
    private val replacePhotoAction: ActionSheetItem = ActionSheetItem(
        com.selmetec.youla.base.design_resources.R.drawable.ic_photo,
        resourceProvider.getString(com.selmetec.youla.core.R.string.replace_photo)
    )
    private val deleteAction: ActionSheetItem = ActionSheetItem(
        com.selmetec.youla.base.design_resources.R.drawable.icon_delete_grey,
        resourceProvider.getString(com.selmetec.youla.core.R.string.delete)
    )
    private val retryAction: ActionSheetItem = ActionSheetItem(
        com.selmetec.youla.base.design_resources.R.drawable.ic_refresh,
        resourceProvider.getString(com.selmetec.youla.core.R.string.retry)
    )

    /**
     * Both subscriptions live for the whole view-model lifetime. Upload manager actions feed
     * accept(Action), and each progress-map change rebuilds the form with ignoreProgress set, so
     * the loading flag is left as it is.
     */
    init {
        disposables
            .set(
                UPLOAD_EVENT_DISPOSE,
                mediaUploadManager
                    .updates
                    .subscribe(this::accept)
            )
        disposables.set(
            IMAGE_PROGRESS_DISPOSE,
            imageLoadInteractor.updateProcessor.subscribe { loadEditForm(true) }
        )
    }

    /**
     * Rebuilds the form off the main thread from the current data, the logo-changed flag and the
     * upload progress map. doOnEvent runs on success and on error before the subscriber does, so
     * loading is cleared before the form or the error is shown.
     */
    private fun loadEditForm(ignoreProgress: Boolean) {
        disposables.set(
            EDIT_DISPOSE,
            interactor.getStoreEditForm(
                logoChanged(),
                storeId,
                storeDataRef.get(),
                imageLoadInteractor.photosProgressMap
            ).subscribeOn(schedulersFactory.work).observeOn(schedulersFactory.main)
                .doOnEvent { _, _ -> onEditFormResult(ignoreProgress) }
                .subscribe(
                    this::showStoreInfo,
                    this::onEditFormError
                )
        )
    }

    private fun onEditFormResult(ignoreProgress: Boolean) {
        if (!ignoreProgress) {
            setLoading(false)
        }
    }

    /**
     * A form that cannot be built ends the screen: the error is shown and a back route is posted.
     */
    private fun onEditFormError(t: Throwable) {
        showThrowableMessage(t)
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Example: a bundle saved by onSaveState before the data loaded holds only the errors key.
     * storeDataRef therefore stays empty, and prepareEditInit runs with the restored errors.
     */
    private fun restoreState(state: Bundle?) {
        // Missing keys fall back to "" and -1, the same values a fresh instance starts with.
        photoType = state?.getString("store_current_photo_type_key", "") ?: ""
        selectedPosition =
            state?.run { getInt("store_current_selected_photo_position_key", -1) } ?: -1

        // The restored validation errors reach the interactor only on the prepareEditInit path
        // below.
        val errors = if (state?.containsKey("store_errors_key") == true) {
            state.parcelable<StoreValidationErrors>("store_errors_key") ?: StoreValidationErrors()
        } else StoreValidationErrors()

        if (state?.containsKey("current_store_data_key") == true) {
            state.parcelable<StoreEditData>("current_store_data_key")?.let { storeDataRef.set(it) }
        }

        if (state?.containsKey("initial_store_data_key") == true) {
            state.parcelable<StoreEditData>("initial_store_data_key")?.let { initialData = it }
        }

        // A null bundle means a first start, and a bundle saved before the data loaded holds no
        // data, so data is fetched from the server. Otherwise the saved data is used and only the
        // form is rebuilt.
        if (state == null || storeDataRef.get() == null) {
            prepareEditInit(errors)
        } else {
            loadEditForm(false)
        }
    }

    // Reads a parcelable with the API that fits the running platform version
    @Suppress("DEPRECATION")
    private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
        // A missing key returns null without calling getParcelable.
        !containsKey(key) -> null
        // The typed getParcelable(key, Class) overload exists from API 33. Older platforms use the
        // deprecated untyped call.
        Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
        else -> getParcelable<T>(key)
    }

    /**
     * Fetches the specialization list for this store and passes along the clicked event, so the
     * selector can mark the current choice. A failure only shows a message.
     */
    private fun requestSpecializations(item: StoreEditUIEvent.SpecializationClick) {
        disposables.set(
            SPECIALIZATION_DISPOSE,
            interactor
                .getStoreSpecialization(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { this.showSpecializationSelector(item, it) },
                    this::showThrowableMessage
                )
        )
    }

    /**
     * Sends the current data (possibly null) and the warnings to the interactor. Loading turns on
     * at subscribe time and turns off through loadEditForm once handleStoreData has stored the
     * result.
     */
    private fun prepareEditInit(warnings: StoreValidationErrors) {
        disposables.set(
            EDIT_INIT_DATA,
            interactor.prepareStoreEditInfo(storeId, storeDataRef.get(), warnings)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .subscribe(
                    this::handleStoreData,
                    this::onPrepareError
                )
        )
    }

    private fun onPrepareError(t: Throwable) {
        showThrowableMessage(t)
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Empty slots are left out and the start index shifts to match. Example: images [a, null, b]
     * with position 2 give photos [a, b] and index 1. A negative position clamps to 0.
     */
    private fun openPhotoWatch(position: Int) {
        val photos = mutableListOf<FeatureImage>()
        var selectedPosition = Math.max(position, 0)

        storeDataRef
            .get()
            ?.images
            ?.forEachIndexed { index, image ->
                if (image != null) {
                    photos.add(image)
                } else if (index < position) {
                    selectedPosition--
                }
            }

        postEvent(BaseRouteEvent.PhotoWatch(photos, selectedPosition))
    }

    /**
     * Only title and description that differ from initialData are checked on the server, in
     * parallel on the work thread. A failed check errors the merge, so the edit request never runs
     * and the error reaches handlePublishThrowable.
     */
    private fun requestStoreEdit() {
        val data = storeDataRef.get() ?: return

        val fieldsForValidation = mutableListOf<String>().apply {
            if (data.title != initialData.title) add("title")
            if (data.description != initialData.description) add(
                "description"
            )
        }

        // With nothing to validate, andThen goes straight on to the edit request.
        val editCompletable = if (fieldsForValidation.isEmpty()) {
            Completable.complete()
        } else {
            Completable.merge(fieldsForValidation.map { slug ->
                interactor
                    .validateField(storeId, slug, data)
                    .subscribeOn(schedulersFactory.work)
            })
        }

        disposables.set(
            REQUEST_EDIT_STORE,
            editCompletable
                .observeOn(schedulersFactory.main)
                .doOnComplete { loadEditForm(false) }
                .andThen(interactor
                    .requestStoreEdit(storeId, data)
                    .subscribeOn(schedulersFactory.work)
                )
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    this::finishPublish,
                    this@StoreEditViewModel::handlePublishThrowable
                )
        )
    }

    /**
     * Routes upload lifecycle actions to imageLoadInteractor by the event id, which matches the
     * hash given to local images when they are picked.
     */
    internal fun accept(event: MediaUploadManagerProvider.Action) {
        when (event) {
            is MediaUploadManagerProvider.Action.Start -> {
                imageLoadInteractor.startLoadImage(event.id)
            }
            is MediaUploadManagerProvider.Action.Progress -> {
                imageLoadInteractor.progressLoadImage(
                    event.id,
                    event.progress
                )
            }
            is MediaUploadManagerProvider.Action.Error -> {
                imageLoadInteractor.errorLoadImage(event.id)
            }
            is MediaUploadManagerProvider.Action.ImageComplete -> {
                // An id that is not in the gallery gives -1 and is treated as the logo. Example:
                // index 3 replaces images[3] and validates type "images", while -1 sets the logo
                // and validates "logo_id".
                val imageIndex = imageLoadInteractor.getImageIndex(event.id)
                val image = event.featureImage
                // Gives the finished image the upload id as its hash, so later progress lookups
                // and removeFromQueue find it under the same key.
                image.setHash(event.id)
                val type = if (imageIndex != -1) "images" else "logo_id"
                when {
                    imageIndex > -1 -> updateData { replaceImageAt(image, imageIndex, event, it) }
                    imageIndex == -1 -> updateData { withLogo(image, it) }
                }
                imageLoadInteractor.completeLoadImage(event.id, image)
                // The key includes the type, so gallery and logo validations are kept under
                // separate keys. Success marks updates and reloads the form, and validation errors
                // are swallowed.
                disposables
                    .set(
                        "IMAGE_VALIDATION_DISPOSE_${type}",
                        interactor
                            .validateImage(storeId, type, imageIndex, storeDataRef.get())
                            .subscribeOn(schedulersFactory.work)
                            .observeOn(schedulersFactory.main)
                            .doOnComplete { onImageValidated() }
                            .subscribe({}, this::ignoreError)
                    )
            }
        }
    }

    private fun onImageValidated() {
        // change show updates
        postViewState(currentViewState().copy(hasUpdates = true))
        loadEditForm(false)
    }

    /**
     * Keeps the unique id of the image that held the slot, or the upload id if the slot was empty,
     * so the slot's identity survives the upload.
     */
    private fun replaceImageAt(
        image: FeatureImage,
        imageIndex: Int,
        event: MediaUploadManagerProvider.Action.ImageComplete,
        data: StoreEditData
    ): StoreEditData {
        image.setUniqueId(data.images[imageIndex]?.getUniqueId() ?: event.id)
        val images = data.images.toMutableList<FeatureImage?>()
        images[imageIndex] = image

        return data.copy(images = images)
    }

    private fun withLogo(image: FeatureImage, data: StoreEditData): StoreEditData {
        return data.copy(logo = image)
    }

    /**
     * Index -1 (logo or no selection) is ignored. The slot is set to null rather than removed, so
     * gallery positions stay fixed. Only images whose network flag is false are taken off the
     * upload queue.
     */
    private fun deleteImageAt(index: Int) {
        if (index != -1) {
            val image = storeDataRef.get()?.images?.get(index)
            updateData { withoutImageAt(this, index, it) }
            imageLoadInteractor.deleteImage(image, interactor::removeImageIdFromValidationErrors)
            interactor.updateImageValidationError("images")
            if (image != null && !image.network) {
                mediaUploadManager.removeFromQueue(image.getHash())
            }
        }
    }

    /**
     * Runs inside updateData's lock and posts hasUpdates = true. updateData then posts again with
     * canPublishChanges(), so the second value is the one that stays.
     */
    private fun withoutImageAt(
        model: StoreEditViewModel,
        index: Int,
        data: StoreEditData
    ): StoreEditData {
        model.postViewState(model.currentViewState().copy(hasUpdates = true))

        val images = data.images.toMutableList()
        images[index] = null

        return data.copy(images = images)
    }

    /**
     * Falls back to a default state before any state has been posted.
     */
    private fun currentViewState() = viewStateProcessor.value ?: StoreEditViewState()

    /**
     * Re-uploads with the photoType and selectedPosition left by the last click.
     */
    private fun retryUpload() {
        selectedImage?.let { uploadImage(it, selectedPosition) }
    }

    /**
     * Network images are keyed by their server id and local ones by their hash. The !! throws if a
     * network image has no id.
     */
    private fun getImageProgress(image: FeatureImage?): ProgressInfo? {
        if (image == null) return null
        val id = if (image.network) image.id else image.getHash()
        return imageLoadInteractor.getProgressInfo(id!!)
    }

    private fun selectSpecialization(event: StoreEditUIEvent.SpecializationSelect) {
        updateData { withSpecialization(event, it) }
        loadEditForm(false)
    }

    /**
     * An item that matches none of the four stored instances does nothing.
     */
    private fun handleActionMenuClick(item: ActionSheetItem) {
        when (item) {
            previewAction -> openPhotoWatch(selectedPosition)
            replacePhotoAction -> openImagePicker()
            deleteAction -> deleteImageAt(selectedPosition)
            retryAction -> retryUpload()
        }
    }

    private fun withSpecialization(
        event: StoreEditUIEvent.SpecializationSelect,
        data: StoreEditData
    ): StoreEditData {
        return data.copy(specialization = event.specialization)
    }

    /**
     * Validates only when the field loses focus. Each slug gets its own key, and success reloads
     * the form so the server's field errors appear.
     */
    private fun validateFieldOnFocusLost(event: StoreEditUIEvent.EditFocusChanged) {
        if (!event.isHasFocus) {
            disposables
                .set(
                    "validate_${event.slug}", interactor
                        .validateField(storeId, event.slug, storeDataRef.get())
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnComplete { loadEditForm(false) }
                        .subscribe({}, this::ignoreError)
                )
        }
    }

    /**
     * Clamps -1 to 0, so the logo path opens the picker at index 0.
     */
    private fun openImagePicker() {
        postEvent(BaseRouteEvent.PhotoFromImagePicker(Math.max(0, selectedPosition)))
    }

    private fun setLoading(showLoading: Boolean) {
        postViewState(currentViewState().copy(isLoading = showLoading))
    }

    /**
     * Used as onError so that failed background validations end quietly.
     */
    private fun ignoreError(throwable: Throwable) {
    }

    /**
     * The service event is posted before the route event that opens the selector.
     */
    private fun showSpecializationSelector(
        item: StoreEditUIEvent.SpecializationClick,
        specializations: List<StoreSpecialization>
    ) {
        postEvent(StoreEditServiceEvent.SelectSpecialization())
        postEvent(buildSpecializationsEvent(item, specializations))
    }

    /**
     * hasUpdates comes from the local diff against initialData, while canPublishChanges is copied
     * from the loaded data.
     */
    internal fun showStoreInfo(formWrapper: StoreInfoFormWrapper) {
        postViewState(
            currentViewState()
                .copy(
                    form = formWrapper.form,
                    hasUpdates = canPublishChanges(),
                    canPublishChanges = storeDataRef.get().canPublishChanges,
                    errorFieldIndex = formWrapper.errorFieldIndex
                )
        )
    }

    /**
     * Only the "title" and "description" slugs change data, and other slugs are ignored.
     */
    private fun handleTextChanged(event: StoreEditUIEvent.EditAfterTextChanged) {
        when (event.slug) {
            "title" -> {
                updateData { withTitle(event, it) }
            }
            "description" -> {
                updateData { withDescription(event, it) }
            }
        }
    }

    /**
     * Clears loading before posting the error, so a failed request never leaves the spinner
     * showing.
     */
    internal fun showThrowableMessage(throwable: Throwable) {
        setLoading(false)
        postEvent(com.selmetec.youla.presentation.events.Error(throwable))
    }

    /**
     * Drops the stored error for this field so that a stale message is not shown after the user
     * edits it.
     */
    private fun withTitle(event: StoreEditUIEvent.EditAfterTextChanged, data: StoreEditData): StoreEditData {
        interactor.validationErrors.removeByFieldSlug(event.slug)
        return data.copy(title = event.text)
    }

    /**
     * The success toast depends on the state's canPublishChanges flag. After it, confirmation is
     * cleared, the change is announced, hasUpdates is reset and the screen closes.
     */
    private fun finishPublish() {
        if (currentViewState().canPublishChanges) {
            postEvent(
                Toast(
                    resourceProvider.getString(
                        StoreFeatureR.string.store_edit_success
                    )
                )
            )
        }
        postEvent(StoreEditServiceEvent.ClearConfirm())
        postEvent(StoreEditServiceEvent.ChangeStore())
        postViewState(currentViewState().copy(hasUpdates = false))

        postEvent(BaseRouteEvent.Back())
    }

    private fun withDescription(event: StoreEditUIEvent.EditAfterTextChanged, data: StoreEditData): StoreEditData {
        interactor.validationErrors.removeByFieldSlug(event.slug)
        return data.copy(description = event.text)
    }

    /**
     * The item equal to the clicked event's specialization is marked as selected.
     */
    private fun buildSpecializationsEvent(
        item: StoreEditUIEvent.SpecializationClick,
        specializations: List<StoreSpecialization>
    ): StoreRouteEvent.ShowSpecializations {
        return StoreRouteEvent.ShowSpecializations(
            resourceProvider.getString(StoreFeatureR.string.store_edit_specialization_label),
            specializations
                .map { SelectorBottomSheetItem(it.title, it == item.specialization, it) }
        )
    }

    /**
     * Position -1 sends the later pick down the logo branch of uploadImage.
     */
    private fun handleAvatarClick(event: StoreEditUIEvent.ChangeAvatarClick) {
        selectedImage = event.photo
        photoType = "logo"
        selectedPosition = -1

        openImagePicker()
    }

    /**
     * Reads the data outside the lock, then applies the change and stores it inside the lock. The
     * !! requires loaded data. After each change, hasUpdates is recomputed from the diff.
     */
    private fun updateData(changeFunction: (StoreEditData) -> StoreEditData) {
        val data = storeDataRef.get()
        synchronized(this) {
            storeDataRef.set(changeFunction(data!!))
            postViewState(currentViewState().copy(hasUpdates = canPublishChanges()))
        }
    }

    /**
     * Picks the action sheet for the tapped slot. An empty slot opens the picker directly. A
     * network image with blockMode 1 offers delete only, and any other network image offers
     * preview, replace and delete. A local image offers retry plus delete only when its upload is
     * in error.
     */
    private fun handleImageFieldClick(event: StoreEditUIEvent.ImageFieldItemClick) {

        // getOrNull turns a position past the end into null, which leads to the picker.
        selectedImage = storeDataRef.get().images.getOrNull(event.position)
        photoType = "images"
        selectedPosition = event.position

        val menu: List<ActionSheetItem>?

        val image = selectedImage
        menu = when {
            image == null -> null
            image.network && image.blockMode == 1 -> listOf(deleteAction)
            image.network && image.blockMode != 1 -> {
                listOf(previewAction, replacePhotoAction, deleteAction)
            }
            getImageProgress(image) != null -> {
                getImageProgress(image)?.let {
                        when {
                            it.isInProgress -> listOf(deleteAction)
                            it.isError -> listOf(retryAction, deleteAction)
                            else -> listOf(deleteAction)
                        }
                    }
            }
            else -> listOf(deleteAction)
        }

        if (menu != null) {
            postEvent(StoreServiceEvent.BottomSheetActions(menu))
        } else {
            openImagePicker()
        }
    }

    /**
     * Lists target slots in order: the chosen slot first, even if it is occupied, so it gets
     * replaced, then every other empty slot ascending. Example: no selection, lastPhotoPosition 2
     * and images [a, null, null, b, null] give [2, 1, 4] and set selectedPosition to 2.
     */
    private fun collectEmptyImageSlots(lastPhotoPosition: Int?): List<Int> {
        val emptyImagesSlots = LinkedList<Int>()

        // insert new images instead old image
        if (selectedPosition == -1){
            selectedPosition = if (lastPhotoPosition != null) {
                emptyImagesSlots.add(lastPhotoPosition)
                lastPhotoPosition
            } else 0
        } else emptyImagesSlots.add(selectedPosition)

        storeDataRef
            .get()
            ?.images
            ?.forEachIndexed { position, image ->
                if (image == null && position != selectedPosition) {
                    emptyImagesSlots.addLast(position)
                }
            }

        return emptyImagesSlots
    }

    /**
     * Forwards the unique id to errorLoadImage, the same call used for upload Error actions.
     */
    private fun retryImageLoad(event: StoreEditUIEvent.ImageFieldErrorLoadImage) {
        imageLoadInteractor.errorLoadImage(event.uniqueId)
    }

    /**
     * The logo branch copies the new file's details into the existing logo. The gallery branch
     * ignores position -1, and any other photoType does nothing.
     */
    private fun uploadImage(featureImage: FeatureImage, position: Int) {
        when (photoType) {
            "logo" -> {
                updateData { withLogoImage(this, featureImage, it) }
                imageLoadInteractor.setImage(position, featureImage)
                mediaUploadManager.upload(featureImage, ImageSource.STORE)
            }
            "images" -> {
                if (position != -1) {
                    updateData { withImageAt(this, position, featureImage, it) }
                    imageLoadInteractor.setImage(position, featureImage)
                    mediaUploadManager.upload(featureImage, ImageSource.STORE)
                }
            }
        }
    }

    /**
     * Moves the image inside the matching gallery form item for an immediate redraw, then makes
     * the same move in the data. Both lists must index the same way for fromPos and toPos to
     * match.
     */
    private fun handleImageDrag(event: StoreEditUIEvent.ImageFieldItemDrag) {
        var index: Int? =
            currentViewState().form?.indexOfFirst { adapterItem ->
                adapterItem is StorePhotoGalleryItem && adapterItem.galleryId == event.galleryId }
        index = index ?: -1
        if (index >= 0) {
            val item = currentViewState().form?.get(index) as? StorePhotoGalleryItem
            if (item != null) {
                val images = item.images.toMutableList()
                images.move(event.fromPos, event.toPos)
                val updatedItem = item.copy(images = images)
                val formItems = currentViewState().form?.toMutableList()
                formItems?.let { formItem ->
                    formItem[index] = updatedItem
                }
                postViewState(currentViewState().copy(form = formItems, hasUpdates = true))
                updateData { withMovedImages(this, event, it) }
            }
        }
    }

    /**
     * Changes the existing logo object in place. When the data has no logo, the logo stays null.
     */
    private fun withLogoImage(
        model: StoreEditViewModel,
        featureImage: FeatureImage,
        data: StoreEditData
    ): StoreEditData {
        val logo = data.logo
        logo?.setHash(featureImage.getHash())
        logo?.network = featureImage.network
        logo?.link = featureImage.link
        model.postViewState(model.currentViewState().copy(hasUpdates = true))
        return data.copy(logo = logo)
    }

    /**
     * Posts NeedConfirm each time an image is moved, before the list is reordered.
     */
    private fun withMovedImages(
        model: StoreEditViewModel,
        event: StoreEditUIEvent.ImageFieldItemDrag,
        editData: StoreEditData
    ): StoreEditData {
        model.postEvent(StoreEditServiceEvent.NeedConfirm())
        val images = editData.images.toMutableList()
        images.move(event.fromPos, event.toPos)
        return editData.copy(images = images)
    }

    private fun withImageAt(
        model: StoreEditViewModel,
        position: Int,
        featureImage: FeatureImage,
        data: StoreEditData
    ): StoreEditData {
        model.postViewState(model.currentViewState().copy(hasUpdates = true))

        val images = data.images.toMutableList()
        images[position] = featureImage

        return data.copy(images = images)
    }

    /**
     * For the logo, only the first file is used. Its id comes from the new object's hash code and
     * its upload hash from the file's hash code.
     */
    private fun handleLocalFilePicked(event: BaseUiEvent.LocalFilePicked) {
        val position = event.position
        val files = event.files

        when (photoType) {
            "logo" -> {
                files.firstOrNull()?.let { file ->
                    val image = FeatureImage()
                    image.setId(image.hashCodeObject().toString())
                    image.network = false
                    image.link = file.toString()
                    image.setHash(file.hashCode().toString())

                    interactor.updateValidationError("logo_id", null)

                    uploadImage(image, -1)
                }
            }
            "images" -> {
                // Each picked file takes the next slot from this queue, and files beyond the free
                // slots are dropped. Example: three files and two slots upload only the first two.
                val emptyImagesSlots = LinkedList(collectEmptyImageSlots(position))

                files.forEach { file ->
                    val image = FeatureImage()
                    image.id = file.hashCode().toString()
                    image.setUniqueId(file.hashCode().toString())
                    image.network = false
                    image.link = file.toString()
                    image.setLocalFilePath(file.path)
                    image.setHash(file.hashCode().toString())
                    if (emptyImagesSlots.isNotEmpty()) {
                        interactor.updateValidationError("images", null)
                        uploadImage(image, emptyImagesSlots.pollFirst() ?: 0)
                    }
                }
            }
        }
    }

    /**
     * The completion stream is subscribed before subscribeCompleteLoading is called, and loading
     * shows from that moment.
     */
    private fun subscribePublish() {
        disposables.set(
            IMAGE_UPLOAD_COMPLETE,
            mediaUploadManager
                .getCompleteLoading()
                .doOnSubscribe { setLoading(true) }
                .subscribe { publishComplete(it) }
        )

        mediaUploadManager.subscribeCompleteLoading()
    }

    /**
     * The Boolean is not read. Completion signalling is switched off before the edit request
     * starts.
     */
    private fun publishComplete(event: Boolean) {
        mediaUploadManager.unsubscribeCompleteLoading()
        requestStoreEdit()
    }

    /**
     * A field error shows the text of the first entry in the error map. Unknown exceptions go to
     * showThrowableMessage, which also clears loading.
     */
    internal fun handlePublishThrowable(throwable: Throwable) {
        when (throwable) {
            is StoreFieldErrorException -> {
                postEvent(Toast(throwable.error.values.first().text))
            }
            is StorePremoderationIllegalStateException -> {
                postEvent(Toast(throwable.message ?: ""))
            }
            is NeedFixedModerationErrorException -> {
                postEvent(
                    Toast(
                        resourceProvider.getString(
                            StoreFeatureR.string.store_edit_need_fix_moderation_error
                        )
                    )
                )
            }
            else -> showThrowableMessage(throwable)
        }
    }

    /**
     * Current data and baseline become the same object, so hasChanges stays false until the first
     * edit.
     */
    internal fun handleStoreData(data: StoreEditData) {
        storeDataRef.set(data)
        initialData = data

        loadEditForm(false)
    }

    /**
     * Compares field by field, including the whole image list. A title typed back to its original
     * value counts as unchanged.
     */
    private fun hasChanges(): Boolean {
        val ref = storeDataRef.get()
        return ref?.logo != initialData?.logo ||
                ref?.title != initialData?.title ||
                ref?.description != initialData?.description ||
                ref?.specialization != initialData?.specialization ||
                ref?.images != initialData?.images
    }

    private fun canPublishChanges(): Boolean = hasChanges()

    /**
     * Passed to getStoreEditForm so the form knows whether the logo differs from the loaded one.
     */
    private fun logoChanged(): Boolean = storeDataRef.get()?.logo != initialData?.logo

    /**
     * The data keys are written only after data has loaded, while the errors are always written.
     * restoreState refetches when the current data key is missing.
     */
    fun onSaveState(state: Bundle) {
        run {
            if (storeDataRef.get() != null) {
                state.putParcelable("current_store_data_key", storeDataRef.get())
                state.putParcelable("initial_store_data_key", initialData)
                state.putString("store_current_photo_type_key", photoType)
                state.putInt("store_current_selected_photo_position_key", selectedPosition)
            }
        }
        state.putParcelable("store_errors_key", interactor.validationErrors)
    }

    /** ***********************EVENT FUNCTION TO LOGIC****************************/
    override fun accept(event: UIEvent) {
        // Init drives the first load. Handlers that go through updateData need the data to have
        // arrived first.
        when (event) {
            is StoreEditUIEvent.Init -> restoreState(event.bundle)
            is StoreEditUIEvent.ChangeAvatarClick -> handleAvatarClick(event)
            is StoreEditUIEvent.EditAfterTextChanged -> handleTextChanged(event)
            is StoreEditUIEvent.EditFocusChanged -> validateFieldOnFocusLost(event)
            is StoreEditUIEvent.SpecializationClick -> requestSpecializations(event)
            is StoreEditUIEvent.SpecializationSelect -> selectSpecialization(event)
            is StoreEditUIEvent.PublishChangeClick ->
                subscribePublish()
            is StoreEditUIEvent.ClickActionMenuItem -> handleActionMenuClick(event.item)
            is StoreEditUIEvent.ImageFieldItemDrag -> handleImageDrag(event)
            is StoreEditUIEvent.ImageFieldItemClick -> handleImageFieldClick(event)
            is StoreEditUIEvent.ImageFieldErrorLoadImage -> retryImageLoad(event)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.LocalFilePicked -> handleLocalFilePicked(event)
            is BaseUiEvent.LinkClick -> {
                postEvent(BaseRouteEvent.WebView(event.link))
            }
        }
    }

    /**
     * Keys under which each subscription is stored in disposables.
     */
    companion object {
        private const val EDIT_DISPOSE = "edit"
        private const val SPECIALIZATION_DISPOSE = "specialization"
        private const val IMAGE_PROGRESS_DISPOSE = "image_progress"
        private const val UPLOAD_EVENT_DISPOSE = "image_upload"
        private const val EDIT_INIT_DATA = "edit_init_data"
        private const val REQUEST_EDIT_STORE = "request_edit"

        private const val IMAGE_UPLOAD_COMPLETE = "image_upload_complete"
    }
}

/**
 * Same values as the photoType literals compared in uploadImage and handleLocalFilePicked.
 */
const val STORE_EDIT_TYPE_LOGO = "logo"
const val STORE_EDIT_TYPE_IMAGES = "images"

const val STORE_EDIT_VALIDATE_DISPOSE = "validate"
/**
 * Same value as the -1 "no slot chosen" marker used for selectedPosition.
 */
const val STORE_EDIT_DEFAULT_POSITION = -1
const val STORE_EDIT_ERROR_POSITION = -2

/**
 * Same strings as UPLOAD_EVENT_DISPOSE and IMAGE_PROGRESS_DISPOSE in the companion object.
 */
const val STORE_EDIT_IMAGE_UPLOAD_DISPOSE = "image_upload"
const val STORE_EDIT_IMAGE_PROGRESS_DISPOSE = "image_progress"
