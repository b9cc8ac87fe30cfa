/*
 * Runs the edit screen for a store's contact-info block: a name, a site link and an ordered list
 * of addresses. UI events enter through accept and are routed to handlers. Every handler edits the
 * block held in currentBlock through updateBlock, then calls loadForm to rebuild the form from the
 * interactor and post it as view state. initialBlock is the baseline for the unsaved-changes flag.
 * Saving first checks changed fields on the server, then creates or updates the block remotely,
 * notifies the other screens and navigates back. init must run before the other handlers, because
 * they return early while blockData is null.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.collection.move
import com.selmetec.youla.base.utils.collection.removeFirstIf
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreEditForm
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockItem
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.add_address.presentation.delegate.EditAddressResult
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreEditAddressResultNotifier
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress
import com.selmetec.youla.store.edit.contact_info_block.presentation.model.StoreEditContactInfoBlockUiEvent
import com.selmetec.youla.store.edit.contact_info_block.presentation.view_state.StoreEditContactInfoBlockViewState
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import com.selmetec.youla.store.edit.presentation.model.StoreEditListAddressServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListAddressUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlocksUiEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Completable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import timber.log.Timber

class StoreEditContactInfoBlockViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val storeBlockFieldRuleInteractor: StoreBlockFieldRuleInteractor,
    private val storeBlockInteractor: StoreBlocksInteractor,
    private val storeBlockPremoderateInteractor: StorePremoderateBlockFieldInteractor,
    private val resultNotifier: StoreEditAddressResultNotifier,
    private val storeChangesBlockNotifier: StoreChangesBlockNotifier,
    private val actionsListProvider: StoreEditActionsListProvider,
    @StoreEditQualifier
    private val storeId: String,
    private val storeBlockFieldDelegate: StoreBlockFieldDelegate,
) : BaseVm<StoreEditContactInfoBlockViewState>() {

    /**
     * Screen arguments read in init. While this is null, loading, saving, field checks and address
     * navigation return without doing anything.
     */
    private var blockData: StoreEditBlockData? = null

    /**
     * The block as the user is editing it. All changes go through updateBlock, and it is the value
     * sent to the form, save and premoderation requests.
     */
    private val currentBlock = AtomicReference(StoreEditBlock.StoreEditContactInfoBlock())
    /**
     * The last loaded or restored version of the block. hasUnsavedChanges compares currentBlock
     * against it.
     */
    private var initialBlock = StoreEditBlock.StoreEditContactInfoBlock()

    private val editAction = StoreActionEntity(
        ACTION_SLUG_ADDRESS_EDIT,
        resourceProvider.getString(R.string.store_edit)
    )

    private val deleteAction = StoreActionEntity(
        ACTION_SLUG_ADDRESS_DELETE,
        resourceProvider.getString(R.string.store_delete)
    )

    private val moveUpAction by lazy { createMoveUpAction() }
    private val moveDownAction by lazy { createMoveDownAction() }

    /**
     * Actions offered in the address menu, in the order edit, move up, move down, delete.
     * getEditActions passes the whole list to actionsListProvider, which picks the ones that fit
     * the address's position.
     */
    private val actions: List<StoreActionEntity> by lazy {
        listOf(editAction, moveUpAction, moveDownAction, deleteAction)
    }

    /**
     * Falls back to a state holding only the screen title when viewStateProcessor has no value
     * yet, so the copy calls below always have a base to start from.
     */
    private val viewState: StoreEditContactInfoBlockViewState
        get() = viewStateProcessor.value
            ?: StoreEditContactInfoBlockViewState(resourceProvider.getString(R.string.store_edit_contact_info_title))

    /**
     * Dispatches each supported event to its handler. Event types not listed here are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is StoreEditUIEvent.InitWithSavedState -> init(event.arguments, event.savedInstanceState)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is StoreEditUIEvent.EditAfterTextChanged -> onTextChanged(
                event.slug,
                event.text
            )
            is StoreEditUIEvent.EditFocusChanged -> onFocusChanged(event)
            is StoreUIEvent.ShowActionMenu -> blockData?.blockId?.let { postEvent(
                StoreEditListBlockServiceEvent.ShowBlockActions(it, viewState.actions)) }
            is StoreEditContactInfoBlockUiEvent.AddAddressClick -> openAddressForm()
            is StoreEditBlockUiEvent.BlockActionClick -> onBlockAction(event.action)
            is StoreEditListBlocksUiEvent.BlockClick -> editAddress(event.blockId)
            is StoreEditListBlocksUiEvent.BlockMenuClick -> showAddressActions(event.blockId, event.position)
            is StoreEditBlockUiEvent.SaveClick -> saveBlock()
            is StoreEditListAddressUIEvent.AddressActionClick -> onAddressAction(event)
            is BaseUiEvent.LinkClick -> postEvent(BaseRouteEvent.WebView(event.link))
            is DragAndDropUiEvent.ItemMove -> moveItem(event.fromPosition, event.toPosition)
            is DragAndDropUiEvent.StopDragAndDrop -> {
                // ItemMove only reorders the shown items while dragging. StopDragAndDrop also
                // moves the address inside currentBlock and reloads the form.
                moveItem(event.fromPosition, event.toPosition) { from, to, firstAddressPosition ->
                    updateFormWithNewAddressesOrder(from, to, firstAddressPosition)
                }
            }
        }
    }

    /**
     * Save and delete failures end here. Field errors from the server become per-field errors on
     * the form; any other failure is posted as a generic error.
     */
    private fun handleThrowable(throwable: Throwable) {
        when (throwable) {
            is StoreFieldErrorException -> handleErrors(throwable.error)
            else -> postEvent(Error(throwable))
        }
    }

    /**
     * Compares only id, name, site and addresses. Changes that touch only errors or warnings do
     * not count as unsaved.
     */
    private val hasUnsavedChanges: Boolean
        get() = currentBlock.get().id != initialBlock.id
                || currentBlock.get().name != initialBlock.name
                || currentBlock.get().site != initialBlock.site
                || currentBlock.get().addresses != initialBlock.addresses

    /**
     * Handles actions picked from an address's menu. Move up and move down shift the item by one
     * position in the shown list and then reorder the block's addresses to match.
     */
    private fun onAddressAction(event: StoreEditListAddressUIEvent.AddressActionClick) {
        when (val slug = event.action?.slug) {
            ACTION_SLUG_ADDRESS_EDIT -> editAddress(event.addressId)
            ACTION_SLUG_ADDRESS_DELETE -> deleteAddress(event.addressId)
            ACTION_MOVE_UP_SLUG -> moveItem(event.blockPosition, event.blockPosition - 1) { from, to, firstAddressPosition ->
                updateFormWithNewAddressesOrder(from, to, firstAddressPosition)
            }
            ACTION_MOVE_DOWN_SLUG -> moveItem(event.blockPosition, event.blockPosition + 1) { from, to, firstAddressPosition ->
                updateFormWithNewAddressesOrder(from, to, firstAddressPosition)
            }
            else -> Timber.e(IllegalArgumentException("Unknown action slug: $slug"))
        }
    }

    /**
     * Only block deletion is handled; any other slug is logged as an error.
     */
    private fun onBlockAction(action: StoreActionEntity?) {
        when (val slug = action?.slug) {
            ACTION_SLUG_BLOCK_DELETE -> deleteBlock()
            else -> Timber.e(IllegalArgumentException("Unknown action slug: $slug"))
        }
    }

    /**
     * Loads an existing block from the server. blockData is known to be non-null below, because
     * the first line returns otherwise. On success, handleInputData starts the form load, which
     * clears the loading flag set here.
     */
    private fun loadBlockInput() {
        val blockId = blockData?.blockId ?: return
        disposables.set(
            LOAD_INPUT_DISPOSE_KEY,
            storeBlockInteractor.loadContactBlockInput(
                storeId,
                blockData!!.pageId,
                blockId
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .subscribe(
                    { handleInputData(it) },
                    { handleException(it) }
                )
        )
    }

    /**
     * Requests the form built from the current block, so the fields always reflect local edits.
     * Local edits pass false to avoid showing a spinner; first loads pass true.
     */
    private fun loadForm(withLoading: Boolean) {
        val data = blockData ?: return
        disposables.set(
            LOAD_FORM_DISPOSE_KEY,
            storeBlockFieldRuleInteractor.getForm(storeId, data.blockType, currentBlock.get())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(withLoading) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { handleForm(it) },
                    { handleException(it) }
                )
        )
    }

    /**
     * Any load failure shows the error and closes the screen.
     */
    private fun handleException(throwable: Throwable) {
        setLoading(false)
        postEvent(Error(throwable))
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Copies the loaded values into the current block and makes the loaded block the baseline.
     * Because of this, hasUnsavedChanges starts out false. The loaded block-menu actions are then
     * stored and the form is loaded.
     */
    private fun handleInputData(
        result: StoreContactInfoBlockWrapper,
    ) {
        updateBlock { it.copy(
            name = result.block.name,
            errors = result.block.errors,
            warnings = result.block.warnings,
            id = result.block.id,
            site = result.block.site,
            addresses = result.block.addresses
        ) }
        initialBlock = result.block
        postViewState(viewState.copy(actions = result.actions))
        loadForm(true)
    }

    /**
     * Also recomputes hasUpdates, so the save state matches the block the form was built from.
     */
    private fun handleForm(form: StoreEditForm) {
        postViewState(viewState.copy(
            title = form.title,
            items = form.form,
            isLoading = false,
            hasUpdates = hasUnsavedChanges,
            errorFieldIndex = form.errorFieldIndex
        ))
    }

    /**
     * The positions come from the full item list. firstAddressPosition lets moveAddressInBlock
     * convert them to indices within the address list.
     */
    private fun updateFormWithNewAddressesOrder(from: Int, to: Int, firstAddressPosition: Int) {
        updateBlock { moveAddressInBlock(from, firstAddressPosition, to, it) }
        loadForm(false)
    }

    /**
     * Shifts list positions by the index of the first address item. For example, with the first
     * address at position 3, moving from 5 to 4 moves address index 2 to index 1.
     */
    private fun moveAddressInBlock(from: Int, firstAddressPosition: Int, to: Int,
                                   block: StoreEditBlock.StoreEditContactInfoBlock
    ): StoreEditBlock.StoreEditContactInfoBlock {
        val newAddresses = block.addresses.toMutableList()
        newAddresses.move(from - firstAddressPosition, to - firstAddressPosition)
        return block.copy(addresses = newAddresses)
    }

    /**
     * Does nothing when the list has no StoreEditBlockItem, since there is no address to move.
     * Otherwise it reorders the shown items first, then runs the optional callback with the first
     * address item's position.
     */
    private fun moveItem(from: Int, to: Int, afterMoveBlock: ((from: Int, to: Int, blockPosition: Int) -> Unit)? = null) {
        val positionBlock = viewState.items.indexOfFirst { it is StoreEditBlockItem }
        if (positionBlock == -1) return

        postViewState(viewState.copy(items = viewState.items.toMutableList().apply { move(from, to) }))
        afterMoveBlock?.invoke(from, to, positionBlock)
    }

    /**
     * Saving runs in order: premoderate the changed fields, then submitBlock. An error from the
     * premoderation chain is only logged and nothing is submitted.
     */
    private fun saveBlock() {
        disposables.set(
            PREMODERATE_DISPOSE_KEY,
            premoderateChangedFields()
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { submitBlock() },
                    { Timber.e(it) }
                )
        )
    }

    // Validates changed fields on the server; failures of single checks are ignored.
    private fun premoderateChangedFields(): Completable {
        // Only the name (title field) is checked here. When it is unchanged, or blockData has no
        // type, the check completes at once.
        val changedFields = buildList {
            if (currentBlock.get().name != initialBlock.name) add(FIELD_SLUG_TITLE)
        }
        val blockType = blockData?.blockType?.slug ?: return Completable.complete()

        if (changedFields.isEmpty()) return Completable.complete()
        // Each check writes its result into the block's errors via applyFieldError. A failed check
        // completes instead of erroring, so it never stops the save.
        return Completable.merge(changedFields.map { fieldSlug ->
            storeBlockPremoderateInteractor.premoderateStoreBlockField(
                storeId,
                blockType,
                fieldSlug,
                getFieldValue(fieldSlug)
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doAfterSuccess { applyFieldError(it, fieldSlug) }
                .ignoreElement()
                .onErrorComplete()
        })
    }

    /**
     * A block that still has errors is not sent. The delegate asks the user to fix the fields
     * instead. When there are no errors, a null blockId means the block is new and is created;
     * otherwise the existing block is updated.
     */
    private fun submitBlock() {
        if (currentBlock.get().hasError) {
            storeBlockFieldDelegate.postFixFieldError(this)
            return
        }

        blockData?.apply {
            if (blockId != null) {
                updateBlockRemote(storeId, pageId, blockId, blockType.slug)
            } else {
                saveNewBlock(storeId, pageId, blockType.slug)
            }
        }
    }

    /**
     * Create and update share BLOCK_DISPOSE_KEY with delete, and both finish the screen on
     * success.
     */
    private fun saveNewBlock(storeId: String, pageId: String, blockType: String) {
        disposables.set(
            BLOCK_DISPOSE_KEY,
            storeBlockInteractor.createStoreBlock(
                storeId,
                pageId,
                blockType,
                currentBlock.get()
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    {
                        finishAfterSave()
                    },
                    { handleThrowable(it) }
                )
        )
    }

    private fun updateBlockRemote(storeId: String, pageId: String, blockId: String, blockType: String) {
        disposables.set(
            BLOCK_DISPOSE_KEY,
            storeBlockInteractor.updateStoreBlock(
                storeId,
                pageId,
                blockId,
                blockType,
                currentBlock.get()
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { finishAfterSave() },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * Removes the whole block on the server. On success it notifies the other screens and leaves,
     * just like saving does.
     */
    private fun deleteBlock() {
        val data = blockData ?: return
        disposables.set(
            BLOCK_DISPOSE_KEY,
            storeBlockInteractor.removeStoreBlock(storeId, data.pageId, data.blockId!!)
                .ignoreElement()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { finishAfterSave() },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * Tells other screens the block changed, then posts ClearConfirm and navigates back.
     */
    private fun finishAfterSave() {
        storeChangesBlockNotifier.postBlockChange()
        postEvent(StoreEditServiceEvent.ClearConfirm())
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Opens the address form without an address, so a new one can be added.
     */
    private fun openAddressForm() = blockData?.let { postEvent(StoreRouteEvent.ShowEditFormAddress(it)) }

    /**
     * Passes the matching address to the form, or null when no address has that id.
     */
    private fun editAddress(addressBlockId: String) {
        val data = blockData ?: return
        postEvent(
            StoreRouteEvent.ShowEditFormAddress(data.copy(data = currentBlock.get().addresses.firstOrNull { it.id == addressBlockId }))
        )
    }

    /**
     * Does nothing when the list has no address items. Otherwise the menu gets both the address's
     * absolute position and the first address position, which the move actions need later.
     */
    private fun showAddressActions(addressBlockId: String, blockPosition: Int) {
        val firstBlock = viewState.items.indexOfFirst { it is StoreEditBlockItem }

        if (firstBlock == -1) return

        postEvent(
            StoreEditListAddressServiceEvent.ShowAddressActions(
                addressBlockId, getEditActions(blockPosition, firstBlock), blockPosition, firstBlock,
            )
        )
    }

    /**
     * Positions become relative to the address items. For example, with 6 items and the first
     * address at 2, typedBlocksSize is 4, and position 3 becomes index 1.
     */
    private fun getEditActions(blockPosition: Int, firstBlock: Int): List<StoreActionEntity> {
        val typedBlocksSize = viewState.items.size - firstBlock
        return actionsListProvider.getAddressesBlocksActions(
            actions,
            blockPosition - firstBlock,
            typedBlocksSize
        )
    }

    /**
     * Only changes the local block; the server sees the change on the next save.
     */
    private fun deleteAddress(addressId: String) {
        updateBlock { removeAddress(addressId, it) }
        loadForm(false)
    }

    /**
     * Saves both the edited block and the baseline, so the unsaved-changes flag still works after
     * the screen is recreated.
     */
    private fun saveState(bundle: Bundle) {
        bundle.run {
            putParcelable(KEY_CURRENT_INPUT_DATA, currentBlock.get())
            putParcelable(KEY_INITIAL_DATA, initialBlock)
        }
    }

    /**
     * On API 33 and later, uses the typed getParcelable overload; older versions use the
     * deprecated one. A missing key leaves the current value as it is.
     */
    @Suppress("DEPRECATION")
    private fun restoreState(bundle: Bundle) {
        (if (bundle.containsKey(KEY_CURRENT_INPUT_DATA)) {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_CURRENT_INPUT_DATA, StoreEditBlock.StoreEditContactInfoBlock::class.java)
            } else {
                bundle.getParcelable<StoreEditBlock.StoreEditContactInfoBlock>(KEY_CURRENT_INPUT_DATA)
            }
        } else {
            null
        })?.let {
            currentBlock.set(it)
        }

        (if (bundle.containsKey(KEY_INITIAL_DATA)) {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_INITIAL_DATA, StoreEditBlock.StoreEditContactInfoBlock::class.java)
            } else {
                bundle.getParcelable<StoreEditBlock.StoreEditContactInfoBlock>(KEY_INITIAL_DATA)
            }
        } else {
            null
        })?.let {
            initialBlock = it
        }

        // The form is rebuilt from the restored block and is not reloaded from the server.
        loadForm(true)
    }

    /**
     * Only the title and url fields are stored. Editing a field clears that field's error and
     * warning, so stale messages disappear while the user types.
     */
    private fun onTextChanged(slug: String, text: String) {
        when (slug) {
            FIELD_SLUG_TITLE -> updateBlock { it.copy(
                name = text,
                errors = it.removeFieldError(slug),
                warnings = it.removeWarning(slug))
            }
            FIELD_SLUG_URL -> updateBlock { it.copy(
                site = text,
                errors = it.removeFieldError(slug),
                warnings = it.removeWarning(slug))
            }
        }
    }

    /**
     * The arguments must hold StoreEditBlockData under its class simple name; the !! throws if it
     * is missing.
     */
    @Suppress("DEPRECATION")
    private fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        blockData = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(StoreEditBlockData::class.simpleName, StoreEditBlockData::class.java)!!
        } else {
            arguments.getParcelable<StoreEditBlockData>(StoreEditBlockData::class.simpleName)!!
        }

        when {
            blockData?.blockId != null && savedInstanceState == null -> loadBlockInput()
            savedInstanceState != null -> restoreState(savedInstanceState)
            else -> loadForm(true)
        }

        // Subscribes to address results in every case, so edits made in the address form reach
        // this block.
        subscribeAddressResults()
    }

    /**
     * Checks a field only when it loses focus. Each field gets its own key ("validate_" plus the
     * slug). Failed checks are ignored.
     */
    private fun onFocusChanged(event: StoreEditUIEvent.EditFocusChanged) {
        if (event.isHasFocus) return
        val data = blockData ?: return
        disposables.set(
            "$VALIDATE_PREFIX${event.slug}",
            storeBlockPremoderateInteractor.premoderateStoreBlockField(
                storeId,
                data.blockType.slug,
                event.slug,
                getFieldValue(event.slug)
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { applyFieldError(it, event.slug) },
                    { }
                )
        )
    }

    /**
     * Both branches update the block, and then the form is always reloaded. An Update replaces the
     * address with the same id, or appends it when that id is new.
     */
    private fun subscribeAddressResults() {
        disposables.set(
            ADDRESS_RESULT_DISPOSE_KEY,
            resultNotifier.result.subscribe {
                when (it) {
                    is EditAddressResult.Update -> updateBlock { block -> updateAddress(it.data, block) }
                    is EditAddressResult.Remove -> updateBlock { block -> removeAddressById(it.id, block) }
                }.let {
                    loadForm(false)
                }
            }
        )
    }

    /**
     * A result with no error removes the field's entry from errors; a result with an error
     * replaces it. The form is then reloaded so the message is shown or cleared.
     */
    private fun applyFieldError(error: Optional<FieldError>, slug: String) {
        updateBlock { withError(it, slug, error.t) }
        loadForm(false)
    }

    /**
     * An empty error map just closes the screen. Otherwise the server errors replace all errors on
     * the block, and the form is rebuilt to show them.
     */
    private fun handleErrors(errors: Map<String, FieldError>) {
        if (errors.isEmpty()) {
            postEvent(BaseRouteEvent.Back())
        } else {
            storeBlockFieldDelegate.postFixFieldError(this)
            updateBlock { it.copy(errors = errors) }
            loadForm(false)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        postViewState(viewState.copy(isLoading = isLoading))
    }

    // Applies the change to the current block and refreshes the unsaved-changes flag.
    private fun updateBlock(changeFunction: (StoreEditBlock.StoreEditContactInfoBlock) -> StoreEditBlock.StoreEditContactInfoBlock) {
        val block = currentBlock.get()
        synchronized(this) {
            val result = block.let(changeFunction)
            currentBlock.set(result)

            // hasUpdates is recomputed after the new block is stored, so it reflects the change
            // just applied.
            postViewState(viewState.copy(hasUpdates = hasUnsavedChanges))
        }
    }

    /**
     * Works on a copy of the errors map. For example, {title: e} with a null error becomes {};
     * with an error f it becomes {title: f}.
     */
    private fun withError(
        block: StoreEditBlock.StoreEditContactInfoBlock,
        key: String,
        error: FieldError?,
    ) = block.copy(errors = HashMap(block.errors).apply {
        if (error != null) set(key, error) else remove(key)
    })

    /**
     * Unknown slugs give an empty string, and orEmpty turns a null name or site into "", so
     * premoderation always receives a non-null value.
     */
    private fun getFieldValue(slug: String?): String =
        when (slug) {
            FIELD_SLUG_TITLE -> currentBlock.get().name
            FIELD_SLUG_URL -> currentBlock.get().site
            else -> ""
        }.orEmpty()

    private fun StoreEditBlock.StoreEditContactInfoBlock.removeFieldError(slug: String): Map<String, FieldError> =
        errors.toMutableMap().apply { remove(slug) }

    private fun StoreEditBlock.StoreEditContactInfoBlock.removeWarning(slug: String): Map<String, FieldWarningEntity> =
        warnings.toMutableMap().apply { remove(slug) }

    private fun createMoveUpAction() = StoreActionEntity(ACTION_MOVE_UP_SLUG, resourceProvider.getString(R.string.store_edit_move_up))
    private fun createMoveDownAction() = StoreActionEntity(ACTION_MOVE_DOWN_SLUG, resourceProvider.getString(R.string.store_edit_move_down))

    /**
     * Handles a Remove result from the address form by dropping the address at the index found by
     * id.
     */
    private fun removeAddressById(addressId: String, block: StoreEditBlock.StoreEditContactInfoBlock): StoreEditBlock.StoreEditContactInfoBlock {
        val addresses = block.addresses.toMutableList()
        val index = addresses.indexOfFirst { it.id == addressId }
        addresses.removeAt(index)
        return block.copy(addresses = addresses)
    }

    private fun updateAddress(editedAddress: StoreEditContactInfoBlockAddress, block: StoreEditBlock.StoreEditContactInfoBlock): StoreEditBlock.StoreEditContactInfoBlock {
        val addresses = block.addresses.toMutableList()
        val index = addresses.indexOfFirst { it.id == editedAddress.id }
        if (index == -1) addresses.add(editedAddress) else addresses[index] = editedAddress
        return block.copy(addresses = addresses)
    }

    /**
     * Used by the menu's delete action. Only the first address with that id is removed.
     */
    private fun removeAddress(addressId: String, block: StoreEditBlock.StoreEditContactInfoBlock): StoreEditBlock.StoreEditContactInfoBlock {
        val addresses = block.addresses.toMutableList()
        addresses.removeFirstIf { address -> address.id == addressId }
        return block.copy(addresses = addresses)
    }

    /**
     * Pairs a loaded block with the block-level actions that the ShowActionMenu event shows.
     */
    class StoreContactInfoBlockWrapper(
        val block: StoreEditBlock.StoreEditContactInfoBlock = StoreEditBlock.StoreEditContactInfoBlock(),
        val actions: List<StoreActionEntity> = emptyList()
    )

    companion object {
        /**
         * The action slugs must match the slugs of the StoreActionEntity objects built above, or
         * the handlers fall through to the unknown-slug log.
         */
        private const val ACTION_SLUG_ADDRESS_EDIT = "address_edit"
        private const val ACTION_SLUG_ADDRESS_DELETE = "address_delete"
        private const val ACTION_SLUG_BLOCK_DELETE = "block_delete"
        private const val ACTION_MOVE_UP_SLUG = "block_move_up"
        private const val ACTION_MOVE_DOWN_SLUG = "block_move_down"

        /**
         * Field slugs shared by the text-change handling, premoderation and getFieldValue.
         */
        private const val FIELD_SLUG_TITLE = "title"
        private const val FIELD_SLUG_URL = "url"

        private const val VALIDATE_PREFIX = "validate_"

        /**
         * Create, update and delete share this key.
         */
        private const val BLOCK_DISPOSE_KEY = "action_block_dispose_key"
        private const val LOAD_INPUT_DISPOSE_KEY = "load_input_dispose_key"
        private const val LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
        private const val PREMODERATE_DISPOSE_KEY = "premodarate_publish"
        private const val ADDRESS_RESULT_DISPOSE_KEY = "get_address_result_dispose_key"

        /**
         * Bundle keys written by saveState and read by restoreState.
         */
        private const val KEY_CURRENT_INPUT_DATA = "current_input_store_contact_key"
        private const val KEY_INITIAL_DATA = "initial_input_store_contact_key"
    }
}
