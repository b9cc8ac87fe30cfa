/*
 * Backs the edit screen for a store gallery-with-text block: it loads or restores the block, keeps
 * the user's working copy in blockState and compares it against initialBlock to flag unsaved
 * changes. UI events enter through accept and are routed to handlers that update the block via
 * updateBlock and then usually call loadForm, which asks the rule interactor to rebuild the form
 * from the current block and posts it as view state. Images go through a slot list padded to the
 * allowed maximum, with upload progress fed back from the upload manager and image interactor.
 * Saving premoderates the changed text fields first, then either updates the existing block or
 * creates a new one.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.collection.move
import com.selmetec.youla.base.utils.collection.removeFirstIf
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreEditForm
import com.selmetec.youla.store.common.domain.interactor.StoreImageLoadInteractor
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.domain.model.StoreOptionEntity
import com.selmetec.youla.store.common.domain.model.prepareArrayMaxCount
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.data.models.blocks.GalleryPosition
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier
import com.selmetec.youla.store.edit.gallery_text_block.presentation.model.StoreEditGalleryTextBlockUiEvent
import com.selmetec.youla.store.edit.gallery_text_block.presentation.view_state.StoreEditGalleryTextBlockViewState
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.edit.product_select.presentation.delegate.SelectProductResult
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem
import com.selmetec.youla.store.edit.text_block.presentation.model.StoreEditTextBlockServiceEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.max
import timber.log.Timber

/**
 * Holds all edit state for one block; init(arguments, savedInstanceState) must be called through
 * accept before most handlers do anything, because they are guarded on blockData.
 */
class StoreEditGalleryTextBlockViewModel @Inject constructor(
    private val storeBlockInteractor: StoreBlocksInteractor,
    private val storeBlockFieldRuleInteractor: StoreBlockFieldRuleInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val storeBlockPremoderateInteractor: StorePremoderateBlockFieldInteractor,
    private val imageLoadInteractor: StoreImageLoadInteractor,
    private val mediaUploadManager: MediaUploadManagerProvider,
    private val storeChangesBlockNotifier: StoreChangesBlockNotifier,
    private val storePagesInteractor: StorePagesInteractor,
    @StoreQualifier private val metaMapper: MetaFromFeedProductMapper,
    private val resultNotifier: StoreEditProductSelectNotifier,
    @StoreEditQualifier private val storeId: String,
    private val storeBlockFieldDelegate: StoreBlockFieldDelegate,
) : BaseVm<StoreEditGalleryTextBlockViewState>() {

    /**
     * Page, block id and block type passed in the screen arguments; null until init, so loads,
     * saves and validations are skipped before then.
     */
    private var blockData: StoreEditBlockData? = null
    /**
     * Image picked in the last gallery tap, together with selectedImageIndex; the action sheet
     * handlers (retry, delete, preview, replace) act on this pair.
     */
    private var selectedImage: FeatureImage? = null
    /**
     * Working copy of the block being edited; every mutation goes through updateBlock so the
     * latest photo progress map is copied in each time.
     */
    private val blockState = AtomicReference(
        StoreEditBlock.StoreEditGalleryTextBlock(
            photosProgressMap = imageLoadInteractor.photosProgressMap
        )
    )
    /**
     * Baseline the working copy is compared with in hasChanges; it is replaced when a block is
     * loaded or restored, and padded alongside blockState in onMaxCountSuccess so empty slots
     * never count as an edit.
     */
    private var initialBlock = blockState.get()
    /**
     * Action sheet entries are built once and kept as fields, so the when branches in
     * onPageActionClick, onProductActionClick and onImageActionClick can match the item the sheet
     * sends back.
     */
    private val openPageItem = ActionSheetItem(
        R.drawable.ic_url_24,
        resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_text_block_open_product_page_action)
    )
    private val changeLinkItem = ActionSheetItem(
        R.drawable.ic_edit,
        resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_text_block_change_product_link_action)
    )
    private val deleteLinkItem = ActionSheetItem(
        R.drawable.icon_delete_grey,
        resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_text_block_delete_product_link_action)
    )
    /**
     * -1 means no gallery slot has been tapped yet; openPhotoPicker and openPhotoViewer clamp it
     * to 0, while uploadImage and deleteImageAt ignore -1.
     */
    private var selectedImageIndex: Int = -1
    /**
     * Entries for the per-image sheet; onImageItemClick picks which of these to show depending on
     * the image's origin and upload progress.
     */
    private val previewItem = ActionSheetItem(
        R.drawable.ic_eye_new,
        resourceProvider.getString(com.selmetec.youla.core.R.string.preview)
    )
    private val replacePhotoItem = ActionSheetItem(
        R.drawable.ic_photo,
        resourceProvider.getString(com.selmetec.youla.core.R.string.replace_photo)
    )
    private val deleteItem = ActionSheetItem(
        R.drawable.icon_delete_grey,
        resourceProvider.getString(com.selmetec.youla.core.R.string.delete)
    )
    private val retryItem = ActionSheetItem(
        R.drawable.ic_refresh,
        resourceProvider.getString(com.selmetec.youla.core.R.string.retry)
    )

    /**
     * Subscriptions start at construction, before init, so upload events and progress updates
     * reach the interactor even while the block is still loading.
     */
    init {
        // Upload manager actions are forwarded to onUploadEvent, which keeps the image
        // interactor's progress state in step with each upload.
        disposables.set(
            KEY_IMAGE_UPLOAD_DISPOSE_KEY,
            mediaUploadManager
                .getUpdates()
                .subscribe(this::onUploadEvent)
        )

        // Each progress update triggers a full form reload, so the gallery shows current upload
        // percentages and errors.
        disposables.set(
            KEY_IMAGE_PROGRESS_DISPOSE_KEY,
            imageLoadInteractor.updateProcessor
                .subscribe(this::onImageProgressUpdate)
        )
    }

    /**
     * Shows the spinner while the product list is cleared before the saved state is restored.
     */
    private fun onRestoreStart(disposable: Disposable) {
        setLoading(true)
    }

    /**
     * The emitted flag is not used; any update simply rebuilds the form from the current block.
     */
    private fun onImageProgressUpdate(it: Boolean) {
        loadForm()
    }

    /**
     * Loaded data becomes both the working copy and the baseline, so a freshly loaded block is not
     * dirty; the returned actions are stored for the block action menu.
     */
    private fun onLoadInputSuccess(result: StoreGalleryTextBlockWrapper) {
        updateBlock { result.block }
        initialBlock = result.block
        postViewState(currentViewState().copy(actions = result.actions))
        loadForm(true)
    }

    /**
     * Replaces title and items with the rebuilt form, recomputes hasUpdates and records
     * errorFieldIndex, which showFieldError later scrolls to.
     */
    private fun onLoadFormSuccess(form: StoreEditForm) {
        postViewState(
            currentViewState().copy(
                title = form.title,
                items = form.form,
                isLoading = false,
                hasUpdates = isDirty(),
                errorFieldIndex = form.errorFieldIndex
            )
        )
    }

    /**
     * Pads the image list with null slots up to the maximum from the gallery.images rule so that
     * every slot the form shows has an index that uploads can write to.
     */
    private fun onMaxCountSuccess(map: Map<String, StoreFieldRuleEntity>) {
        updateBlock {
            // With no gallery rule, DEFAULT_FILE_COUNT of 0 is used and no slots are added.
            val maxSize =
                map[STORE_PHOTO_GALLERY_IMAGES_SLUG]?.prepareArrayMaxCount().orValue(DEFAULT_FILE_COUNT)
            val loadedImages = it.images
            val images = loadedImages.toMutableList()
            // Example: 2 loaded images and a maximum of 6 add 4 nulls, for 6 slots; when the
            // maximum is at or below the loaded count, the range is empty and nothing is added.
            for (i in loadedImages.size until maxSize) {
                images.add(null)
            }
            // The baseline gets the same padded list, otherwise the added nulls would make
            // hasChanges report an edit.
            initialBlock = initialBlock?.copy(images = images)
            it.copy(images = images)
        }
    }

    /**
     * Wraps the mapped page list in a bottom sheet event with a localized title.
     */
    private fun onPagesSuccess(page: List<SelectorBottomSheetItem<StoreEditBlockButtonItem>>) {
        postEvent(
            StoreEditTextBlockServiceEvent.ShowPages(
                resourceProvider
                    .getString(com.selmetec.youla.store.R.string.store_edit_block_text_pages_title),
                page
            )
        )
    }

    private fun showLoadingOnCreate(disposable: Disposable) {
        setLoading(true)
    }

    /**
     * An empty Optional posts nothing; otherwise the product is mapped to feed meta and a product
     * route is opened.
     */
    private fun onProductLoaded(optionalProduct: Optional<StoreBlockProductEntity>) {
        val productEntity = optionalProduct.get()
        if (productEntity != null) {
            // The third mapper argument is picked by the product's isVisible flag.
            val meta = metaMapper.map(
                productEntity.product, null, when (productEntity.isVisible) {
                    true -> {
                        5
                    }
                    false -> {
                        3
                    }
                }
            )
            postEvent(StoreRouteEvent.ProductRoute(meta))
        }
    }

    private fun hideLoadingAfterRemove() {
        setLoading(false)
    }

    /**
     * Start, progress and error actions update the image interactor by upload id; a completed
     * upload also writes the image into its slot; any other action is ignored.
     */
    private fun onUploadEvent(event: MediaUploadManagerProvider.Action) {
        when (event) {
            is MediaUploadManagerProvider.Action.Start -> imageLoadInteractor.startLoadImage(event.id)
            is MediaUploadManagerProvider.Action.Progress ->
                imageLoadInteractor.progressLoadImage(event.id, event.progress)
            is MediaUploadManagerProvider.Action.Error -> imageLoadInteractor.errorLoadImage(event.id)
            is MediaUploadManagerProvider.Action.ImageComplete -> onImageComplete(event)
            else -> Unit
        }
    }

    private fun onMaxCountStart(disposable: Disposable) {
        setLoading(true)
    }

    private fun showLoadingOnRemove(disposable: Disposable) {
        setLoading(true)
    }

    /**
     * Runs after a successful create, update or delete: it notifies listeners that a block
     * changed, clears the leave confirmation and navigates back.
     */
    private fun finishEditing() {
        storeChangesBlockNotifier.postBlockChange()
        postEvent(StoreEditServiceEvent.ClearConfirm())
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Saving happens in two stages: premoderation of the changed text fields, whose results are
     * written into the block's errors, then either the error display or the network save.
     */
    private fun publishBlock() {
        disposables.set(
            KEY_PREMODARATE_PUBLISH_BLOCK_DISPOSE_KEY,
            validateChangedFields()
                .observeOn(schedulersFactory.main)
                .subscribe(
                    {
                        // The check runs only after validateChangedFields completes, so it sees
                        // errors produced by the premoderation just performed.
                        if (blockState.get().hasError) {
                            showFieldError()
                        } else {
                            // A blockId in the arguments means the block already exists and is
                            // updated; without one a new block is created on the page.
                            blockData?.also { blockData ->
                                blockData.blockId?.also { blockId ->
                                    saveBlock(
                                        storeId,
                                        blockData.pageId,
                                        blockId,
                                        blockData.blockType.slug
                                    )
                                } ?: createBlock(
                                    storeId,
                                    blockData.pageId,
                                    blockData.blockType.slug
                                )
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Clears the slot to null rather than removing it, so the list keeps its padded length and the
     * other images keep their indexes.
     */
    private fun deleteImageAt(index: Int) {
        if (index != -1) {
            // The image is read before the slot is cleared, because the interactor and the upload
            // queue need it afterwards.
            val image = blockState.get().images[index]
            updateBlock { block -> clearImageAt(index, block) }
            imageLoadInteractor.deleteImage(image, ::clearImageError)
            // Only local images (network false) can still be queued for upload, so only they are
            // removed from the queue, by hash; an empty slot skips this.
            if (image?.network == false) {
                mediaUploadManager.removeFromQueue(image.hash)
            }
        }
    }

    /**
     * Returns a copy whose slot at index is null; index must lie within the image list.
     */
    private fun clearImageAt(
        index: Int,
        block: StoreEditBlock.StoreEditGalleryTextBlock
    ): StoreEditBlock.StoreEditGalleryTextBlock =
        block.copy(images = block.images.toMutableList().also { list -> list[index] = null })

    /**
     * Empties the stored product list before fetching the store's pages, then offers them in a
     * selector sheet.
     */
    private fun loadPages() {
        blockData?.also {
            disposables.set(
                KEY_LOAD_PAGES_DISPOSE_KEY,
                storeBlockInteractor.clearProductsList(storeId)
                    .andThen(storePagesInteractor.loadStorePagesList(storeId))
                    .map { actions ->
                        actions.map {
                            // The page whose id equals the current button target id is marked as
                            // selected.
                            SelectorBottomSheetItem(
                                it.title,
                                it.id == blockState.get()?.buttonItem?.id,
                                StoreEditBlockButtonItem(it.id, it.title),
                            )
                        }
                    }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(::onPagesSuccess, ::onError)
            )
        }
    }

    /**
     * A slot index of -1 (nothing tapped) is sent as 0.
     */
    private fun openPhotoPicker() {
        postEvent(BaseRouteEvent.PhotoFromImagePicker(max(0, selectedImageIndex)))
    }

    /**
     * Sends the current working block to the create endpoint; success finishes editing, and field
     * errors from the server go through onError to showErrors.
     */
    private fun createBlock(storeId: String, pageId: String, type: String) {
        disposables.set(
            KEY_ACTION_BLOCK_DISPOSE_KEY,
            storeBlockInteractor.createStoreBlock(storeId, pageId, type, blockState.get())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(this::showLoadingOnCreate)
                .doAfterTerminate(this::hideLoadingAfterAction)
                .subscribe(this::finishEditing, this::onError)
        )
    }

    /**
     * Deletes the block using its id from the arguments (an empty string when absent); the
     * returned value is discarded and only completion matters.
     */
    private fun removeBlock() {
        blockData?.also { blockData ->
            disposables.set(
                KEY_REMOVE_BLOCK_DISPOSE_KEY,
                storeBlockInteractor.removeStoreBlock(
                    storeId,
                    blockData.pageId,
                    blockData.blockId.orEmpty(),
                )
                    .ignoreElement()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe(this::showLoadingOnRemove)
                    .doAfterTerminate(this::hideLoadingAfterRemove)
                    .subscribe(this::finishEditing, this::onError)
            )
        }
    }

    /**
     * Rebuilds the form from the block state as it is at call time; isLoading only sets whether
     * the spinner appears at subscription, and hideLoadingAfterForm always clears it when the call
     * ends.
     */
    private fun loadForm(isLoading: Boolean = false) {
        blockData?.also { blockData ->
            disposables.set(
                KEY_LOAD_FORM_DISPOSE_KEY,
                storeBlockFieldRuleInteractor.getForm(storeId, blockData.blockType, blockState.get())
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { setLoading(isLoading) }
                    .doAfterTerminate(this::hideLoadingAfterForm)
                    .subscribe(::onLoadFormSuccess, ::onError)
            )
        }
    }

    /**
     * Puts the local image into its slot, registers it with the interactor at that index so
     * progress can be tracked, and starts the upload; index must lie within the padded list.
     */
    private fun uploadImage(image: FeatureImage, index: Int) {
        if (index != -1) {
            // Overwrites whatever was in the slot, which is how replacing a photo works.
            updateBlock { it.copy(images = it.images.toMutableList().also { list -> list[index] = image }) }
            imageLoadInteractor.setImage(index, image)
            mediaUploadManager.upload(image, ImageSource.STORE)
        }
    }

    private fun hideLoadingAfterAction() {
        setLoading(false)
    }

    /**
     * Single entry point for UI events; each type is routed to its handler and unlisted types are
     * ignored.
     */
    override fun accept(event: UIEvent?) {
        when (event) {
            is StoreEditUIEvent.InitWithSavedState -> init(event.arguments, event.savedInstanceState)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is BaseUiEvent.LinkClick -> postEvent(BaseRouteEvent.WebView(event.link))
            is StoreUIEvent.ShowActionMenu -> blockData?.blockId?.also { id ->
                postEvent(StoreEditListBlockServiceEvent.ShowBlockActions(id, currentViewState().actions))
            }
            is StoreEditUIEvent.EditAfterTextChanged -> onTextChanged(event.slug, event.text)
            is StoreEditUIEvent.EditFocusChanged -> validateOnFocusLost(event)
            is StoreEditUIEvent.ClickActionMenuItem -> onImageActionClick(event.item)
            is StoreEditBlockUiEvent.BlockActionClick -> onBlockAction(event.action)
            is StoreEditBlockUiEvent.ButtonOptionsClick -> showButtonOptions(
                event.title,
                event.destination, event.options
            )
            is StoreEditBlockUiEvent.SelectButtonOption -> showButtonActions(event.destination)
            is StoreEditBlockUiEvent.SelectDestinationOption -> onDestinationSelected(event.destination)
            is StoreEditBlockUiEvent.SelectPage -> selectPage(event.id, event.title)
            is StoreEditBlockUiEvent.SelectProductAction -> onProductActionClick(event.action)
            is StoreEditBlockUiEvent.SelectPageAction -> onPageActionClick(event.action)
            is StoreEditGalleryTextBlockUiEvent.GalleryPositionSelected ->
                onPositionSelected(event.position)
            is StoreEditUIEvent.ImageFieldItemClick -> onImageItemClick(event)
            is StoreEditUIEvent.ImageFieldErrorLoadImage -> onImageLoadError(event)
            is StoreEditUIEvent.ImageFieldItemDrag -> onImageItemDrag(event)
            is BaseUiEvent.LocalFilePicked -> onLocalFilePicked(event)
            is StoreEditBlockUiEvent.SaveClick -> publishBlock()
        }
    }

    /**
     * Handles the sheet for a store page target: change reloads the page list, delete resets the
     * button to no destination.
     */
    private fun onPageActionClick(action: ActionSheetItem) {
        when (action) {
            changeLinkItem -> loadPages()
            deleteLinkItem -> applyDestination(StoreBlockDestination.NONE.slug)
        }
    }

    /**
     * Dispatches the per-image sheet choices against the slot stored by the last onImageItemClick.
     */
    private fun onImageActionClick(item: ActionSheetItem) {
        when (item) {
            replacePhotoItem -> openPhotoPicker()
            deleteItem -> deleteImageAt(selectedImageIndex)
            retryItem -> retryImage()
            previewItem -> openPhotoViewer(selectedImageIndex)
        }
    }

    /**
     * Opens product search scoped to this page and block type, passing the current target id
     * (empty when none) as the already selected product.
     */
    private fun openProductSearch() {
        blockData?.also {
            val selectedProductId = blockState.get().buttonItem?.id.orEmpty()
            postEvent(StoreRouteEvent.ShowTextBlockProductSearch(storeId, it.pageId, it.blockType.slug, setOf(selectedProductId)))
        }
    }

    /**
     * Only a Select result is acted on; the chosen product is read back through the interactor and
     * set as the button target with its id and name.
     */
    private fun onProductSelected(result: SelectProductResult) {
        if (result is SelectProductResult.Select) {
            loadSelectedProduct {
                val entity = it.get()
                applyDestination(
                    StoreBlockDestination.PRODUCT.slug,
                    entity?.product?.id,
                    entity?.product?.name.orEmpty()
                )
            }
        }
    }

    /**
     * Re-uploads the last selected image into the same slot; does nothing when no image was
     * selected.
     */
    private fun retryImage() {
        selectedImage?.also { uploadImage(it, selectedImageIndex) }
    }

    /**
     * Handles the sheet for a product target: open shows the product page, change reopens search,
     * delete clears the stored products and then resets the destination.
     */
    private fun onProductActionClick(action: ActionSheetItem) {
        when (action) {
            openPageItem -> loadSelectedProduct(::onProductLoaded)
            changeLinkItem -> openProductSearch()
            deleteLinkItem ->
                disposables.set(
                    KEY_CLEAR_PRODUCT_DISPOSE_KEY,
                    storeBlockInteractor.clearProductsList(storeId)
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .subscribe(
                            { applyDestination(StoreBlockDestination.NONE.slug) },
                            this::onError
                        )
                )
        }
    }

    /**
     * Fetches the first editable product the interactor holds for this store and passes it,
     * possibly empty, to onSuccess; failures are only logged.
     */
    private fun loadSelectedProduct(onSuccess: (Optional<StoreBlockProductEntity>) -> Unit){
        disposables.set(
            KEY_LOAD_PRODUCT_DISPOSE_KEY,
            storeBlockInteractor.getFirstBlockEditableProduct(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(onSuccess, { Timber.e(it) })
        )
    }

    /**
     * Field errors from the server are shown on the form; any other failure is posted as a generic
     * error event.
     */
    private fun onError(throwable: Throwable) {
        if (throwable is StoreFieldErrorException) {
            showErrors(throwable.error)
        } else {
            postEvent(Error(throwable))
        }
    }

    /**
     * An empty error map is treated as nothing to fix and closes the screen; otherwise the errors
     * are stored on the block, the form reloaded and the first error shown.
     */
    private fun showErrors(errors: Map<String, FieldError>) {
        if (errors.isEmpty()) {
            postEvent(BaseRouteEvent.Back())
            return
        }
        updateBlock { it.copy(errors = errors) }
        loadForm()
        showFieldError()
    }

    /**
     * Stores the tapped slot, then either offers actions for its image or opens the picker when
     * the slot is empty or past the list end.
     */
    private fun onImageItemClick(event: StoreEditUIEvent.ImageFieldItemClick) {
        selectedImage = blockState.get().images.getOrNull(event.position)
        selectedImageIndex = event.position
        // Network images get delete only when blockMode is 1 and preview, replace and delete
        // otherwise; local images in progress get delete, failed ones retry and delete.
        val items = selectedImage?.run {
            when {
                network && blockMode == 1 -> listOf(deleteItem)
                network && blockMode != 1 -> listOf(previewItem, replacePhotoItem, deleteItem)
                // Progress is looked up by id for network images and by hash for local ones, as
                // getImageProgress does.
                getImageProgress(this) != null -> {
                    getImageProgress(this)?.run {
                        when {
                            isInProgress -> listOf(deleteItem)
                            isError -> listOf(retryItem, deleteItem)
                            else -> listOf(deleteItem)
                        }
                    }
                }
                else -> listOf(deleteItem)
            }
        }
        // items is null only when the slot holds no image.
        if (items != null) {
            postEvent(StoreServiceEvent.BottomSheetActions(items))
        } else {
            openPhotoPicker()
        }
    }

    /**
     * Places an uploaded image into the slot the interactor recorded for its upload id, then
     * validates it on the server.
     */
    private fun onImageComplete(event: MediaUploadManagerProvider.Action.ImageComplete) {
        val index = imageLoadInteractor.getImageIndex(event.id)
        val image = event.featureImage
        image.hash = event.id
        // An upload id the interactor no longer knows, for example after the slot was deleted,
        // gives -1 and the result is dropped.
        if (index > -1) {
            updateBlock { block ->
                // keeps the unique id of the placeholder that was uploading into this slot
                image.uniqueId = block.images[index]?.uniqueId ?: event.id
                block.copy(
                    images = block.images.toMutableList().also { list -> list[index] = image }
                )
            }
            imageLoadInteractor.completeLoadImage(event.id, image)

            // Validation sends the whole updated block with the slot index; the returned field
            // errors and per-image errors replace those on the block and the form is reloaded.
            disposables.set(
                KEY_IMAGE_VALIDATION_DISPOSE_KEY,
                storeBlockPremoderateInteractor.validateImage(
                    storeId,
                    blockData?.blockType?.slug.orEmpty(),
                    blockState.get(),
                    index
                )
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                        { errors ->
                            updateBlock { block ->
                                block.copy(
                                    errors = errors.fieldErrors,
                                    validationErrorImages = errors.imageErrors
                                )
                            }
                            loadForm()
                        },
                        { Timber.e(it) }
                    )
            )
        }
    }

    /**
     * Marks the image as failed by its unique id when the view could not display it.
     */
    private fun onImageLoadError(event: StoreEditUIEvent.ImageFieldErrorLoadImage) {
        imageLoadInteractor.errorLoadImage(event.uniqueId)
    }

    /**
     * Applies a drag within a gallery to both the displayed form item and the block's image list,
     * using the same from and to positions so both stay in the same order.
     */
    private fun onImageItemDrag(event: StoreEditUIEvent.ImageFieldItemDrag) {
        // Finds the gallery form item by its galleryId; if none matches, the drag is ignored.
        val index = currentViewState().items.indexOfFirst {
            it is StorePhotoGalleryItem && it.galleryId == event.galleryId
        }
        if (index >= 0) {
            val item = currentViewState().items[index] as? StorePhotoGalleryItem
            item?.also {
                val newList = it
                    .images
                    .toMutableList()
                    .apply {
                        // The view item is updated directly so the move shows without waiting for
                        // a form reload.
                        move(event.fromPos, event.toPos)
                    }
                postViewState(
                    currentViewState().copy(
                        items = currentViewState()
                            .items
                            .toMutableList()
                            .apply {
                                set(
                                    index,
                                    it.copy(images = newList)
                                )
                            },
                        hasUpdates = true
                    )
                )

                // The block list is moved the same way; updateBlock then sets hasUpdates again
                // from hasChanges, replacing the true posted above.
                updateBlock { block ->
                    block.images
                        .toMutableList()
                        .apply {
                            move(event.fromPos, event.toPos)
                        }
                        .let {
                            block.copy(
                                images = it
                            )
                        }
                }
            }
        }
    }

    /**
     * Turns each picked file into a local FeatureImage and uploads it into the slot from the
     * event, or slot 0 when no position is given.
     */
    private fun onLocalFilePicked(event: BaseUiEvent.LocalFilePicked) {
        val position = event.position
        event.files.forEach { file ->
            val hash = file.hashCode().toString()
            // id, uniqueId and hash all take the file's hash code string, which is the key
            // getImageProgress uses for local images.
            val image = FeatureImage().apply {
                id = hash
                uniqueId = hash
                network = false
                link = file.toString()
                localFilePath = file.path
                this.hash = hash
            }
            // A new file clears any existing error on the gallery images field.
            updateBlock { it.copy(errors = errorsWithoutField(it, STORE_PHOTO_GALLERY_IMAGES_SLUG)) }
            uploadImage(image, position ?: 0)
        }
    }

    /**
     * Used when the block fails to load or its product list cannot be cleared: the spinner is
     * cleared and the screen is closed.
     */
    private fun onFatalError(throwable: Throwable) {
        setLoading(false)
        postEvent(Error(throwable))
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Stores the typed text for the title or description and drops that field's error and warning;
     * other slugs are ignored. The form is not reloaded here.
     */
    private fun onTextChanged(slug: String, text: String) {
        when (slug) {
            STORE_EDIT_TEXT_BLOCK_TITLE_SLUG -> updateBlock {
                it.copy(
                    name = text,
                    errors = errorsWithoutField(it, slug),
                    warnings = warningsWithoutField(it, slug),
                )
            }
            STORE_EDIT_TEXT_BLOCK_DESCRIPTION_SLUG -> updateBlock {
                it.copy(
                    description = text,
                    errors = errorsWithoutField(it, slug),
                    warnings = warningsWithoutField(it, slug),
                )
            }
        }
    }

    /**
     * A layout change affects the form, so it is rebuilt.
     */
    private fun onPositionSelected(position: GalleryPosition) {
        updateBlock { it.copy(position = position) }
        loadForm()
    }

    /**
     * Reads the block arguments, chooses how to get the initial block, then subscribes to product
     * selection and loads the image limit.
     */
    private fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        val key = StoreEditBlockData::class.simpleName
        // API 33 added the typed getParcelable overload; older versions use the untyped one. The
        // arguments must contain the block data, or the !! throws.
        val data: StoreEditBlockData = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(key, StoreEditBlockData::class.java)!!
        } else {
            arguments.getParcelable<StoreEditBlockData>(key)!!
        }
        blockData = data
        // Existing block with no saved state loads from the server; any saved state is restored
        // from the bundle; a new block only clears products and shows an empty form.
        when {
            data.blockId != null && savedInstanceState == null -> {
                loadBlockInput()
            }
            savedInstanceState != null -> {
                restoreState(savedInstanceState)
            }
            else -> {
                clearProductsAndLoad()
            }
        }
        // These run in every branch, in parallel with the load chosen above.
        subscribeSelectProductResult()
        loadMaxImageCount()
    }

    private fun subscribeSelectProductResult() {
        disposables.set(
            GET_SELECT_PRODUCT_RESULT_DISPOSE_KEY,
            resultNotifier
                .getResult()
                .subscribe(::onProductSelected)
        )
    }

    /**
     * Clears the stored products, then loads the block and its actions by page and block id; a
     * failure closes the screen through onFatalError.
     */
    private fun loadBlockInput() {
        blockData?.also { blockData ->
            blockData.blockId?.also {
                disposables.set(
                    KEY_LOAD_INPUT_DISPOSE_KEY,
                    storeBlockInteractor.clearProductsList(storeId)
                        .andThen(
                            storeBlockInteractor.loadGalleryTextBlockInput(
                                storeId,
                                this.blockData?.pageId ?: "",
                                it
                            )
                        )
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe { setLoading(true) }
                        .subscribe(::onLoadInputSuccess, ::onFatalError)
                )
            }
        }
    }

    /**
     * New block path: nothing to load, so after clearing the products the form is built from the
     * empty default block.
     */
    private fun clearProductsAndLoad() {
        disposables.set(
            KEY_LOAD_INPUT_DISPOSE_KEY,
            storeBlockInteractor.clearProductsList(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .subscribe({ loadForm(true) }, ::onFatalError)
        )
    }

    /**
     * Clears the stored products, then rebuilds state from the bundle instead of the network.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        disposables.set(
            KEY_LOAD_INPUT_DISPOSE_KEY,
            storeBlockInteractor.clearProductsList(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(this::onRestoreStart)
                .subscribe({ restoreFromBundle(savedInstanceState) }, ::onFatalError)
        )
    }

    /**
     * Keys absent from the bundle leave the current working copy or baseline unchanged.
     */
    private fun restoreFromBundle(savedInstanceState: Bundle) {
        readBlock(savedInstanceState, STORE_EDIT_TEXT_BLOCK_STATE_KEY)?.also {
            blockState.set(it)
        }

        readBlock(savedInstanceState, STORE_EDIT_TEXT_BLOCK_INITIAL_KEY_STATE)?.also {
            initialBlock = it
        }
        loadForm(true)
    }

    /**
     * Returns null when the key is missing; otherwise reads the parcel with the
     * API-level-appropriate overload.
     */
    private fun readBlock(bundle: Bundle, key: String): StoreEditBlock.StoreEditGalleryTextBlock? =
        if (!bundle.containsKey(key)) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, StoreEditBlock.StoreEditGalleryTextBlock::class.java)
        } else {
            bundle.getParcelable(key)
        }

    /**
     * Saving the baseline as well as the working copy lets change detection survive process
     * recreation.
     */
    private fun saveState(bundle: Bundle) {
        bundle.putParcelable(STORE_EDIT_TEXT_BLOCK_STATE_KEY, blockState.get())
        bundle.putParcelable(STORE_EDIT_TEXT_BLOCK_INITIAL_KEY_STATE, initialBlock)
    }

    /**
     * Loads the field rules for this block type; only the gallery.images rule is used, to size the
     * image slot list.
     */
    private fun loadMaxImageCount() {
        blockData?.also {
            disposables.set(
                LOAD_GALLERY_IMAGE_MAX_COUNT_DISPOSE_KEY,
                storeBlockFieldRuleInteractor.loadStoreBlockFields(storeId, it.blockType)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe(this::onMaxCountStart)
                    .doAfterTerminate { setLoading(false) }
                    .subscribe(
                        ::onMaxCountSuccess,
                        ::onError
                    )
            )
        }
    }

    /**
     * Same flow as createBlock but updates the existing block by id.
     */
    private fun saveBlock(storeId: String, pageId: String, blockId: String, type: String) {
        disposables.set(
            KEY_ACTION_BLOCK_DISPOSE_KEY,
            storeBlockInteractor.updateStoreBlock(storeId, pageId, blockId, type, blockState.get())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    this::finishEditing,
                    this::onError
                )
        )
    }

    /**
     * Only the delete action is handled; a null action or any other slug is ignored.
     */
    private fun onBlockAction(action: StoreActionEntity?) {
        when (action?.slug) {
            ACTION_BLOCK_DELETE_SLUG -> removeBlock()
        }
    }

    /**
     * NONE clears stored products before resetting the button; a page target loads the page list;
     * a product target opens search.
     */
    private fun onDestinationSelected(destination: String) {
        when (destination) {
            StoreBlockDestination.NONE.slug -> {
                disposables.set(
                    KEY_REMOVE_SELECTED_PRODUCT_DISPOSE_KEY,
                    storeBlockInteractor.clearProductsList(storeId)
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .subscribe(
                            { applyDestination(destination) },
                            this::onError
                        )
                )
            }
            StoreBlockDestination.STORE_PAGE.slug -> loadPages()
            StoreBlockDestination.PRODUCT.slug -> openProductSearch()
        }
    }

    /**
     * Sets the chosen page as the button target with its id and title.
     */
    private fun selectPage(id: String, title: String) {
        applyDestination(StoreBlockDestination.STORE_PAGE.slug, id, title)
    }

    /**
     * Asks the delegate to show the field error, then scrolls to the error row index from the last
     * form that was loaded, if any.
     */
    private fun showFieldError() {
        storeBlockFieldDelegate.postFixFieldError(this)
        currentViewState().errorFieldIndex?.also {
            postEvent(StoreServiceEvent.ScrollToPosition(it))
        }
    }

    /**
     * Sets the button type from the slug (an unknown slug becomes NONE) and its target; a null
     * targetId leaves no target item. Any error or warning on the target field is cleared and the
     * form rebuilt.
     */
    private fun applyDestination(destination: String, targetId: String? = null, targetTitle: String = "") {
        updateBlock {
            it.copy(
                buttonType = StoreBlockDestination.values().firstOrNull { it.slug == destination } ?: StoreBlockDestination.NONE,
                buttonItem = targetId?.let { StoreEditBlockButtonItem(targetId, targetTitle) },
                errors = errorsWithoutField(it, STORE_BUTTON_TARGET_ID_SLUG),
                warnings = warningsWithoutField(it, STORE_BUTTON_TARGET_ID_SLUG),
            )
        }
        loadForm()
    }

    /**
     * Returns the current title or description for premoderation; any other slug gives an empty
     * string.
     */
    private fun getFieldText(slug: String): String = blockState.get()
        ?.let {
            when (slug) {
                STORE_EDIT_TEXT_BLOCK_TITLE_SLUG -> it.name
                STORE_EDIT_TEXT_BLOCK_DESCRIPTION_SLUG -> it.description
                else -> ""
            }
        }.orEmpty()

    /**
     * NONE is applied at once; page and product targets open their action sheets; any other slug
     * does nothing.
     */
    private fun showButtonActions(destination: String) {
        when (destination) {
            StoreBlockDestination.NONE.slug -> applyDestination(destination)
            StoreBlockDestination.STORE_PAGE.slug ->
                postEvent(
                    StoreEditTextBlockServiceEvent.ShowPageActions(
                        listOf(
                            changeLinkItem,
                            deleteLinkItem,
                        )
                    )
                )
            StoreBlockDestination.PRODUCT.slug ->
                postEvent(
                    StoreEditTextBlockServiceEvent.ShowProductActions(
                        listOf(
                            openPageItem,
                            changeLinkItem,
                            deleteLinkItem,
                        )
                    )
                )
        }
    }

    /**
     * Builds the destination selector: an option is checked when its value equals the current
     * destination, and values without a matching destination map to UNKNOWN.
     */
    private fun showButtonOptions(
        title: String,
        destination: String,
        options: List<StoreOptionEntity>
    ) {
        postEvent(
            StoreEditTextBlockServiceEvent.ShowButtonOptions(
                title,
                options.map { option ->
                    SelectorBottomSheetItem(
                        option.name,
                        option.value == destination,
                        StoreBlockDestination.values().firstOrNull { it.slug == option.value }
                            ?: StoreBlockDestination.UNKNOWN
                    )
                }
            )
        )
    }

    private fun hideLoadingAfterForm() {
        setLoading(false)
    }

    /**
     * Premoderates only the text fields that differ from the baseline and writes each result onto
     * the block; with no changed fields or no block type it completes at once.
     */
    private fun validateChangedFields(): Completable {
        val changedFields = mutableListOf<String>()
        val block = blockState.get()
        // Example: editing only the description yields one request for description; editing both
        // yields two merged requests.
        if (block.name != initialBlock.name) {
            changedFields.add(STORE_EDIT_TEXT_BLOCK_TITLE_SLUG)
        }
        if (block.description != initialBlock.description) {
            changedFields.add(STORE_EDIT_TEXT_BLOCK_DESCRIPTION_SLUG)
        }
        // The return inside this block exits the function; the final return is reached only when
        // the block type slug is null.
        blockData?.blockType?.slug?.also { blockType ->
            return if (changedFields.isEmpty()) {
                Completable.complete()
            } else {
                // Each request ignores its own failure through onErrorComplete, so the merged
                // Completable always completes and publishing proceeds using the errors already on
                // the block.
                Completable.merge(
                    changedFields.map { slug ->
                        storeBlockPremoderateInteractor.premoderateStoreBlockField(
                            storeId,
                            blockType,
                            slug,
                            getFieldText(slug)
                        )
                            .subscribeOn(schedulersFactory.work)
                            .observeOn(schedulersFactory.main)
                            .doAfterSuccess { onFieldValidated(it, slug) }
                            .ignoreElement()
                            .onErrorComplete()
                    }
                )
            }
        }
        return Completable.complete()
    }

    /**
     * Validates a field only when it loses focus; each slug has its own key, so checks for
     * different fields run independently.
     */
    private fun validateOnFocusLost(event: StoreEditUIEvent.EditFocusChanged) {
        if (!event.isHasFocus) {
            blockData?.also {
                disposables.set(
                    "${KEY_VALIDATE_ON_FOCUS_LOST}_${event.slug}",
                    storeBlockPremoderateInteractor.premoderateStoreBlockField(
                        storeId,
                        it.blockType.slug,
                        event.slug,
                        getFieldText(event.slug)
                    )
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .subscribe(
                            { error -> onFieldValidated(error, event.slug) },
                            { Timber.e(it) },
                        )
                )
            }
        }
    }

    /**
     * Stores the validation result for the field on the block and rebuilds the form so it appears.
     */
    private fun onFieldValidated(error: Optional<FieldError>, slug: String) {
        updateBlock { block ->
            applyFieldError(
                block,
                error,
                slug,
            )
        }
        loadForm()
    }

    /**
     * A present error is stored under the slug, an absent one removes any previous error; the copy
     * leaves the old block's map untouched.
     */
    private fun applyFieldError(
        editData: StoreEditBlock.StoreEditGalleryTextBlock,
        error: Optional<FieldError>,
        slug: String
    ): StoreEditBlock.StoreEditGalleryTextBlock {
        val map = HashMap(editData.errors)
        error.t?.also {
            map[slug] = it
        } ?: map.remove(slug)
        return editData.copy(errors = map)
    }

    /**
     * Applies a change to the working block, first refreshing its photo progress map from the
     * interactor, then posts hasUpdates computed against the baseline.
     */
    private fun updateBlock(
        changeFunction: (StoreEditBlock.StoreEditGalleryTextBlock) -> StoreEditBlock.StoreEditGalleryTextBlock
    ) {
        val block = blockState.get()
        synchronized(this) {
            blockState.set(changeFunction(block.copy(photosProgressMap = imageLoadInteractor.photosProgressMap)))
            postViewState(currentViewState().copy(hasUpdates = isDirty()))
        }
    }

    private fun setLoading(isLoading: Boolean) {
        postViewState(
            currentViewState().copy(isLoading = isLoading)
        )
    }

    /**
     * Falls back to a default state when none has been posted yet, so copy calls have something to
     * build on.
     */
    private fun currentViewState(): StoreEditGalleryTextBlockViewState =
        viewStateProcessor.value
            ?: StoreEditGalleryTextBlockViewState()

    private fun isDirty(): Boolean = hasChanges()

    /**
     * Only content fields and images are compared; errors, warnings and progress are left out, so
     * validation results never mark the block as changed.
     */
    private fun hasChanges(): Boolean = blockState.get().id != initialBlock.id ||
            blockState.get().name != initialBlock.name ||
            blockState.get().description != initialBlock.description ||
            blockState.get().buttonType != initialBlock.buttonType ||
            blockState.get().buttonItem != initialBlock.buttonItem ||
            blockState.get().position != initialBlock.position ||
            blockState.get().images != initialBlock.images

    /**
     * Network images are tracked by id and local uploads by hash; a null key makes the !! throw.
     */
    private fun getImageProgress(image: FeatureImage?): ProgressInfo? =
        image?.let { imageLoadInteractor.getProgressInfo((if (it.network) it.id else it.hash)!!) }

    /**
     * Passes only non-null images to the viewer, shifting the index down once for each empty slot
     * before the tapped one.
     */
    private fun openPhotoViewer(imageIndex: Int) {
        var index = max(imageIndex, 0)
        val list = ArrayList<FeatureImage>()
        blockState.get()?.run {
            images.forEachIndexed { i, image ->
                when {
                    image != null -> list.add(image)
                    // Example: slots [null, A, null, B] with index 3 lose two earlier nulls,
                    // giving list [A, B] and index 1, which is B.
                    i < imageIndex -> index--
                }
            }
        }
        postEvent(BaseRouteEvent.PhotoWatch(list, index))
    }

    /**
     * Callback from the image interactor after deletion; it drops the image's validation error and
     * rebuilds the form.
     */
    private fun clearImageError(id: String) {
        updateBlock { removeImageValidationError(id, it) }
        loadForm()
    }

    /**
     * Removes the first per-image error with this id; the gallery.images field error is cleared
     * only when no image errors remain.
     */
    private fun removeImageValidationError(id: String, editBlock: StoreEditBlock.StoreEditGalleryTextBlock): StoreEditBlock.StoreEditGalleryTextBlock {
        val validationErrorImages = editBlock.validationErrorImages.toMutableSet()
        validationErrorImages.removeFirstIf { id == it.id }
        // Example: two image errors and one removed keeps the field error; removing the last one
        // clears it.
        return (if (validationErrorImages.isEmpty()) {
            errorsWithoutField(editBlock, STORE_PHOTO_GALLERY_IMAGES_SLUG)
        } else {
            editBlock.errors.toMutableMap()
        }.let {
            editBlock.copy(
                errors = it,
                validationErrorImages = validationErrorImages
            )
        })
    }

    /**
     * Returns a copy of the error map without the slug, leaving the block's own map untouched.
     */
    private fun errorsWithoutField(block: StoreEditBlock.StoreEditGalleryTextBlock, slug: String): Map<String, FieldError> = block
        .errors
        .toMutableMap()
        .apply {
            remove(slug)
        }

    private fun warningsWithoutField(block: StoreEditBlock.StoreEditGalleryTextBlock, slug: String): Map<String, FieldWarningEntity> = block
        .warnings
        .toMutableMap()
        .apply {
            remove(slug)
        }

    /**
     * The slugs are the field keys used in error and warning maps and in form text events.
     */
    private companion object {
        private const val STORE_EDIT_TEXT_BLOCK_TITLE_SLUG = "title"
        private const val STORE_EDIT_TEXT_BLOCK_DESCRIPTION_SLUG = "description"
        private const val STORE_PHOTO_GALLERY_IMAGES_SLUG = "gallery.images"
        private const val STORE_BUTTON_TARGET_ID_SLUG = "button_target_id"
        private const val ACTION_BLOCK_DELETE_SLUG = "block_delete"

        /**
         * Bundle keys under which saveState stores the working block and the baseline, read back
         * by restoreFromBundle.
         */
        private const val STORE_EDIT_TEXT_BLOCK_STATE_KEY = "current_input_store_contact_key"
        private const val STORE_EDIT_TEXT_BLOCK_INITIAL_KEY_STATE =
            "initial_input_store_contact_key"

        /**
         * Keys under which each subscription is stored in disposables.
         */
        private const val KEY_LOAD_INPUT_DISPOSE_KEY = "load_input_dispose_key"
        private const val KEY_LOAD_PAGES_DISPOSE_KEY = "load_pages_dispose_key"
        private const val KEY_LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
        private const val KEY_REMOVE_SELECTED_PRODUCT_DISPOSE_KEY = "remove_selected_product"
        private const val KEY_ACTION_BLOCK_DISPOSE_KEY = "action_block_dispose_key"
        private const val KEY_IMAGE_PROGRESS_DISPOSE_KEY = "image_progress"
        private const val KEY_IMAGE_UPLOAD_DISPOSE_KEY = "image_upload"
        private const val KEY_IMAGE_VALIDATION_DISPOSE_KEY = "image_validation_dispose_key"
        private const val KEY_PREMODARATE_PUBLISH_BLOCK_DISPOSE_KEY = "premodarate_publish"
        private const val KEY_VALIDATE_ON_FOCUS_LOST = "validate"
        private const val KEY_REMOVE_BLOCK_DISPOSE_KEY = "action_block_dispose_key"
        private const val LOAD_GALLERY_IMAGE_MAX_COUNT_DISPOSE_KEY =
            "load_gallery_image_max_count_dispose_key"
        private const val GET_SELECT_PRODUCT_RESULT_DISPOSE_KEY = "get_select_product_result_dispose_key"
        private const val KEY_LOAD_PRODUCT_DISPOSE_KEY = "load_selected_product"
        private const val KEY_CLEAR_PRODUCT_DISPOSE_KEY = "remove_selected_product"

        /**
         * Image slot count used when the field rules give no gallery limit.
         */
        private const val DEFAULT_FILE_COUNT = 0
    }

    /**
     * Result of loading an existing block: the block itself plus the actions shown by the block
     * action menu.
     */
    class StoreGalleryTextBlockWrapper(
        val block: StoreEditBlock.StoreEditGalleryTextBlock = StoreEditBlock.StoreEditGalleryTextBlock(),
        val actions: List<StoreActionEntity> = emptyList(),
    )
}
