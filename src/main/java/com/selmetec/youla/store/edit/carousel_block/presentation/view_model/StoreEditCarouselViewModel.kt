/*
 * Drives the screen that edits a store page's product carousel block. UI events arrive through
 * accept and change the edited block in currentBlock. initialBlock is the baseline that the dirty
 * flag and title premoderation compare against. Every edit goes through changeBlock, and most
 * edits end with loadForm, which rebuilds the form items from the current block and its errors.
 * Saving first premoderates a changed title, then creates or updates the block depending on
 * whether blockData carries a blockId. Success notifies other screens and navigates back.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreEditForm
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor
import com.selmetec.youla.store.common.domain.model.StoreOptionEntity
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.presentation.model.StoreEditAddLinkItem
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.getCarouselBlockDestinationByString
import com.selmetec.youla.store.edit.carousel_block.presentation.model.StoreEditCarouselBlockServiceEvent
import com.selmetec.youla.store.edit.carousel_block.presentation.model.StoreEditCarouselBlockUiEvent
import com.selmetec.youla.store.edit.carousel_block.presentation.view_state.StoreEditCarouselBlockViewState
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.edit.product_select.presentation.delegate.SelectProductResult
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * storeId comes from the qualified injection and is the first argument of every interactor call
 * made here.
 */
class StoreEditCarouselViewModel @Inject constructor(
	private val schedulersFactory: SchedulersFactory,
	private val storeBlockInteractor: StoreBlocksInteractor,
	private val storeBlockFieldRuleInteractor: StoreBlockFieldRuleInteractor,
	private val storeBlockPremoderateInteractor: StorePremoderateBlockFieldInteractor,
	private val storeChangesBlockNotifier: StoreChangesBlockNotifier,
	private val resultNotifier: StoreEditProductSelectNotifier,
	@StoreEditQualifier private val storeId: String,
	private val storeBlockFieldDelegate: StoreBlockFieldDelegate
) : BaseVm<StoreEditCarouselBlockViewState>() {

	/**
	 * The block being edited, always replaced as a whole by changeBlock and never mutated in
	 * place; it starts as a default empty block until input is loaded or restored.
	 */
	private val currentBlock = AtomicReference(StoreEditBlock.StoreEditProductListBlock())
	/**
	 * Baseline for isChanged and for deciding whether the title needs premoderation; set from
	 * loaded input or saved state, and left as the default block when a new block is created.
	 */
	private var initialBlock = StoreEditBlock.StoreEditProductListBlock()
	/**
	 * Parsed from the screen arguments in init; a null blockId means a new block (create path),
	 * and several methods return early while this is still null.
	 */
	private var blockData: StoreEditBlockData? = null

	/**
	 * Event types not listed below are ignored.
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

			is StoreEditBlockUiEvent.ButtonOptionsClick -> {
				showButtonOptions(event.title, event.destination, event.options)
			}

			is StoreEditBlockUiEvent.SelectButtonOption -> {
				onSelectButtonOption(event.destination)
			}

			is StoreEditCarouselBlockUiEvent.SelectProductIds -> {
				handleSelectedProducts(event.bundle)
			}

			is StoreUIEvent.ShowActionMenu -> {
				// The action menu is offered only for an existing block; its actions come from the
				// view state filled by handleInputData.
				blockData?.blockId?.let { blockId ->
					postEvent(StoreEditListBlockServiceEvent.ShowBlockActions(blockId, currentViewState().actions))
				}
			}

			is StoreEditBlockUiEvent.BlockActionClick -> {
				handleBlockAction(event.action)
			}

			is StoreEditBlockUiEvent.SaveClick -> {
				validateAndSave()
			}
		}
	}

	/**
	 * blockData must be set before any branch runs, because loadInput and loadForm return early
	 * without it; the !! means missing arguments crash here. An existing block with no saved state
	 * is fetched, any saved state is restored without a fetch, and a new block first clears the
	 * products list. The selection-result subscription is made in every case.
	 */
	private fun init(arguments: Bundle, savedInstanceState: Bundle?) {
		// API 33 and later use the typed getParcelable; older versions fall back to the untyped
		// call with the same key.
		blockData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments.getParcelable(StoreEditBlockData::class.simpleName, StoreEditBlockData::class.java)!!
		} else {
			arguments.getParcelable<StoreEditBlockData>(StoreEditBlockData::class.simpleName)!!
		}
		when {
			blockData?.blockId != null && savedInstanceState == null -> loadInput()
			savedInstanceState != null -> restoreState(savedInstanceState)
			else -> {
				clearProducts()
			}
		}
		subscribeSelectResults()
	}

	/**
	 * Each key is optional: a missing entry leaves the default block in place. The `.also` reads
	 * the initial block whether or not the current block was found.
	 */
	private fun restoreState(bundle: Bundle) {
		bundle.getParcelable<StoreEditBlock.StoreEditProductListBlock>(SAVED_STATE_KEY_CURRENT_STATE)?.let { state ->
			currentBlock.set(state)
		}.also {
			bundle.getParcelable<StoreEditBlock.StoreEditProductListBlock>(SAVED_STATE_KEY_INITIAL_STATE)?.let { state ->
				initialBlock = state
			}
		}
		// Shows the loading state while the form is rebuilt from the restored block.
		loadForm(true)
	}

	/**
	 * Keys must match those read in restoreState.
	 */
	private fun saveState(bundle: Bundle) {
		bundle.putParcelable(SAVED_STATE_KEY_CURRENT_STATE, currentBlock.get())
		bundle.putParcelable(SAVED_STATE_KEY_INITIAL_STATE, initialBlock)
	}

	/**
	 * Forces the list type to CUSTOM while keeping the existing ids, then replaces the ids with
	 * the selected set and validates them; this triggers two form reloads.
	 */
	private fun handleSelectedProducts(bundle: Bundle) {
		val select: SelectProductResult.Select = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			bundle.getParcelable(SelectProductResult.Select::class.simpleName, SelectProductResult.Select::class.java)!!
		} else {
			bundle.getParcelable<SelectProductResult.Select>(SelectProductResult.Select::class.simpleName)!!
		}
		select.run {
			selectDestination(CarouselBlockDestination.CUSTOM.slug, clearIds = false)
			validateProductIds(ids)
		}
	}

	/**
	 * Only the title slug has a value; any other slug yields an empty string, so premoderation of
	 * other fields sends "".
	 */
	private fun currentNameFor(slug: String): String = currentBlock.get()?.let { block ->
		when (slug) {
			FIELD_TITLE -> block.name
			else -> ""
		}
	}.orEmpty()

	/**
	 * DISCOUNT and NEW drop any chosen products. CUSTOM only opens a selection screen, and the
	 * block changes when a result comes back. Unknown values do nothing.
	 */
	private fun onSelectButtonOption(destination: String) {
		when (destination) {
			CarouselBlockDestination.DISCOUNT.slug,
			CarouselBlockDestination.NEW.slug,
			-> {
				selectDestination(destination, clearIds = true)
			}

			CarouselBlockDestination.CUSTOM.slug -> {
				openCustomSelection()
			}
		}
	}

	/**
	 * Typing clears that field's error and warning so a stale message disappears at once; only the
	 * title field is handled.
	 */
	private fun onTextChanged(slug: String, text: String) {
		when (slug) {
			FIELD_TITLE -> {
				changeBlock { data ->
					data.copy(
						name = text,
						errors = data.errorsWithoutSlug(slug),
						warnings = data.warningsWithoutSlug(slug)
					)
				}
			}
		}
	}

	/**
	 * Server premoderation runs only when the field loses focus. The disposable key includes the
	 * slug, e.g. "validate_title", so each field has its own entry. Failures are ignored.
	 */
	private fun onFocusChanged(event: StoreEditUIEvent.EditFocusChanged) {
		if (!event.isHasFocus) {
			val data = blockData ?: return
			disposables[SET_KEY_PREFIX_LOCAL_PREMODARATION_DISPOSE + event.slug] =
				storeBlockPremoderateInteractor.premoderateStoreBlockField(
					storeId,
					data.blockType.slug,
					event.slug,
					currentNameFor(event.slug)
				)
					.subscribeOn(schedulersFactory.work)
					.observeOn(schedulersFactory.main)
					.subscribe(
						{ applyFieldError(it, event.slug) },
						{ /* no-op */ }
					)
		}
	}

	/**
	 * On success handleInputData makes the loaded block both current and initial; on failure
	 * handleException closes the screen.
	 */
	private fun loadInput() {
		val data = blockData ?: return
		val blockId = data.blockId ?: return
		disposables[LOAD_INPUT_DISPOSE_KEY] = storeBlockInteractor.loadProductListBlockInput(
			storeId, blockData?.pageId.orEmpty(), blockId
		)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe {
				setLoading(true)
			}
			.subscribe(
				{ handleInputData(it) },
				{ handleException(it) }
			)
	}

	/**
	 * Used only for a new block; the form loads only after the store's product list has been
	 * cleared. It shares the load-input key with loadInput.
	 */
	private fun clearProducts() {
		disposables[LOAD_INPUT_DISPOSE_KEY] = storeBlockInteractor.clearProductsList(storeId)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe {
				setLoading(true)
			}
			.subscribe(
				{ loadForm(true) },
				{ handleException(it) }
			)
	}

	/**
	 * The current block is passed so the form reflects its values and errors. withLoading defaults
	 * to false so background refreshes after edits don't show a spinner, and doAfterTerminate
	 * always clears loading.
	 */
	private fun loadForm(withLoading: Boolean = false) {
		val data = blockData ?: return

		disposables[LOAD_FORM_DISPOSE_KEY] =
			storeBlockFieldRuleInteractor.getForm(
				storeId,
				data.blockType,
				currentBlock.get()
			)
				.subscribeOn(schedulersFactory.work)
				.observeOn(schedulersFactory.main)
				.doOnSubscribe { setLoading(withLoading) }
				.doAfterTerminate { setLoading(false) }
				.subscribe(
					{ handleForm(it) },
					{ handleException(it) }
				)
	}

	/**
	 * Premoderation of changed fields runs first and writes any errors into the block. The block
	 * is then read again: if it has errors the user is asked to fix them; otherwise a null blockId
	 * creates the block and a present one updates it. A premoderation failure goes to
	 * handleThrowable.
	 */
	private fun validateAndSave() {
		disposables[BLOCK_PREMODARATE_PUBLISH_DISPOSE_KEY] = buildPremoderationCompletable()
			.observeOn(schedulersFactory.main)
			.subscribe(
				{
					val mutableState = currentBlock.get()
					if (mutableState.hasError) {
						storeBlockFieldDelegate.postFixFieldError(this)
					} else {
						blockData?.let { data ->
							if (data.blockId == null) {
								createBlock(storeId, data.pageId, data.blockType.slug)
							} else {
								updateBlock(storeId, data.pageId, data.blockId, data.blockType.slug)
							}
						}
					}
				},
				{ handleThrowable(it) }
			)
	}

	/**
	 * Sends the whole current block; server field errors come back through handleThrowable as
	 * inline errors.
	 */
	private fun updateBlock(
		storeId: String,
		pageId: String,
		blockId: String,
		blockType: String
	) {
		disposables[ACTION_BLOCK_DISPOSE_KEY] = storeBlockInteractor.updateStoreBlock(
			storeId, pageId, blockId, blockType, currentBlock.get()
		)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(true) }
			.doAfterTerminate { setLoading(false) }
			.subscribe(
				{ onBlockSaved() },
				{ handleThrowable(it) }
			)
	}

	/**
	 * The removal result is dropped with ignoreElement, so only completion matters; success is
	 * handled the same as a save.
	 */
	private fun deleteBlock() {
		val data = blockData ?: return
		disposables[ACTION_BLOCK_DISPOSE_KEY] = storeBlockInteractor.removeStoreBlock(
			storeId, data.pageId, data.blockId.orEmpty()
		)
			.ignoreElement()
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(true) }
			.doAfterTerminate { setLoading(false) }
			.subscribe(
				{ onBlockSaved() },
				{ handleThrowable(it) }
			)
	}

	private fun createBlock(storeId: String, pageId: String, blockType: String) {
		disposables[ACTION_BLOCK_DISPOSE_KEY] = storeBlockInteractor.createStoreBlock(
			storeId, pageId, blockType, currentBlock.get()
		)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(true) }
			.doAfterTerminate { setLoading(false) }
			.subscribe(
				{ onBlockSaved() },
				{ handleThrowable(it) }
			)
	}

	/**
	 * Only "block_delete" is acted on; any other slug, including a null action, is logged and
	 * ignored.
	 */
	private fun handleBlockAction(action: StoreActionEntity?) {
		when (action?.slug) {
			"block_delete" -> {
				deleteBlock()
			}

			else -> {
				IllegalArgumentException("Unknown action slug: ${action?.slug}").let {
					Timber.e(it)
				}
			}
		}
	}

	/**
	 * Notifies listeners of the block change before leaving, then clears the unsaved-changes
	 * confirmation so going back is not blocked.
	 */
	private fun onBlockSaved() {
		storeChangesBlockNotifier.postBlockChange()
		postEvent(StoreEditServiceEvent.ClearConfirm())
		postEvent(BaseRouteEvent.Back())
	}

	/**
	 * StoreFieldErrorException carries per-field errors shown inline; anything else becomes a
	 * generic error event.
	 */
	private fun handleThrowable(throwable: Throwable) {
		if (throwable is StoreFieldErrorException) {
			handleErrors(throwable.error)
		} else {
			postEvent(Error(throwable))
		}
	}

	/**
	 * An empty error map is taken as nothing to fix and the screen closes. Otherwise the server
	 * map replaces all existing errors, unlike applyFieldError, which merges one field.
	 */
	private fun handleErrors(errors: Map<String, FieldError>) {
		if (errors.isEmpty()) {
			postEvent(BaseRouteEvent.Back())
		} else {
			storeBlockFieldDelegate.postFixFieldError(this)
			changeBlock { it.copy(errors = errors) }
			loadForm()
		}
	}

	/**
	 * Every result switches to CUSTOM and keeps the ids. A Remove result also subtracts its ids,
	 * e.g. {a, b, c} minus {b} gives {a, c}, which is then validated.
	 */
	private fun subscribeSelectResults() {
		disposables[GET_SELECT_PRODUCT_RESULT_DISPOSE_KEY] =
			resultNotifier.getResult().subscribe { result ->
				selectDestination(CarouselBlockDestination.CUSTOM.slug, clearIds = false)
				if (result is SelectProductResult.Remove) {
					val ids = currentBlock.get().productIds.toMutableSet()
					ids.removeAll(result.ids)
					validateProductIds(ids)
				}
			}
	}

	/**
	 * With products already chosen, the selection screen opens for editing; with none, the search
	 * screen opens for picking.
	 */
	private fun openCustomSelection() {
		blockData?.let { data ->
			if (currentBlock.get().productIds.isNotEmpty()) {
				StoreRouteEvent.ShowCarouselCustomSelect(data.pageId, data.blockId)
					.run(this::postEvent)
			} else {
				StoreRouteEvent.ShowCarouselCustomSearch(
					storeId, data.pageId, data.blockType.slug, currentBlock.get().productIds
				)
					.run(this::postEvent)
			}
		}
	}

	/**
	 * If no list type is set yet, the first add-link item in the form provides the default
	 * destination. hasUpdates is recomputed because that default may differ from initialBlock.
	 */
	private fun handleForm(form: StoreEditForm) {
		if (currentBlock.get().listType == null) {
			form.form.firstOrNull { it is StoreEditAddLinkItem }?.let { link ->
				val destination = getCarouselBlockDestinationByString((link as StoreEditAddLinkItem).destination)
				changeBlock { it.copy(listType = destination) }
			}
		}
		postViewState(
			currentViewState().copy(
				title = form.title,
				isLoading = false,
				items = form.form,
				hasUpdates = isDirty(),
				errorFieldIndex = form.errorFieldIndex
			)
		)
	}

	/**
	 * Setting both current and initial to the same loaded block makes isChanged false right after
	 * loading.
	 */
	private fun handleInputData(result: StoreProductListBlockWrapper) {
		changeBlock { result.block }
		initialBlock = result.block
		postViewState(currentViewState().copy(actions = result.actions))
		loadForm(true)
	}

	/**
	 * Used for loading failures, so the screen shows the error and closes instead of staying
	 * half-loaded.
	 */
	private fun handleException(throwable: Throwable) {
		setLoading(false)
		postEvent(Error(throwable))
		postEvent(BaseRouteEvent.Back())
	}

	/**
	 * Only the title is checked, and only if it differs from initialBlock: "Sale" against "Sale!"
	 * sends one request, while equal names complete at once. A missing block type also completes
	 * at once. Each result is written to the block's errors through applyFieldError.
	 */
	private fun buildPremoderationCompletable(): Completable {
		val fieldToRun = buildList {
			if (currentBlock.get().name != initialBlock.name) {
				add(FIELD_TITLE)
			}
		}
		val data = blockData
		return if (data?.blockType?.slug == null) {
			Completable.complete()
		} else {
			if (fieldToRun.isEmpty()) {
				Completable.complete()
			} else {
				val slug = data.blockType.slug
				Completable.merge(
					fieldToRun.map { field ->
						storeBlockPremoderateInteractor.premoderateStoreBlockField(storeId, slug, field, currentNameFor(field))
							.subscribeOn(schedulersFactory.work)
							.observeOn(schedulersFactory.main)
							.doAfterSuccess { this.applyFieldError(it, field = field) }
							.ignoreElement()
					}
				)
			}
		}
	}

	/**
	 * The ids are stored as a fresh HashSet before validation. The local check uses the block's
	 * listType and ids, and its result is filed under product_ids. Failures are ignored.
	 */
	private fun validateProductIds(ids: Set<String>) {
		changeBlock { it.copy(productIds = HashSet(ids)) }
		disposables[LOCAL_PREMODERATION_STORE_PRODUCTS_LIST_FIELD_DISPOSE_KEY] =
			storeBlockPremoderateInteractor.localPremoderateStoreProductsListField(
				storeId,
				blockData?.blockType?.slug.orEmpty(),
				currentBlock.get().listType,
				currentBlock.get().productIds
			)
				.subscribeOn(schedulersFactory.work)
				.observeOn(schedulersFactory.main)
				.subscribe({ applyFieldError(it, FIELD_PRODUCT_IDS) }, {})
	}

	/**
	 * A present error replaces that field's entry and an absent one removes it. The map is copied
	 * so the previous block stays unchanged. The form is then reloaded to show the change.
	 */
	private fun applyFieldError(error: Optional<FieldError>, field: String) {
		changeBlock { data ->
			val errors = HashMap(data.errors)
			val fieldError = error.t
			if (fieldError != null) {
				errors[field] = fieldError
			} else {
				errors.remove(field)
			}
			data.copy(errors = errors)
		}
		loadForm()
	}

	/**
	 * The option whose value equals the current destination is shown as selected, and each option
	 * value is mapped to its destination.
	 */
	private fun showButtonOptions(
		title: String,
		destination: String,
		options: List<StoreOptionEntity>
	) {
		postEvent(
			StoreEditCarouselBlockServiceEvent.ShowButtonOptions(
				title,
				options.map { option ->
					SelectorBottomSheetItem(
						option.name,
						option.value == destination,
						getCarouselBlockDestinationByString(option.value)
					)
				}
			)
		)
	}

	/**
	 * Errors and warnings for list_type and product_ids are cleared because they described the
	 * previous destination.
	 */
	private fun selectDestination(destination: String, clearIds: Boolean) {
		changeBlock {
			it.copy(
				listType = getCarouselBlockDestinationByString(destination),
				warnings = it.warnings.toMutableMap().apply {
					remove(FIELD_LIST_TYPE)
					remove(FIELD_PRODUCT_IDS)
				},
				errors = it.errors.toMutableMap().apply {
					remove(FIELD_LIST_TYPE)
					remove(FIELD_PRODUCT_IDS)
				},
				productIds = if (clearIds) emptySet() else it.productIds
			)
		}
		loadForm()
	}

	/**
	 * Currently the same as isChanged.
	 */
	private fun isDirty(): Boolean = isChanged()

	private fun setLoading(isLoading: Boolean) {
		postViewState(
			currentViewState().copy(isLoading = isLoading)
		)
	}

	/**
	 * Applies the change to the current block, stores the result and recomputes hasUpdates, so the
	 * dirty flag follows every edit.
	 */
	private fun changeBlock(changeFunction: (StoreEditBlock.StoreEditProductListBlock) -> StoreEditBlock.StoreEditProductListBlock) {
		val block = currentBlock.get()
		synchronized(this) {
			val changedBlock = changeFunction(block)
			currentBlock.set(changedBlock)
			postViewState(
				currentViewState().copy(hasUpdates = isDirty())
			)
		}
	}

	/**
	 * Falls back to a default state before anything has been posted.
	 */
	private fun currentViewState(): StoreEditCarouselBlockViewState =
		viewStateProcessor.value ?: StoreEditCarouselBlockViewState()

	private fun StoreEditBlock.StoreEditProductListBlock.errorsWithoutSlug(
		slug: String
	): Map<String, FieldError> = errors.toMutableMap().apply { remove(slug) }

	private fun StoreEditBlock.StoreEditProductListBlock.warningsWithoutSlug(
		slug: String
	): Map<String, FieldWarningEntity> = warnings.toMutableMap().apply { remove(slug) }

	/**
	 * Pairs a loaded block with the actions offered for it in the action menu.
	 */
	class StoreProductListBlockWrapper(
		val block: StoreEditBlock.StoreEditProductListBlock = StoreEditBlock.StoreEditProductListBlock(),
		val actions: List<StoreActionEntity> = emptyList()
	)

	/**
	 * Check if inputs changed
	 */
	private fun isChanged() =
		currentBlock.get().run {
			/**
			 * Errors and warnings are left out, so validation results alone never mark the block
			 * as changed.
			 */
			id != initialBlock.id ||
				name != initialBlock.name ||
				listType != initialBlock.listType ||
				productIds != initialBlock.productIds
		}

	companion object {
		/**
		 * Bundle keys used by saveState and restoreState.
		 */
		private const val SAVED_STATE_KEY_CURRENT_STATE = "current_input_store_contact_key"
		private const val SAVED_STATE_KEY_INITIAL_STATE = "initial_input_store_contact_key"
		private const val FIELD_TITLE = "title"
		private const val FIELD_LIST_TYPE = "list_type"
		private const val FIELD_PRODUCT_IDS = "product_ids"
		/**
		 * The field slug is appended to this prefix to make a per-field disposable key.
		 */
		private const val SET_KEY_PREFIX_LOCAL_PREMODARATION_DISPOSE = "validate_"
		private const val LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
		private const val LOAD_INPUT_DISPOSE_KEY = "load_input_dispose_key"
		private const val BLOCK_PREMODARATE_PUBLISH_DISPOSE_KEY = "premodarate_publish"
		private const val ACTION_BLOCK_DISPOSE_KEY = "action_block_dispose_key"
		private const val GET_SELECT_PRODUCT_RESULT_DISPOSE_KEY = "get_select_product_result_dispose_key"
		private const val LOCAL_PREMODERATION_STORE_PRODUCTS_LIST_FIELD_DISPOSE_KEY = "local_premoderation_store_products_list_field_dispose_key"
	}
}
