/*
 * Drives a store editing screen. It loads the store's edit data through the interactor, keeps the
 * working copy in an atomic reference, and rebuilds the form list after each change or validation.
 * UI events come through the public accept and go to handlers, while upload-manager actions come
 * through the private accept, which writes finished images into the data and validates them. A
 * click on the avatar or a gallery slot sets photoType, selectedPhoto and selectedPhotoPosition,
 * and the later bottom-sheet action or file pick reads them. Publishing waits for the upload
 * manager's completeLoading before sending the edit request, and onSaveState writes the keys that
 * loadEditInfo reads back.
 */
package com.selmetec.youla.store.presentation.view_model

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.bottom_sheets.BottomSheetActionsFactory
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.bottom_sheets.selector.SelectorBottomSheetItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.models.image.ImageSource
import com.selmetec.youla.providers.MediaUploadManagerProvider
import com.selmetec.youla.providers.MediaUploadManagerProvider.Action
import com.selmetec.youla.store.R
import com.selmetec.youla.store.data.exception.NeedFixedModerationErrorException
import com.selmetec.youla.store.domain.interactor.StoreEditInteractor
import com.selmetec.youla.store.domain.models.StoreEditData
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreSpecialization
import com.selmetec.youla.store.domain.models.StoreValidationErrors
import com.selmetec.youla.store.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.presentation.models.StoreEditUIEvent
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.presentation.viewmodel.BaseVm
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * storeId is passed to every interactor request, so one instance edits exactly one store.
 */
class StoreEditViewModel @Inject constructor(
	private val resourceProvider: ResourceProvider,
	private val schedulersFactory: SchedulersFactory,
	private val interactor: StoreEditInteractor,
	private val mediaUploadManager: MediaUploadManagerProvider,
	bottomSheetActionsFactory: BottomSheetActionsFactory,
	private val storeId: String
) : BaseVm<StoreEditViewState>() {
	companion object {
		/**
		 * Bundle keys shared by onSaveState, which writes them, and loadEditInfo, which restores
		 * from them.
		 */
		private const val STORE_KEY                          = "store_key"
		private const val STORE_ERRORS_KEY                   = "store_errors_key"
		private const val STORE_CURRENT_PHOTO_TYPE_KEY       = "store_current_photo_type_key"
		private const val STORE_CURRENT_SELECTED_PHOTO_POSITION_KEY = "store_current_selected_photo_position_key"

		/**
		 * Ids under which subscriptions are registered.
		 */
		private const val ID_IMAGE_UPLOAD                    = "image_upload"
		private const val ID_IMAGE_PROGRESS                  = "image_progress"
		private const val ID_REQUEST_EDIT                    = "request_edit"
		private const val ID_REQUEST_EDIT_INIT               = "edit_init_data"
		private const val ID_EDIT                            = "edit"
		private const val ID_SPECIALIZATION                  = "specialization"
		private const val ID_IMAGE_COMPLETE_UPLOAD           = "image_upload_complete"
		/**
		 * These two are prefixes: the validation field or slug is appended, so each field gets its
		 * own subscription slot.
		 */
		private const val ID_PART_IMAGE_VALIDATION           = "IMAGE_VALIDATION_DISPOSE_"
		private const val ID_PART_VALIDATE                   = "validate_"

		private const val VALIDATION_FIELD_DESCRIPTION = "description"
		private const val VALIDATION_FIELD_TITLE = "title"
		/**
		 * The photo type tells uploadImage and handleLocalFilePicked whether to write the logo or
		 * an image slot. The validation field names the slug the interactor validates.
		 */
		private const val PHOTO_TYPE_LOGO              = "logo"
		private const val VALIDATION_FIELD_LOGO        = "logo_id"
		private const val PHOTO_TYPE_IMAGE             = "images"
		private const val VALIDATION_FIELD_IMAGE       = "images"
	}

	/**
	 * Empty until a restored bundle or prepareStoreEditInfo fills it. Handlers that use
	 * data.get()?.let do nothing before then.
	 */
	private val data = AtomicReference<StoreEditData>()

	/**
	 * -1 means the logo, or no gallery slot chosen yet. Camera and gallery requests clamp it to 0.
	 */
	private var selectedPhotoPosition = -1
	/**
	 * The empty string means no photo flow is active, and uploadImage then ignores the image.
	 */
	private var photoType = ""
	private var selectedPhoto : FeatureImage? = null

	/**
	 * handleActionItem compares the clicked item against these exact instances, so they are
	 * created once per view model.
	 */
	private val actionMakePhoto = bottomSheetActionsFactory.create(R.drawable.ic_photo, R.string.make_photo)
	private val actionAttachFromGallery = bottomSheetActionsFactory.create(R.drawable.ic_gallery_24, R.string.choose_from_gallery)
	private val actionPreview = bottomSheetActionsFactory.create(R.drawable.ic_eye_new, R.string.preview)
	private val actionRephoto = bottomSheetActionsFactory.create(R.drawable.ic_photo, R.string.rephoto)
	private val actionDelete = bottomSheetActionsFactory.create(R.drawable.icon_delete_grey, R.string.delete)
	private val actionRetry = bottomSheetActionsFactory.create(R.drawable.ic_refresh, R.string.retry)

	init {
		// Subscribed at construction. Each interactor update rebuilds the form with ignoreProgress
		// set, so no Loading(false) event is posted for it.
		addDisposable(ID_IMAGE_UPLOAD, mediaUploadManager.updates.subscribe(::accept))
		addDisposable(ID_IMAGE_PROGRESS, interactor.updateProcessor.subscribe {
			loadEditForm(true)
		})
	}

	/**
	 * Any event type not listed falls to the empty else branch and is ignored.
	 */
	override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) = when(event){
		is StoreEditUIEvent.Init -> loadEditInfo(event.bundle)
		is StoreEditUIEvent.ClearChanges -> {
			postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
		}
		is StoreEditUIEvent.ChangeAvatarClick -> handleClickAvatar(event)
		is StoreEditUIEvent.EditAfterTextChanged -> handleChangeText(event)
		is StoreEditUIEvent.EditFocusChanged -> handleChangeFocus(event)
		is StoreEditUIEvent.SpecializationClick -> loadSpecializations(event)
		is StoreEditUIEvent.SpecializationSelect -> selectSpecialization(event)
		is StoreEditUIEvent.PublishChangeClick -> {
			handlePublish()
		}
		is StoreEditUIEvent.ClickActionMenuItem -> {
			handleActionItem(event.item)
		}
		is BaseUiEvent.Back -> {
			handleBack()
		}
		is YUIEvent.Click.PortfolioGalleryPhotoClick -> handleClickImage(event)
		is BaseUiEvent.LocalFilePicked -> handleLocalFilePicked(event)
		is com.selmetec.youla.presentation.events.BaseUiEvent.LinkClick -> postEvent(BaseRouteEvent.WebView(event.link))
		else -> {
		}
	}



	private fun handleChangeFocus(event: StoreEditUIEvent.EditFocusChanged) {
		// Validation runs only when a field loses focus. It checks the current data for that slug
		// and rebuilds the form on completion so the errors show. Validation errors are swallowed
		// by the empty error handler.
		if (!event.isHasFocus) {
			val disposable = transform(
				interactor.validateField(storeId, event.slug, data.get()),
				schedulersFactory
			)
				.doOnComplete {
					loadEditForm()
				}
				.subscribe({}, {})
			addDisposable(ID_PART_VALIDATE + event.slug, disposable)
		}
	}

	fun onSaveState(state: Bundle) {
		// Data, photo type and position are saved only once data is loaded. Validation errors are
		// always saved.
		data.get()?.let { data ->
			state.putParcelable(STORE_KEY, data)
			state.putString(STORE_CURRENT_PHOTO_TYPE_KEY, photoType)
			state.putInt(STORE_CURRENT_SELECTED_PHOTO_POSITION_KEY, selectedPhotoPosition)
		}
		state.putParcelable(STORE_ERRORS_KEY, interactor.validationErrors)
	}

	private fun handlePublish() {
		showProgress(true)
		// The completeLoading subscription is added before subscribeCompleteLoading is called. On
		// its emission it unsubscribes first, then sends the edit request.
		addDisposable(
			ID_IMAGE_COMPLETE_UPLOAD,
			mediaUploadManager.completeLoading.subscribe {
				mediaUploadManager.unsubscribeCompleteLoading()
				publishStoreInfo()
			}
		)
		mediaUploadManager.subscribeCompleteLoading()
	}

	private fun handleBack() {
		data.get()?.let { data ->
			if (data.isUpdated) {
				postEvent(
					StoreRouteEvent.ConfirmBack(
						resourceProvider.getString(R.string.store_edit_confirm_back),
						resourceProvider.getString(R.string.store_edit_confirm_accept),
						resourceProvider.getString(R.string.store_edit_confirm_decline)
					)
				)
			} else {
				postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
			}
		} ?: postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
	}

	private fun accept(event: Action) {
		when (event) {
			is Action.Start -> interactor.startLoadImage(event.id)
			is Action.Progress -> interactor.progressLoadImage(event.id, event.progress)
			is Action.Error -> interactor.errorLoadImage(event.id)
			is Action.ImageComplete -> {
				// The upload id becomes the image hash, and getImageIndex maps that id back to a
				// gallery slot; -1 means the logo. For example, an id at slot 2 gives index 2 and
				// field "images", so images[2] is replaced. Otherwise the logo is replaced and the
				// field is "logo_id".
				val image = event.featureImage.apply { hash = event.id }

				val index = interactor.getImageIndex(event.id)
				val field = when {
					index != -1 -> VALIDATION_FIELD_IMAGE
					else -> VALIDATION_FIELD_LOGO
				}

				when {
					index > -1 -> {
						updateData { data ->
							data.copy(images = ArrayList(data.images).apply {
								this[index] = image
							}, isUpdated = true)
						}
					}
					index == -1 -> {
						updateData { data ->
							data.copy(logo = image, isUpdated = true)
						}

					}
				}
				interactor.completeLoadImage(event.id, image)
				// Stored under the prefix plus field, for example
				// "IMAGE_VALIDATION_DISPOSE_logo_id". The form is rebuilt once the image
				// validation completes.
				disposables[ID_PART_IMAGE_VALIDATION + field] = transform(
					interactor.validateImage(
						storeId,
						field,
						index,
						data.get()
					), schedulersFactory
				)
					.doOnComplete {
						loadEditForm()
					}
					.subscribe({}, {})
			}
			// Only images are uploaded from the store editor
			else -> Unit
		}
	}

	private fun publishStoreInfo() {
		// Runs only with loaded data. Progress is shown on subscribe and hidden after termination
		// on both success and error. On success a toast is posted and the screen goes back.
		data.get()?.let { data ->
			addDisposable(
				ID_REQUEST_EDIT,
				transform(interactor.requestStoreEdit(storeId, data), schedulersFactory)
					.doOnSubscribe {
						showProgress(true)
					}
					.doOnError {
						handelPublishThrowable(it)
					}
					.doOnComplete {
						successStoreEdit()
					}
					.doAfterTerminate {
						showProgress(false)
					}
					.subscribe()
			)
		}
	}


	private fun loadEditInfo(state: Bundle?) {
		// With a null bundle this yields an empty photo type, position -1, empty errors and no
		// saved data, so prepareStoreEditInfo starts fresh.
		photoType = state?.getString(STORE_CURRENT_PHOTO_TYPE_KEY, "").orEmpty()
		selectedPhotoPosition = orValue(state?.getInt(STORE_CURRENT_SELECTED_PHOTO_POSITION_KEY, -1), -1)
		val errors: StoreValidationErrors =
			state?.getParcelable(STORE_ERRORS_KEY) ?: StoreValidationErrors()
		var saveData : StoreEditData? = state?.getParcelable(STORE_KEY)
		// A restored photo type of "logo" forces isUpdatedLogo to true. Otherwise the saved flag
		// is kept, defaulting to false.
		val isUpdatedLogo = when(photoType){
			PHOTO_TYPE_LOGO -> true
			else -> orFalse(saveData?.isUpdatedLogo)
		}
		saveData = saveData?.copy(isUpdatedLogo = isUpdatedLogo)

		// Restored data is available at once, before the interactor's prepared data replaces it.
		saveData?.let {
			data.set(saveData)
		}

		val disposable = transform(
			interactor.prepareStoreEditInfo(storeId, saveData, errors)
				.map { return@map data.set(it.copy(isUpdatedLogo = isUpdatedLogo)) }
				.ignoreElement(),
			schedulersFactory
		)
			.doOnSubscribe {
				showProgress(true)
			}
			.doOnComplete {
				loadEditForm()
			}
			.doOnError {
				showThrowableMessage(it)
				postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
			}
			.subscribe()
		addDisposable(
			ID_REQUEST_EDIT_INIT,
			disposable
		)

	}

	private fun loadEditForm(ignoreProgress: Boolean = false) {
		// Builds the adapter items from the current data. doOnEvent runs on both success and
		// error, so progress is hidden either way unless ignoreProgress is set. A failure shows
		// the message and leaves the screen.
		addDisposable(
			ID_EDIT, transform(
				interactor.getStoreEditForm(storeId, data.get()),
				schedulersFactory
			)
				.doOnEvent { _, _ ->
					if (!ignoreProgress) showProgress(false)
				}
				.subscribe({ showStoreInfo(it) }, {
						showThrowableMessage(it)
					postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
					}
				)
		)
	}

	private fun selectSpecialization(event: StoreEditUIEvent.SpecializationSelect) {
		// Marks the data as changed and rebuilds the form so the new specialization appears.
		data.set(
			data.get().copy(
				specialization = event.specialization,
				isUpdated = true
			)
		)
		loadEditForm()
	}

	private fun handleClickAvatar(event: StoreEditUIEvent.ChangeAvatarClick) {
		selectedPhoto = event.photo
		photoType = PHOTO_TYPE_LOGO
		// The logo flow uses position -1, so camera and gallery requests carry 0. Only take-photo
		// and gallery actions are offered.
		selectedPhotoPosition = -1
		postEvent(
			StoreRouteEvent.BottomSheetActions(
				listOf(
					actionMakePhoto,
					actionAttachFromGallery
				)
			)
		)
	}

	private fun handleChangeText(event: StoreEditUIEvent.EditAfterTextChanged) {
		// The form comes from the last posted state, so only the updated flag changes in the new
		// state.
		val form = viewStateProcessor.value?.form

		when (event.slug) {
			VALIDATION_FIELD_TITLE -> {
				updateData { data ->
					val isDataUpdated = data.isUpdated || event.text != data.title
					postViewState(StoreEditViewState(form, isDataUpdated))
					data.copy(title = event.text, isUpdated = isDataUpdated)
				}

			}
			VALIDATION_FIELD_DESCRIPTION -> {
				updateData { data ->
					val isDataUpdated = data.isUpdated || event.text != data.description
					postViewState(StoreEditViewState(form, isDataUpdated))
					data.copy(
						description = event.text,
						isUpdated = isDataUpdated
					)
				}

			}
		}
	}

	/**
	 * The action list depends on the photo. An empty slot offers take-photo and gallery. A network
	 * photo with blockMode 1 offers delete only, and any other network photo offers preview,
	 * rephoto, gallery and delete. A local photo whose upload failed offers retry and delete;
	 * every other local photo offers delete only.
	 */
	private fun handleClickImage(event: YUIEvent.Click.PortfolioGalleryPhotoClick) {
		selectedPhoto = event.photo
		photoType = PHOTO_TYPE_IMAGE
		selectedPhotoPosition = event.position
		val actions = when (selectedPhoto) {
			null -> listOf(
				actionMakePhoto, actionAttachFromGallery
			)
			else -> {
				selectedPhoto?.let {
					when {
						it.network && it.blockMode == 1 -> listOf(actionDelete)
						it.network && it.blockMode != 1 -> listOf(
							actionPreview,
							actionRephoto,
							actionAttachFromGallery,
							actionDelete
						)

						getProgressInfo(it) != null -> {
							getProgressInfo(selectedPhoto!!)?.let {
								when {
									it.isInProgress -> listOf(actionDelete)
									it.isError -> listOf(actionRetry, actionDelete)
									else -> listOf(actionDelete)
								}
							}
						}
						else -> {
							listOf(actionDelete)
						}
					}
				} ?: listOf(
					actionMakePhoto,
					actionAttachFromGallery
				)
			}
		}

		postEvent(StoreRouteEvent.BottomSheetActions(actions))
	}

	/**
	 * Each action reads the photo type, photo and position saved by the last avatar or image
	 * click.
	 */
	private fun handleActionItem(item: ActionsBottomSheetItem) {
		when (item) {
			actionMakePhoto, actionRephoto -> takeFromCamera()
			actionAttachFromGallery -> takeFromGallery()
			actionDelete -> deleteImage(selectedPhotoPosition)
			actionRetry -> reloadImage()
			actionPreview -> openPhotoWatch(selectedPhotoPosition)
		}
	}

	private fun takeFromCamera() {
		// Clamps -1 to 0, so a logo request carries position 0.
		val request = Math.max(0, selectedPhotoPosition)
		postEvent(BaseRouteEvent.PhotoFromCamera(request))
	}

	private fun takeFromGallery() {
		val request = Math.max(0, selectedPhotoPosition)
		postEvent(BaseRouteEvent.PhotoFromGallery(request))
	}

	private fun reloadImage() {
		// Re-uploads the selected photo into the same slot, under the current photo type.
		selectedPhoto?.let {
			uploadImage(it, selectedPhotoPosition)
		}
	}

	private fun deleteImage(imageIndex: Int) {
		// Position -1 is the logo, which this method never deletes.
		if(imageIndex == -1) return

		// The image is read before the update so it can still be passed to the interactor. The
		// slot is set to null rather than removed, so the positions of the other images do not
		// shift.
		val image = data.get().images[imageIndex]
		updateData { data ->
			data.copy(images = ArrayList(data.images).apply {
				this[imageIndex] = null
			}, isUpdated = true)
		}
		interactor.deleteImage(image)
		interactor.updateImageValidationError(VALIDATION_FIELD_IMAGE)
		image?.let {
			// Only local images are removed from the upload queue, by their hash.
			if (!image.network) {
				mediaUploadManager.removeFromQueue(image.hash)
			}
		}
	}

	private fun uploadImage(image: FeatureImage, imageIndex: Int) {
		// For the logo, the hash, network flag and link are copied into the existing logo object
		// in place. If there is no logo, nothing is copied, but both updated flags are still set.
		when (photoType) {
			PHOTO_TYPE_LOGO -> {
				updateData { data ->
					data.copy(logo = data.logo.apply {
						this?.hash = image.hash
						this?.network = image.network
						this?.link = image.link
					}, isUpdatedLogo = true, isUpdated = true)
				}
				interactor.setImage(imageIndex, image)
				mediaUploadManager.upload(image, ImageSource.STORE)
			}
			PHOTO_TYPE_IMAGE -> {
				// An image slot needs a real index. With -1, the image is neither stored nor
				// uploaded.
				if (imageIndex != -1) {
					updateData { data ->
						data.copy(images = ArrayList(data.images).apply {
							this[imageIndex] = image
						}, isUpdated = true)
					}
					interactor.setImage(imageIndex, image)
					mediaUploadManager.upload(image, ImageSource.STORE)
				}
			}
			else -> {
			}
		}
	}

	private fun openPhotoWatch(imageIndex: Int) {
		val watchImages = mutableListOf<FeatureImage>()
		// Only non-null images go to the viewer, so the position drops by one for each empty slot
		// before it. For example, images [a, null, b] with index 2 give the list [a, b] and
		// position 1.
		var watchPos = Math.max(imageIndex, 0)

		data.get()?.let { data ->
			data.images.forEachIndexed { index, featureImage ->
				if (featureImage != null) {
					watchImages.add(featureImage)
				} else if (index < imageIndex) {
					// empty slots before the selected one shift its position in the gallery
					watchPos--
				}
			}
		}

		postEvent(BaseRouteEvent.PhotoWatch(watchImages, watchPos))
	}

	private fun handleLocalFilePicked(event: BaseUiEvent.LocalFilePicked) {
		val initialPos = event.result.position
		val files = event.result.files
		when (photoType) {
			PHOTO_TYPE_LOGO -> {
				// The logo takes only the first picked file.
				files.firstOrNull()?.let {
					val image = FeatureImage().apply {
						id = hashCodeObject().toString()
						network = false
						link = it.toString()
						hash = it.hashCode().toString()
					}
					interactor.updateValidationError(VALIDATION_FIELD_LOGO, null)
					uploadImage(image, -1)
				}
			}
			PHOTO_TYPE_IMAGE -> {
				// Each file takes the next free position, and files beyond the available positions
				// are dropped. For example, with no prior selection, picked position 1 and images
				// [a, null, null, b, null], the positions are [1, 2, 4]. Three files fill those
				// slots, and a fourth is skipped.
				val positions = LinkedList<Int>(updateSelectedPhotoPosition(initialPos))
				for (file in files) {
					val image = FeatureImage().apply {
						id = hashCodeObject().toString()
						network = false
						link = file.toString()
						hash = file.hashCode().toString()
					}
					if (positions.isNotEmpty()) {
						interactor.updateValidationError(VALIDATION_FIELD_IMAGE, null)
						uploadImage(image, positions.pollFirst() ?: 0)
					}
				}
			}
		}
	}

	private fun loadSpecializations(event: StoreEditUIEvent.SpecializationClick) {
		// Fetches the specialization list and opens the selector. Errors are shown as a message.
		addDisposable(
			ID_SPECIALIZATION,
			transform(interactor.getStoreSpecialization(storeId), schedulersFactory)
				.subscribe({ showSpecializations(event, it) }, { showThrowableMessage(it) })
		)
	}

	private fun showStoreInfo(form : List<AdapterItem>) {
		postViewState(StoreEditViewState(form, data.get().isUpdated))
	}

	private fun showSpecializations(
		event: StoreEditUIEvent.SpecializationClick,
		response: List<StoreSpecialization>
	) {
		// The service event is posted before the route event that opens the selector.
		postEvent(StoreEditServiceEvent.SelectSpecialization())
		postEvent(event.toRouteEvent(response))
	}

	private fun successStoreEdit() {
		postEvent(Toast(resourceProvider.getString(R.string.store_edit_success)))
		postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
	}

	private fun showThrowableMessage(throwable: Throwable) {
		postEvent(Error(throwable))
	}

	private fun showProgress(isShowed: Boolean) {
		postEvent(Loading(isShowed))
	}

	// Selected (or picked) position first, then every other empty image slot
	private fun updateSelectedPhotoPosition(position: Int?): MutableList<Int> {
		val positions = LinkedList<Int>()

		// With no prior selection, the picked position becomes both the selection and the first
		// entry. If it is null, the selection falls back to 0 and only the other empty slots are
		// listed.
		if (selectedPhotoPosition == -1) {
			val initialPos = position?.let {
				positions.add(it)
				it
			} ?: 0
			selectedPhotoPosition = initialPos
		} else positions.add(selectedPhotoPosition)

		data.get()?.let {
			// Every empty slot except the selected one is appended, in index order.
			it.images?.forEachIndexed { index, featureImage ->
				if (featureImage == null && index != selectedPhotoPosition) {
					positions.addLast(index)
				}
			}
		}

		return positions
	}

	private fun updateData(changeFunction: (inputData: StoreEditData) -> StoreEditData) {
		// The change function gets the current data and must return the replacement, typically a
		// copy.
		val prevState = data.get()
		synchronized(this) {
			data.set(changeFunction(prevState))
		}
	}

	private fun handelPublishThrowable(throwable: Throwable) {
		// A moderation error shows a fixed toast. Any other error goes to the generic error event.
		if (throwable is NeedFixedModerationErrorException) {
			postEvent(
				Toast(
					resourceProvider.getString(R.string.store_edit_need_fix_moderation_error)
				)
			)
		} else {
			showThrowableMessage(throwable)
		}
	}

	private fun getProgressInfo(image: FeatureImage?): ProgressInfo? {
		return image?.let {
			// Network images are looked up by id and local ones by hash, matching the upload id
			// that was set as their hash.
			val key = if (image.network) image.id else image.hash
			interactor.getProgressInfo(key)
		}
	}

	private fun StoreEditUIEvent.SpecializationClick.toRouteEvent(response: List<StoreSpecialization>) =
		StoreRouteEvent.ShowSpecializations(
			resourceProvider.getString(R.string.store_edit_specialization_label),
			mutableListOf<SelectorBottomSheetItem<StoreSpecialization>>().apply {
				// The item equal to the event's current specialization is marked as selected.
				addAll(response.map { item ->
					SelectorBottomSheetItem(
						item.title,
						item == specialization,
						item
					)
				})
			}

		)
}
