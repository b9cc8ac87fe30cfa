/*
 * Keeps and edits one text block of a store page: name, description and button destination, with
 * their field errors and warnings. init reads StoreEditBlockData from the arguments, then loads
 * the existing block, restores a saved one or starts from an empty one. Each of these ends in
 * loadForm, whose form becomes the view state's items. Edits go through changeBlock, which
 * replaces the block in blockRef and recomputes hasUpdates against initialBlock; destination and
 * error changes then reload the form. Saving first premoderates the changed text fields and only
 * creates or updates the block when no error remains. Success notifies other screens and closes
 * this one.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.model.field.FieldError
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
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor
import com.selmetec.youla.store.common.domain.model.StoreOptionEntity
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.edit.product_select.presentation.delegate.SelectProductResult
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem
import com.selmetec.youla.store.edit.text_block.presentation.model.StoreEditTextBlockServiceEvent
import com.selmetec.youla.store.edit.text_block.presentation.view_state.StoreEditTextBlockViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Completable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import timber.log.Timber

class StoreEditTexBlockViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val storeBlockInteractor: StoreBlocksInteractor,
    private val storePagesInteractor: StorePagesInteractor,
    private val storeBlockFieldRuleInteractor: StoreBlockFieldRuleInteractor,
    private val storeBlockPremoderateInteractor: StorePremoderateBlockFieldInteractor,
    private val resourceProvider: ResourceProvider,
    private val storeChangesBlockNotifier: StoreChangesBlockNotifier,
    private val resultNotifier: StoreEditProductSelectNotifier,
    @StoreQualifier private val metaMapper: MetaFromFeedProductMapper,
    @StoreEditQualifier private val storeId: String,
    private val storeBlockFieldDelegate: StoreBlockFieldDelegate
) : BaseVm<StoreEditTextBlockViewState>() {

    /**
     * Stays null until init. Many actions do nothing while it is null.
     */
    private var blockData: StoreEditBlockData? = null
    /**
     * The block being edited. Together with initialBlock it is written to the saved-state bundle
     * and read back by restoreState.
     */
    private val blockRef: AtomicReference<StoreEditBlock.StoreEditTextBlock> =
        AtomicReference(StoreEditBlock.StoreEditTextBlock())
    /**
     * Baseline for hasChanges and premoderateChangedFields. For an existing block it is the loaded
     * block; otherwise it is the default empty block.
     */
    private var initialBlock: StoreEditBlock.StoreEditTextBlock = StoreEditBlock.StoreEditTextBlock()

    /**
     * onBlockAction builds the sheets from these three items. The chosen item comes back to
     * onProductAction or onPageAction, which compare it with them in when branches.
     */
    private val openProductPageItem = ActionSheetItem(
        drawableId = R.drawable.ic_url_24,
        text = resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_text_block_open_product_page_action)
    )
    private val changeProductLinkItem = ActionSheetItem(
        drawableId = R.drawable.ic_edit,
        text = resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_text_block_change_product_link_action)
    )
    private val deleteProductLinkItem = ActionSheetItem(
        drawableId = R.drawable.icon_delete_grey,
        text = resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_text_block_delete_product_link_action)
    )

    /**
     * UI events of types not listed here are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is StoreEditUIEvent.InitWithSavedState -> {
                init(event.arguments, event.savedInstanceState)
            }
            is BaseUiEvent.Back -> {
                postEvent(BaseRouteEvent.Back())
            }
            is BaseUiEvent.SaveState -> {
                saveState(event.bundle)
            }
            is StoreEditUIEvent.EditAfterTextChanged -> {
                onTextChanged(event.slug, event.text)
            }
            is StoreEditUIEvent.EditFocusChanged -> {
                onFocusChanged(event)
            }
            is StoreUIEvent.ShowActionMenu -> {
                // The block menu is offered only for a block that already has an id, so a block
                // that is still new gets no actions sheet.
                blockData?.blockId?.let {
                    postEvent(
                        StoreEditListBlockServiceEvent.ShowBlockActions(it, currentViewState().actions)
                    )
                }
            }
            is StoreEditBlockUiEvent.BlockActionClick -> {
                handleProductSelection(event.action)
            }
            is StoreEditBlockUiEvent.ButtonOptionsClick -> {
                showButtonOptions(event.title, event.destination, event.options)
            }
            is StoreEditBlockUiEvent.SelectButtonOption -> {
                // Opens the sheet that fits the chosen destination; NONE applies right away.
                onBlockAction(event.destination)
            }
            is StoreEditBlockUiEvent.SelectDestinationOption -> {
                onDestinationSelected(event.destination)
            }
            is StoreEditBlockUiEvent.SaveClick -> {
                saveBlock()
            }
            is StoreEditBlockUiEvent.SelectPage -> {
                onPageSelected(event.id, event.title)
            }
            is BaseUiEvent.LinkClick -> {
                postEvent(BaseRouteEvent.WebView(event.link))
            }
            is StoreEditBlockUiEvent.SelectProductAction -> {
                onProductAction(event.action)
            }
            is StoreEditBlockUiEvent.SelectPageAction -> {
                onPageAction(event.action)
            }
        }
    }

    /**
     * On API 33 and above it uses the typed getParcelable; below that, the deprecated one. Both
     * assert the data is present. With a block id and no saved state, the block is loaded. With
     * any saved state, it is restored instead, so after rotation unsaved edits are kept and
     * nothing is reloaded. Otherwise a new block is started. The product-selection result is
     * subscribed in every branch.
     */
    @Suppress("DEPRECATION")
    fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        val data: StoreEditBlockData = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(StoreEditBlockData::class.simpleName, StoreEditBlockData::class.java)!!
        } else {
            arguments.getParcelable<StoreEditBlockData>(StoreEditBlockData::class.simpleName)!!
        }
        blockData = data
        if (blockData?.blockId != null && savedInstanceState == null) {
            loadExistingBlock()
        } else if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            loadNewBlock()
        }
        subscribeProductSelect()
    }

    /**
     * Premoderation finishes first, then hasError is read from the block as that step left it.
     * With an error, the fix-field prompt is posted. Otherwise the block is updated when blockId
     * exists and created when it does not. A failure here is only logged.
     */
    private fun saveBlock() {
        premoderateChangedFields()
            .observeOn(schedulersFactory.main)
            .subscribe(
                {
                    if (blockRef.get().hasError) {
                        storeBlockFieldDelegate.postFixFieldError(this)
                    } else {
                        blockData?.let {
                            val blockId = it.blockId
                            if (blockId != null) {
                                updateStoreBlock(storeId, it.pageId, blockId, it.blockType.slug)
                            } else {
                                createStoreBlock(storeId, it.pageId, it.blockType.slug)
                            }
                        }
                    }
                },
                Timber::e
            ).let { disposables.set("publish_premodarate", it) }
    }

    private fun subscribeProductSelect() {
        resultNotifier.getResult()
            .subscribe(::handleProductResult)
            .let { disposables.set("get_select_product_result_dispose_key", it) }
    }

    /**
     * Only Select is handled. It loads the first editable product and makes it the button target.
     * With no product, targetId is null, so buttonType becomes PRODUCT while buttonItem is null.
     */
    private fun handleProductResult(result: SelectProductResult) {
        when (result) {
            is SelectProductResult.Select -> {
                loadSelectedProduct { optionalProduct ->
                    updateDestination(
                        destination = StoreBlockDestination.PRODUCT.slug,
                        targetId = optionalProduct.get()?.product?.id,
                        targetTitle = optionalProduct.get()?.product?.name ?: ""
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Passes the store, page and block type plus a one-element set with the current button item's
     * id, or an empty string when there is no item.
     */
    private fun openProductSearch() {
        blockData?.let {
            postEvent(
                StoreRouteEvent.ShowTextBlockProductSearch(
                    storeId,
                    it.pageId,
                    it.blockType.slug,
                    setOf(blockRef.get().buttonItem?.id ?: "")
                )
            )
        }
    }

    /**
     * Change reopens the page list and delete resets the button to NONE. Any other item, including
     * null, is ignored.
     */
    private fun onPageAction(action: ActionSheetItem?) {
        when (action) {
            changeProductLinkItem ->
                loadStorePages()
            deleteProductLinkItem ->
                updateDestination(StoreBlockDestination.NONE.slug, null, "")
        }
    }

    private fun onProductAction(action: ActionSheetItem?) {
        when (action) {
            openProductPageItem ->
                loadSelectedProduct(::openProductPage)
            changeProductLinkItem ->
                openProductSearch()
            // The products list is cleared before the destination is reset. If clearing fails,
            // onLoadError closes the screen.
            deleteProductLinkItem -> {
                storeBlockInteractor.clearProductsList(storeId)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                        { updateDestination(StoreBlockDestination.NONE.slug, null, "") },
                        ::onLoadError
                    )
                    .let { disposables.set("remove_selected_product_dispose_key", it) }
            }
        }
    }

    /**
     * NONE clears the products list, then resets the button. STORE_PAGE opens the page list and
     * PRODUCT opens product search. Other slugs, such as UNKNOWN, are ignored.
     */
    private fun onDestinationSelected(destination: String) {
        when (destination) {
            StoreBlockDestination.NONE.slug -> {
                storeBlockInteractor.clearProductsList(storeId)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                        { updateDestination(destination, null, "") },
                        ::onLoadError
                    )
                    .let { disposables.set("remove_selected_product_dispose_key", it) }
            }
            StoreBlockDestination.STORE_PAGE.slug -> {
                loadStorePages()
            }
            StoreBlockDestination.PRODUCT.slug -> {
                openProductSearch()
            }
        }
    }

    /**
     * Needs blockData only as a guard. Clears the products list, then loads pages and maps them to
     * selector rows. A failure in either step goes to onLoadError, which closes the screen.
     */
    private fun loadStorePages() {
        blockData?.let {
            storeBlockInteractor.clearProductsList(storeId)
                .andThen(
                    storePagesInteractor.loadStorePagesList(storeId)
                        .map { mapPagesToItems(it) }
                )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::showPages, ::onLoadError)
                .let { disposables.set("load_pages_dispose_key", it) }
        }
    }

    /**
     * A row is marked selected when its page id equals the current button item's id. Example: with
     * buttonItem id "p2", only the page whose id is "p2" is selected, and with no buttonItem none
     * is.
     */
    private fun mapPagesToItems(pages: List<StorePageEntity>): List<SelectorBottomSheetItem<StoreEditBlockButtonItem>> =
        pages.map {
            SelectorBottomSheetItem(
                title = it.title,
                isSelected = it.id == blockRef.get()?.buttonItem?.id,
                payload = StoreEditBlockButtonItem(it.id, it.title)
            )
        }

    private fun onPageSelected(id: String, title: String) {
        updateDestination(StoreBlockDestination.STORE_PAGE.slug, id, title)
    }

    /**
     * Each key is read only if present. A missing key leaves the current value, which is the
     * default empty block on a fresh instance. The form then loads with the loader shown.
     */
    @Suppress("DEPRECATION")
    private fun restoreState(bundle: Bundle) {
        val block = if (bundle.containsKey(KEY_CURRENT_BLOCK_DATA)) {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_CURRENT_BLOCK_DATA, StoreEditBlock.StoreEditTextBlock::class.java)
            } else {
                bundle.getParcelable<StoreEditBlock.StoreEditTextBlock>(KEY_CURRENT_BLOCK_DATA)
            }
        } else null
        if (block != null) blockRef.set(block)
        val initial = if (bundle.containsKey(KEY_INITIAL_BLOCK_DATA)) {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_INITIAL_BLOCK_DATA, StoreEditBlock.StoreEditTextBlock::class.java)
            } else {
                bundle.getParcelable<StoreEditBlock.StoreEditTextBlock>(KEY_INITIAL_BLOCK_DATA)
            }
        } else null
        if (initial != null) initialBlock = initial
        loadForm(isUserAction = true)
    }

    /**
     * Starts from the default empty block already in blockRef; the products list is cleared before
     * the form is loaded.
     */
    private fun loadNewBlock() {
        storeBlockInteractor.clearProductsList(storeId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(true) }
            .subscribe({ loadForm(isUserAction = true) }, ::onLoadError)
            .let { disposables.set(LOAD_BLOCK_DISPOSE_KEY, it) }
    }

    /**
     * Returns early without a block id. A null pageId is sent as an empty string. The products
     * list is cleared before the block is fetched.
     */
    private fun loadExistingBlock() {
        val blockData = blockData ?: return
        val blockId = blockData.blockId ?: return
        val pageId = blockData.pageId ?: ""
        storeBlockInteractor.clearProductsList(storeId)
            .andThen(storeBlockInteractor.loadTextBlockInput(storeId, pageId, blockId))
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(true) }
            .subscribe(::onBlockLoaded, ::onLoadError)
            .let { disposables.set(LOAD_BLOCK_DISPOSE_KEY, it) }
    }

    /**
     * changeBlock posts hasUpdates before initialBlock is replaced, so it is compared with the old
     * baseline. onFormLoaded recomputes it once the form arrives. The loaded actions fill the
     * toolbar menu.
     */
    internal fun onBlockLoaded(result: StoreTextBlockWrapper) {
        changeBlock {
            result.block
        }
        initialBlock = result.block
        postViewState(
            currentViewState().copy(actions = result.actions)
        )
        loadForm(isUserAction = true)
    }

    /**
     * Stores both blocks under the companion keys that restoreState reads.
     */
    private fun saveState(bundle: Bundle) {
        bundle.putParcelable(KEY_CURRENT_BLOCK_DATA, blockRef.get())
        bundle.putParcelable(KEY_INITIAL_BLOCK_DATA, initialBlock)
    }

    /**
     * Used for load failures. It stops loading, shows the error and leaves the screen.
     */
    internal fun onLoadError(throwable: Throwable) {
        setLoading(false)
        postEvent(Error(throwable))
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Shows the error and leaves the screen as it is.
     */
    internal fun handleThrowable(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * isUserAction decides whether the loader shows while the form loads; doAfterTerminate hides
     * it on success and on failure. A new call is stored under the same dispose key as the
     * previous one.
     */
    private fun loadForm(isUserAction: Boolean) {
        val blockData = blockData ?: return
        storeBlockFieldRuleInteractor.getForm(storeId, blockData.blockType, blockRef.get())
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(isUserAction) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(::onFormLoaded, ::onLoadError)
            .let { disposables.set(LOAD_FORM_DISPOSE_KEY, it) }
    }

    /**
     * Replaces title and items with the form, clears loading, and scrolls to errorFieldIndex when
     * the form sets one.
     */
    internal fun onFormLoaded(form: StoreEditForm) {
        postViewState(
            currentViewState().copy(
                title = form.title,
                items = form.form,
                isLoading = false,
                hasUpdates = isBlockChanged(),
                errorFieldIndex = form.errorFieldIndex
            )
        )
    }

    /**
     * Before any state is posted, falls back to a fresh state that has only the localized title.
     */
    private fun currentViewState() = viewStateProcessor.value
        ?: StoreEditTextBlockViewState(
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_text_block_title)
        )

    private fun isBlockChanged(): Boolean = hasChanges()

    /**
     * Only id, name, description, buttonType and buttonItem count; errors and warnings do not.
     * Example: typing a name and then restoring the original text gives false again.
     */
    private fun hasChanges(): Boolean =
        blockRef.get().id != initialBlock.id ||
                blockRef.get().name != initialBlock.name ||
                blockRef.get().description != initialBlock.description ||
                blockRef.get().buttonType != initialBlock.buttonType ||
                blockRef.get().buttonItem != initialBlock.buttonItem

    /**
     * Only the "block_delete" slug acts. Any other slug, or a null action, is logged as an
     * IllegalArgumentException.
     */
    private fun handleProductSelection(action: StoreActionEntity?) {
        val slug = action?.slug
        when (slug) {
            "block_delete" -> removeBlock()
            else ->
                Timber.e(IllegalArgumentException("Unknown action slug: $slug"))
        }
    }

    /**
     * Returns the text for the "title" or "description" field. Other slugs, or a null value, give
     * an empty string.
     */
    private fun getSlugText(slug: String): String =
        with(blockRef.get()) {
            when (slug) {
                "title" -> name
                "description" -> description
                else -> ""
            }
        }.orEmpty()


    /**
     * The delete action comes from the menu that ShowActionMenu opens only when blockId is set.
     * The returned value is discarded by ignoreElement.
     */
    private fun removeBlock() {
        blockData?.let {
            storeBlockInteractor.removeStoreBlock(
                storeId = storeId,
                pageId = it.pageId,
                blockId = it.blockId.orEmpty()
            ).ignoreElement()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { finishEditing() },
                    ::onSaveError
                )
                .let { disposable -> disposables.set(SAVE_BLOCK_DISPOSE_KEY, disposable) }
        }
    }

    /**
     * A new block is sent with the current block contents. Success finishes editing. Failure goes
     * to onSaveError, which keeps the screen open.
     */
    private fun createStoreBlock(storeId: String, pageId: String, blockType: String) {
        storeBlockInteractor.createStoreBlock(storeId, pageId, blockType, blockRef.get())
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { finishEditing() },
                ::onSaveError
            )
            .let { disposables.set(SAVE_BLOCK_DISPOSE_KEY, it) }
    }

    /**
     * Same flow as createStoreBlock, but with the existing block id.
     */
    private fun updateStoreBlock(storeId: String, pageId: String, blockId: String, blockType: String) {
        storeBlockInteractor.updateStoreBlock(storeId, pageId, blockId, blockType, blockRef.get())
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { finishEditing() },
                ::onSaveError
            )
            .let { disposables.set(SAVE_BLOCK_DISPOSE_KEY, it) }
    }

    /**
     * ClearConfirm is posted before Back, so the fragment turns off exit confirmation before the
     * route closes the screen.
     */
    private fun finishEditing() {
        storeChangesBlockNotifier.postBlockChange()
        postEvent(StoreEditServiceEvent.ClearConfirm())
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Field validation failures are shown on the fields. Any other error is only shown, and the
     * screen stays.
     */
    internal fun onSaveError(throwable: Throwable) {
        if (throwable is StoreFieldErrorException)
            onValidationErrors(throwable.error)
        else
            postEvent(Error(throwable))
    }

    /**
     * Only losing focus acts. It premoderates that field's current text and then sets or clears
     * its error. Failures are dropped. Each slug has its own dispose key, such as
     * "validate_title".
     */
    private fun onFocusChanged(changed: StoreEditUIEvent.EditFocusChanged) {
        if (!changed.isHasFocus) {
            blockData?.let {
                storeBlockPremoderateInteractor.premoderateStoreBlockField(
                    storeId,
                    it.blockType.slug,
                    changed.slug,
                    getSlugText(changed.slug)
                ).subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                        { error -> applyFocusResult(changed, error) },
                        { }
                    )
                    .let { disposable -> disposables.set("validate_${changed.slug}", disposable) }
            }
        }
    }

    private fun applyFocusResult(changed: StoreEditUIEvent.EditFocusChanged, error: Optional<FieldError>) {
        applyFieldError(error, changed.slug)
    }

    /**
     * Typing clears that field's error and warning and updates hasUpdates without reloading the
     * form. Slugs other than "title" and "description" are ignored.
     */
    private fun onTextChanged(slug: String, text: String) {
        when (slug) {
            "title" -> changeBlock { it.withTitle(text, slug) }
            "description" -> changeBlock { it.withDescription(text, slug) }
        }
    }

    /**
     * An empty error map leaves the screen. Otherwise the prompt is posted, all block errors are
     * replaced by the map, and the form reloads without the loader.
     */
    private fun onValidationErrors(errors: Map<String, FieldError>) {
        if (errors.isEmpty()) {
            postEvent(BaseRouteEvent.Back())
            return
        }
        storeBlockFieldDelegate.postFixFieldError(this)
        changeBlock {
            it.replaceErrors(errors)
        }
        loadForm(false)
    }

    /**
     * Errors are only logged, and onSuccess is not called then.
     */
    private fun loadSelectedProduct(onSuccess: (Optional<StoreBlockProductEntity>) -> Unit) {
        storeBlockInteractor.getFirstBlockEditableProduct(storeId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { onSuccess(it) },
                Timber::e
            )
            .let { disposables.set("load_selected_product_dispose_key", it) }
    }

    /**
     * An empty Optional does nothing. The third mapper argument is 5 for a visible product and 3
     * otherwise.
     */
    internal fun openProductPage(product: Optional<StoreBlockProductEntity>) {
        product.get()?.let {
            val storeProduct = metaMapper.map(
                it.product,
                null,
                if (it.isVisible) 5 else 3
            )
            postEvent(StoreRouteEvent.ProductRoute(storeProduct))
        }
    }

    /**
     * Marks the option whose value equals the current destination. Values with no matching
     * StoreBlockDestination get UNKNOWN as payload. Example: with destination "x", only the option
     * whose value is "x" is selected.
     */
    private fun showButtonOptions(title: String, destination: String, options: List<StoreOptionEntity>) {
        val destinations = options.map { option ->
            SelectorBottomSheetItem(
                title = option.name,
                isSelected = option.value == destination,
                payload = StoreBlockDestination.values().firstOrNull { it.slug == option.value }
                    ?: StoreBlockDestination.UNKNOWN
            )
        }
        postEvent(StoreEditTextBlockServiceEvent.ShowButtonOptions(title, destinations))
    }

    /**
     * Only title and description are checked against initialBlock. Example: if only the
     * description changed, one request is made. Each result is applied to its field. A failed
     * request completes instead of failing, so merge ends once all requests are done. No changes
     * or no blockData completes at once.
     */
    private fun premoderateChangedFields(): Completable {
        val changedFields = arrayListOf<String>()
        with(blockRef.get()) {
            if (name != initialBlock.name) {
                changedFields.add("title")
            }
            if (description != initialBlock.description) {
                changedFields.add("description")
            }
        }
        return blockData?.let { data ->
            val blockType = data.blockType.slug
            return@let if (changedFields.isEmpty()) {
                Completable.complete()
            } else {
                val completables = arrayListOf<Completable>()
                changedFields.forEach { field ->
                    storeBlockPremoderateInteractor.premoderateStoreBlockField(storeId, blockType, field, getSlugText(field))
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doAfterSuccess {
                            applyFieldResult(field, it)
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .let(completables::add)
                }
                Completable.merge(completables)
            }
        } ?: Completable.complete()
    }

    private fun applyFieldResult(field: String, error: Optional<FieldError>) {
        applyFieldError(error, field)
    }

    /**
     * A present error is set on the field and an empty one clears it. The form then reloads
     * without the loader.
     */
    private fun applyFieldError(error: Optional<FieldError>, field: String) {
        changeBlock { it.setErrorOnBlock(error, field) }
        loadForm(false)
    }

    /**
     * The block is read before the lock, and the change function works on that snapshot. Each
     * change posts a new hasUpdates.
     */
    private fun changeBlock(changeFunction: (StoreEditBlock.StoreEditTextBlock) -> StoreEditBlock.StoreEditTextBlock) {
        val block = blockRef.get()
        synchronized(this) {
            val result = changeFunction(block)
            this.blockRef.set(result)
            postViewState(currentViewState().copy(hasUpdates = isBlockChanged()))
        }
    }

    internal fun showPages(items: List<SelectorBottomSheetItem<StoreEditBlockButtonItem>>) {
        postEvent(
            StoreEditTextBlockServiceEvent.ShowPages(
                resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_block_text_pages_title),
                items
            )
        )
    }

    /**
     * NONE applies at once. STORE_PAGE offers change and delete. PRODUCT also offers opening the
     * product page.
     */
    private fun onBlockAction(destination: String) {
        when (destination) {
            StoreBlockDestination.NONE.slug -> {
                updateDestination(destination, targetId = null, targetTitle = "")
            }
            StoreBlockDestination.STORE_PAGE.slug -> {
                val actions = listOf(changeProductLinkItem, deleteProductLinkItem)
                postEvent(StoreEditTextBlockServiceEvent.ShowPageActions(actions))
            }
            StoreBlockDestination.PRODUCT.slug -> {
                val actions = listOf(openProductPageItem, changeProductLinkItem, deleteProductLinkItem)
                postEvent(StoreEditTextBlockServiceEvent.ShowProductActions(actions))
            }
        }
    }

    /**
     * The form reload is quiet, without the loader.
     */
    private fun updateDestination(destination: String, targetId: String?, targetTitle: String) {
        changeBlock { it.applyDestination(targetId, destination, targetTitle) }
        loadForm(isUserAction = false)
    }

    /**
     * An unknown destination becomes NONE, and a null targetId leaves no buttonItem. Errors and
     * warnings under "button_target_id" are removed. Example: PRODUCT with a null targetId gives
     * buttonType PRODUCT and a null buttonItem.
     */
    private fun StoreEditBlock.StoreEditTextBlock.applyDestination(
        targetId: String?,
        destination: String,
        targetTitle: String
    ): StoreEditBlock.StoreEditTextBlock =
        copy(
            buttonType =
            StoreBlockDestination.values().firstOrNull { it.slug == destination }
                ?: StoreBlockDestination.NONE,
            buttonItem =
            targetId?.let { StoreEditBlockButtonItem(it, targetTitle) },
            errors = withoutError("button_target_id"),
            warnings = withoutWarning("button_target_id")
        )


    /**
     * Sets the name and drops the error and warning of the edited field.
     */
    private fun StoreEditBlock.StoreEditTextBlock.withTitle(
        title: String,
        field: String
    ): StoreEditBlock.StoreEditTextBlock =
        copy(name = title, errors = withoutError(field), warnings = withoutWarning(field))

    private fun StoreEditBlock.StoreEditTextBlock.withDescription(
        description: String,
        field: String
    ): StoreEditBlock.StoreEditTextBlock =
        copy(
            description = description,
            errors = withoutError(field),
            warnings = withoutWarning(field)
        )

    /**
     * Works on a copy, so the block's own map is not changed.
     */
    private fun StoreEditBlock.StoreEditTextBlock.withoutError(field: String): Map<String, FieldError> {
        return errors.toMutableMap().apply {
            remove(field)
        }
    }

    /**
     * Drops all earlier errors in favor of the given map.
     */
    private fun StoreEditBlock.StoreEditTextBlock.replaceErrors(
        validationResult: Map<String, FieldError>
    ): StoreEditBlock.StoreEditTextBlock =
        copy(errors = validationResult)

    private fun StoreEditBlock.StoreEditTextBlock.withoutWarning(field: String): Map<String, FieldWarningEntity> {
        return warnings.toMutableMap().apply {
            remove(field)
        }
    }

    /**
     * Copies the error map, then sets the field's entry when the Optional holds an error and
     * removes it when it is empty.
     */
    private fun StoreEditBlock.StoreEditTextBlock.setErrorOnBlock(
        error: Optional<FieldError>,
        field: String
    ): StoreEditBlock.StoreEditTextBlock {
        val fieldErrors = HashMap<String, FieldError>(errors)
        val fieldError = error.t
        if (fieldError != null) {
            fieldErrors[field] = fieldError
        } else {
            fieldErrors.remove(field)
        }
        return copy(errors = fieldErrors)
    }

    /**
     * Posts isLoading equal to the argument.
     */
    private fun setLoading(isUserAction: Boolean) {
        postViewState(currentViewState().copy(isLoading = isUserAction))
    }

    /**
     * Pairs a loaded block with its menu actions; both default to empty values.
     */
    class StoreTextBlockWrapper(
        val block: StoreEditBlock.StoreEditTextBlock = StoreEditBlock.StoreEditTextBlock(),
        val actions: List<StoreActionEntity> = emptyList()
    )

    companion object {
        /**
         * The dispose keys group subscriptions, so each new load, save or form request is stored
         * under the entry of the one before it. The KEY_ entries name the saved-state bundle
         * fields and must match between saveState and restoreState.
         */
        private const val LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
        private const val LOAD_BLOCK_DISPOSE_KEY = "load_input_dispose_key"
        private const val SAVE_BLOCK_DISPOSE_KEY = "action_block_dispose_key"
        private const val KEY_CURRENT_BLOCK_DATA = "current_input_store_contact_key"
        private const val KEY_INITIAL_BLOCK_DATA = "initial_input_store_contact_key"
    }
}
