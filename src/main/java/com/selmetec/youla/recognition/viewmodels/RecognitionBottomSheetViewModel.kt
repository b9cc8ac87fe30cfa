/*
 * Drives the bottom sheet shown after a photo is recognized, walking the user from the guessed
 * subcategories through attribute values to a price range and then publishing.
 * handleSubcategoriesChanged starts a flow, and accept maps each UI event onto a handful of
 * private moveTo…State methods. Each of those derives a new RecognitionBottomSheetViewState,
 * usually from a copy of the current one, and pushes it through viewStatePublisher. The chosen
 * subcategory, the picked values, the price info and the in-flight requests live in mutable
 * fields, so every transition reads what earlier ones left. Price and field lookups run as Rx
 * requests whose callbacks re-enter the same transitions.
 */
package com.selmetec.youla.recognition.viewmodels

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.SelectableBubbleViewHolder
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.interfaces.FieldItem
import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.ProductPublishInfo
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.FieldsItemsLoader
import com.selmetec.youla.providers.ProductPublishInteractor
import com.selmetec.youla.recognition.R
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics
import com.selmetec.youla.recognition.data.RecognitionRepository
import com.selmetec.youla.recognition.data.models.Attribute
import com.selmetec.youla.recognition.data.models.RecognitionInfo
import com.selmetec.youla.recognition.data.models.Subcategory
import com.selmetec.youla.recognition.data.models.Value
import com.selmetec.youla.recognition.ui.RecognitionBottomSheetUIEvent
import com.selmetec.youla.recognition.ui.adapter.ActionAdapterItem
import com.selmetec.youla.recognition.ui.adapter.FieldAdapterItem
import com.selmetec.youla.recognition.ui.views.ChangePriceDialog
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.isNullOrDisposed
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

class RecognitionBottomSheetViewModel @Inject constructor(
	private val resourceProvider: ResourceProvider,
	private val schedulersFactory: SchedulersFactory,
	private val recognitionRepository: RecognitionRepository,
	private val fieldItemsLoader: FieldsItemsLoader,
	private val costFormatter: CostFormatter,
	private val abConfigProvider: AbConfigProvider,
	private var productPublishInteractor: ProductPublishInteractor,
	private val recognitionAnalytics: RecognitionAnalytics,
	private val locale: Locale
) : BaseVm() {

	/**
	 * Holds the id given to a synthetic Skip value, so such values can be told apart from real
	 * server values.
	 */
	companion object {
		/**
		 * Values with this id still count as answered for flow progress, but calculatePrice and
		 * publish leave them out, and createFieldItem prefixes them with the attribute title.
		 */
		private const val NOT_SPECIFIED_VALUE_ID: Long = -1L
	}

	/**
	 * Payload of a value bubble, tying the picked Value to its attribute slug so the selection
	 * handler knows which field it answers.
	 */
	data class ValueSelectData(val slug: String, val value: Value)

	/**
	 * Commands held by the positive, negative and apply buttons or by action rows in the selector;
	 * handleAction runs each one, and getStringDescription gives the row labels.
	 */
	sealed class Action {
		class RetryScan : Action()
		class Confirm : Action()
		class Sell : Action()
		data class ShowAllValues(val slug: String) : Action()
		data class Skip(val slug: String) : Action()
		class OpenAmPublish : Action()
		class ActionJson protected constructor() : Action() {
			var actionJson: JSONObject? = null
				private set

			override fun equals(other: Any?): Boolean =
				this === other || (other is ActionJson && actionJson == other.actionJson)

			override fun hashCode(): Int = actionJson?.hashCode() ?: 0

			override fun toString(): String = "ActionJson(actionJson=$actionJson)"
		}
	}

	/**
	 * The last state built; most transitions copy it, so fields and flags carry over unless a
	 * transition overrides them.
	 */
	private var viewState: RecognitionBottomSheetViewState = RecognitionBottomSheetViewState()
	/**
	 * Keeps no replay, so a subscriber receives only later states; the Create event re-posts the
	 * current state for that reason.
	 */
	private val viewStatePublisher: PublishProcessor<RecognitionBottomSheetViewState> = PublishProcessor.create()

	/**
	 * Records which screen led to the next rescan; handleSubcategoriesChanged reports it with the
	 * recognition that follows, and each begin or unrecognized state sets it again.
	 */
	private var rescanSource: String = "scan_again_button"

	/**
	 * Each disposable holds at most one request of its kind, and the code disposes the old one
	 * before starting a new one so stale results cannot land.
	 */
	private var recognizeDisposable: Disposable? = null
	private var getPriceDisposable: Disposable? = null
	private var loadFieldsDisposable: Disposable? = null
	private var publishProductDisposable: Disposable? = null

	/**
	 * Null until the first recognition; handleSubcategoriesChanged checks this to tell a first
	 * recognition from a rescan.
	 */
	private var subcategories: List<Subcategory>? = null
	private var selectedSubcategory: Subcategory? = null
	private var featureImage: FeatureImage? = null
	private var recognitionInfo: RecognitionInfo? = null
	/**
	 * A price typed by the user overrides the price at the slider position until the slider moves
	 * or the price info is reset.
	 */
	private var customPrice: Long? = null
	private var customPriceString: String? = null
	/**
	 * Read by the matching button clicks in accept; a transition that shows a button sets its
	 * action as well.
	 */
	private var positiveButtonAction: Action? = null
	private var negativeButtonAction: Action? = null
	private var applyButtonAction: Action? = null
	private var fieldItems: List<FieldItem>? = null
	private var product: Product? = null
	/**
	 * mutableMapOf keeps insertion order, so keys.last() in the back handler is the most recently
	 * picked slug; handleValuePicked removes and re-adds a key to move it to the end.
	 */
	private val selectedValues: MutableMap<String, Value> = mutableMapOf()
	/**
	 * Lookup by slug for the selected subcategory's attributes, rebuilt only by
	 * setSelectedSubcategory.
	 */
	private val attributesMap: MutableMap<String, Attribute> = hashMapOf()

	val viewStateFlowable: Flowable<RecognitionBottomSheetViewState>
		get() = viewStatePublisher

	/**
	 * Disposing the pending requests stops their callbacks from posting state once the view model
	 * is cleared.
	 */
	override fun onCleared() {
		super.onCleared()
		recognizeDisposable?.dispose()
		getPriceDisposable?.dispose()
		loadFieldsDisposable?.dispose()
		publishProductDisposable?.dispose()
	}

	//Actions
	internal fun handleSubcategoriesChanged(
		subcategories: List<Subcategory>,
		featureImage: FeatureImage,
		contentSource: ContentSource
	) {
		// Must be checked before resetFieldFlow, which sets subcategories to null and would make
		// every recognition look like the first.
		if (this.subcategories == null) {
			recognitionAnalytics.photoRecognizedFirstTime(contentSource, featureImage.id)
		} else {
			recognitionAnalytics.photoRecognizedAfterRescan(rescanSource, contentSource, featureImage.id)
		}
		resetFieldFlow()
		this.subcategories = subcategories
		this.featureImage = featureImage
		moveFlowBeginState()
		postEvent(RecognitionBottomSheetServiceEvent.ResetFieldsAdapter())
	}

	/**
	 * Routes every UI event to a state transition, an action or an outgoing event; event types not
	 * listed are ignored.
	 */
	override fun accept(t: UIEvent) {
		when(t) {
			is BaseUiEvent.Create -> {
				postViewState()
			}
			is BaseUiEvent.ActivityResult -> {}
			is BaseUiEvent.SystemBack -> {
				// Back steps through the flow in reverse: first it undoes the newest picked value,
				// then it drops the chosen subcategory and returns to the subcategory choice, and
				// only then asks to close.
				when {
					selectedValues.isNotEmpty() -> {
						removeSelectedValue(selectedValues.keys.last())
					}
					selectedSubcategory != null -> {
						setSelectedSubcategory(null)
						fieldItems = null
						moveFlowBeginState()
					}
					else -> {
						postEvent(RecognitionBottomSheetServiceEvent.ShowCloseConfirmationDialog())
					}
				}
			}
			is BaseUiEvent.SaveState -> {}
			is SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent -> {
				// Bubble payloads are a Subcategory in the multi-subcategory selector, and a
				// ValueSelectData in every attribute selector.
				when(val data = t.data) {
					is Subcategory -> {
						setSelectedSubcategory(data)
						recognitionAnalytics.clickMultipleSubcategoryConfim(data.id, featureImage?.id)
						moveToSubcategorySelectedState()
					}
					else -> {
						// The cast assumes generateSelectorItems built the bubble, since that is
						// the only place here that makes value bubbles.
						val valueData = data as ValueSelectData
						recognitionAnalytics.clickSlugValue(valueData.slug, valueData.value.value, featureImage?.id)
						handleValuePicked(valueData.slug, valueData.value)
					}
				}
			}
			is RecognitionBottomSheetUIEvent.ScanRetryClick -> {
				rescanSource = "scan_again_button"
				recognitionAnalytics.clickRescan(rescanSource, featureImage?.id)
				postEvent(RecognitionServiceEvent.RepickPhoto())
			}
			is RecognitionBottomSheetUIEvent.PositiveButtonClick -> {
				positiveButtonAction?.let { handleAction(it) }
			}
			is RecognitionBottomSheetUIEvent.NegativeButtonClick -> {
				negativeButtonAction?.let { handleAction(it) }
			}
			is RecognitionBottomSheetUIEvent.ApplyButtonClick -> {
				applyButtonAction?.let { handleAction(it) }
			}
			is RecognitionBottomSheetUIEvent.FieldClick -> {
				// A click on the highlighted chip moves forward to the first unanswered attribute,
				// or to pricing if none is left; a click on any other chip reopens that
				// attribute's values for editing.
				if (t.selected) {
					getNextFieldToSelect()?.slug
						?.also { moveToSelectValueState(it) }
						?: run {
							moveToRecognizePriceState()
						}
				} else {
					moveToSelectValueState(t.fieldId)
				}
			}
			is RecognitionBottomSheetUIEvent.ActionClick -> {
				handleAction(t.action)
			}
			is RecognitionBottomSheetUIEvent.SeekbarProgressChanged -> {
				recognitionInfo?.also {
					// Moving the slider discards a typed price, so the price shown returns to the
					// one at the new position.
					if (t.progress != viewState.currentPosition) {
						customPrice = null
						customPriceString = null
						moveToPriceResultState(t.progress)
					}
				}
			}
			is RecognitionBottomSheetUIEvent.ValuePicked -> {
				// A result from the full-values screen is ignored unless it has a slug and at
				// least one value; only the first value is used, as an unselected Value whose
				// missing text becomes an empty string.
				t.pickResult?.takeIf { it.slug != null && it.values.isNotEmpty() }?.let {
					val value = it.values.first().let { v -> Value(v.id, v.value ?: "", false) }
					val slug = it.slug!!
					recognitionAnalytics.clickSlugValueAtAllValues(slug, value.value, featureImage?.id)
					handleValuePicked(slug, value)
				}
			}
			is RecognitionBottomSheetUIEvent.PriceClick -> {
				recognitionAnalytics.priceClick(featureImage?.id)
				showChangePriceDialog()
			}
			is RecognitionBottomSheetUIEvent.HintClick -> {
				showChangePriceDialog()
			}
			is ChangePriceDialog.PriceChanged -> {
				customPrice = t.newPrice
				// The slider snaps to the first point at or above the typed price, while the typed
				// price is still the one shown.
				customPriceString = costFormatter.priceFormatter.format(t.newPrice, false)
				moveToPriceResultState(findNearestPriceIndex())
			}
			is RecognitionBottomSheetUIEvent.PhoneVerified -> {
				// An unverified result only hides the fullscreen progress, whereas a verified
				// phone retries the publish that failed on verification.
				if (t.verified) {
					publish()
				} else {
					updateViewStateAndPost(viewState.copy(
						showFullscreenProgress = false
					))
				}
			}
			is RecognitionBottomSheetUIEvent.GoToEditClick -> {
				// product is set only by a successful publish, so before that the click does
				// nothing.
				product?.also {
					recognitionAnalytics.editAdvertClick(featureImage?.id)
					postEvent(RecognitionRouteEvent.OpenProductEdit(it))
				}
			}
			is RecognitionBottomSheetUIEvent.SuccesPublicationPopupCloseClick -> {
				recognitionAnalytics.closeClick(featureImage?.id)
				postEvent(BaseRouteEvent.Close())
			}
			is RecognitionBottomSheetUIEvent.RecognizePriceRetry -> {
				moveToRecognizePriceState()
			}
		}
	}

	//State updates
	private fun moveToSubcategorySelectedState() {
		// DISABLED_AUTO and DISABLED end the flow on an informational state; ORDINARY starts value
		// selection.
		selectedSubcategory?.also { subcategory ->
			when(subcategory.form.type) {
				"DISABLED_AUTO" -> {
					moveToDisabledAutoState(subcategory)
				}
				"DISABLED" -> {
					moveToDisabledState()
				}
				"ORDINARY" -> {
					viewState = viewState.copy(
						title = subcategory.title
					)
					// Values the server marked as selected count as already answered, and they are
					// added to the field chips in a single pass.
					val selectedFields = hashMapOf<String, Value>()
					subcategory.attributes.forEach { attribute ->
						attribute.values.forEach { value ->
							if (value.isSelected) {
								selectedFields[attribute.slug] = value
							}
						}
					}
					this.selectedValues.putAll(selectedFields)
					// If preselection already answers every attribute, the flow goes straight to
					// pricing with those chips.
					getNextFieldToSelect()?.also {
						moveToSelectValueState(it.slug, selectedFields = selectedFields)
						postEvent(RecognitionBottomSheetServiceEvent.ScheduleSelectorLayoutAnimation())
					} ?: moveToRecognizePriceState(addedSelectedFields = selectedFields)
				}
			}
		}
	}

	/**
	 * Chooses the first screen from the number of recognized subcategories: none leads to the
	 * unrecognized state, one is shown for confirmation according to its form type, and several
	 * become a bubble selector. Each branch builds a fresh state, so nothing from an earlier flow
	 * carries over.
	 */
	private fun moveFlowBeginState() {
		subcategories?.also {
			when {
				it.isEmpty() -> {
					moveToUnrecognizedState()
				}
				// A single ORDINARY subcategory is not selected yet; Confirm selects it, and
				// RetryScan starts a rescan.
				it.size == 1 -> {
					val subcategory = it.first()
					when(subcategory.form.type) {
						"DISABLED_AUTO" -> {
							moveToDisabledAutoState(subcategory)
						}
						"DISABLED" -> {
							moveToDisabledState()
						}
						"ORDINARY" -> {
							recognitionAnalytics.showSingleNonAutoSubcategory(featureImage?.id)
							rescanSource = "different_category_single"
							positiveButtonAction = Action.Confirm()
							negativeButtonAction = Action.RetryScan()
							updateViewStateAndPost(RecognitionBottomSheetViewState(
								title = subcategory.form.title,
								showPositiveButton = true,
								positiveButtonText = resourceProvider.getString(R.string.recognition_all_ok),
								showNegativeButton = true,
								negativeButtonText = resourceProvider.getString(R.string.recognition_no_scan_again)
							))
						}
					}
				}
				else -> {
					rescanSource = "different_category_multi"
					val title = resourceProvider.getString(R.string.recognition_it_seems)
					// Each bubble carries its Subcategory as its payload, and accept reads it back
					// on selection.
					val fields = it.map { sL ->
						SelectableBubbleItem(sL.title, false, sL) as AdapterItem
					}.toMutableList()
					Action.RetryScan().also { action ->
						fields.add(
							ActionAdapterItem(getStringDescription(action), action)
						)
					}
					updateViewStateAndPost(RecognitionBottomSheetViewState(
						title = title,
						showSelector = true,
						selectorValues = fields
					))
					postEvent(RecognitionBottomSheetServiceEvent.ScheduleSelectorLayoutAnimation())
				}
			}
		}
	}

	/**
	 * Reached when recognition returns no subcategories; the only way forward is a rescan through
	 * the apply button.
	 */
	private fun moveToUnrecognizedState() {
		recognitionAnalytics.showNoCategories(featureImage?.id)
		rescanSource = "different_category_no_category"
		applyButtonAction = Action.RetryScan()
		updateViewStateAndPost(RecognitionBottomSheetViewState(
			title = resourceProvider.getString(R.string.recognition_could_not_understand),
			showDescription = true,
			description = resourceProvider.getString(R.string.recognition_try_another_foreshortening),
			showApplyButton = true,
			applyButtonText = resourceProvider.getString(R.string.recognition_scan_again)
		))
	}

	/**
	 * Unlike the other terminal states, this one leaves rescanSource and analytics untouched.
	 */
	private fun moveToDisabledState() {
		applyButtonAction = Action.RetryScan()
		updateViewStateAndPost(RecognitionBottomSheetViewState(
			title = resourceProvider.getString(R.string.recognition_could_not_understand),
			showDescription = true,
			description = resourceProvider.getString(R.string.recognition_disabled_category_description),
			showApplyButton = true,
			applyButtonText = resourceProvider.getString(R.string.recognition_scan_again)
		))
	}

	/**
	 * The positive button routes outside this flow through OpenAmPublish, and the negative one
	 * rescans.
	 */
	private fun moveToDisabledAutoState(subcategory: Subcategory) {
		recognitionAnalytics.showAutoCategory(featureImage?.id)
		rescanSource = "different_category_auto"
		positiveButtonAction = Action.OpenAmPublish()
		negativeButtonAction = Action.RetryScan()
		updateViewStateAndPost(RecognitionBottomSheetViewState(
			title = subcategory.form.title,
			showPositiveButton = true,
			positiveButtonText = resourceProvider.getString(R.string.recognition_estimate_auto),
			showNegativeButton = true,
			negativeButtonText = resourceProvider.getString(R.string.recognition_no_scan_again)
		))
	}

	/**
	 * Rebuilds the field chips and shows the value selector for fieldId. Along the way it appends
	 * preselected chips, then adds or replaces the chip for addedId, then removes the chip for
	 * removedId, and finally moves the highlight to fieldId. fieldId may have no chip yet, and
	 * then nothing is highlighted.
	 */
	private fun moveToSelectValueState(
		fieldId: String,
		addedId: String? = null,
		selectedFields: Map<String, Value>? = null,
		removedId: String? = null
	) {
		// Copying into a new list keeps the previous state's list unchanged, so the inequality
		// check in updateViewStateAndPost sees a real change.
		val newFields = (viewState.fields ?: listOf()).toMutableList()

		selectedFields
			?.map{ e -> createFieldItem(e.key, e.value, false) }
			?.also { r -> newFields.addAll(r) }

		// The chip text comes from selectedValues, so the caller must store the value before
		// passing addedId.
		addedId?.also {
			val newFieldsIndex = newFields.indexOfFirst { f -> f is FieldAdapterItem && f.id == it }
			val attribute = attributesMap[it]
			if (newFieldsIndex == -1) {
				attribute?.also { f ->
					createFieldItem(f.slug, selectedValues[f.slug], false)
						.also { c -> newFields.add(c) }
				}
			} else {
				attribute?.also { f ->
					newFields[newFieldsIndex] = createFieldItem(f.slug, selectedValues[f.slug], false)
				}
			}
		}

		// Removing a chip that is not present is a no-op.
		removedId?.also {
			val newFieldsIndex = newFields.indexOfFirst { f -> f is FieldAdapterItem && f.id == it }
			if (newFieldsIndex != -1) {
				newFields.removeAt(newFieldsIndex)
			}
		}

		// At most one chip is highlighted: the first highlighted one found is cleared before
		// fieldId's chip is marked.
		val oldSelectedIndex = newFields.indexOfFirst { f -> f is FieldAdapterItem && f.selected }

		if (oldSelectedIndex != -1) {
			newFields[oldSelectedIndex] = (newFields[oldSelectedIndex] as FieldAdapterItem).copy(selected = false)
		}

		val newSelectedIndex = newFields.indexOfFirst { f -> f is FieldAdapterItem && f.id == fieldId }
		if (newSelectedIndex != -1) {
			newFields[newSelectedIndex] = (newFields[newSelectedIndex] as FieldAdapterItem).copy(selected = true)
		}

		// When the slug has no attribute, the selector is shown with an empty list and no
		// description.
		val newSelector = attributesMap[fieldId]

		updateViewStateAndPost(viewState.copy(
			showDescription = true,
			description = newSelector?.title,
			showPositiveButton = false,
			showNegativeButton = false,
			showApplyButton = false,
			showFields = newFields.isNotEmpty(),
			fields = newFields,
			showProgress = false,
			showError = false,
			showSelector = true,
			selectorValues = if (newSelector != null) generateSelectorItems(newSelector) else listOf(),
			showPriceResult = false
		))

		// The relayout animation is requested only when the chip list changed or the highlight
		// moved.
		if (oldSelectedIndex != newSelectedIndex || removedId != null || addedId != null) {
			postEvent(RecognitionBottomSheetServiceEvent.ScheduleSelectorLayoutAnimation())
		}
	}

	/**
	 * Hides the selector and shows pricing. It appends chips for preselected values and inserts or
	 * replaces the chip for updatedField, and no chip stays highlighted. error is used only when
	 * there is no price info and no request is running.
	 */
	private fun moveToRecognizePriceState(
		error: Throwable? = null,
		addedSelectedFields: Map<String, Value>? = null,
		updatedField: ValueSelectData? = null
	) {
		val newFields = (viewState.fields ?: listOf()).toMutableList()

		addedSelectedFields
			?.map{ e -> createFieldItem(e.key, e.value, false) }
			?.also { r -> newFields.addAll(r) }

		updatedField?.also {
			val newFieldsIndex = newFields.indexOfFirst { f -> f is FieldAdapterItem && f.id == it.slug }
			if (newFieldsIndex == -1) {
				newFields.add(createFieldItem(it.slug, it.value, false))
			} else {
				newFields[newFieldsIndex] = createFieldItem(it.slug, it.value, false)
			}
		}

		val oldSelectedIndex = newFields.indexOfFirst { f -> f is FieldAdapterItem && f.selected }

		if (oldSelectedIndex != -1) {
			newFields[oldSelectedIndex] = (newFields[oldSelectedIndex] as FieldAdapterItem).copy(selected = false)
		}

		val recognitionInfo = recognitionInfo
		// There are three cases. If price info exists, the result is shown at once; if there is no
		// info and no request is running, the error is shown or a request is started; if a request
		// is in flight, only the progress is shown, and that request's callback calls this again.
		if (recognitionInfo != null) {
			// indexOfFirst returns -1 when no point is marked selected, and then the slider starts
			// at 0.
			val index = 0.coerceAtLeast(
				recognitionInfo.prices.indexOfFirst { it.isSelected }
			)
			moveToPriceResultState(index, newFields)
		} else if (getPriceDisposable.isNullOrDisposed()) {
			if (error != null) {
				updateViewStateAndPost(viewState.copy(
					showDescription = false,
					showApplyButton = false,
					showFields = newFields.isNotEmpty(),
					fields = newFields,
					showProgress = false,
					showError = true,
					errorText = error.getMessageType(resourceProvider),
					errorButtonText = resourceProvider.getString(R.string.retry),
					showSelector = false,
					showPriceResult = false
				))
			} else {
				updateViewStateAndPost(viewState.copy(
					showDescription = false,
					showApplyButton = false,
					showFields = newFields.isNotEmpty(),
					fields = newFields,
					showProgress = true,
					showError = false,
					showSelector = false,
					showPriceResult = false
				))
				calculatePrice()
			}
		} else {
			// A request started earlier, for example by recognizePriceIfCan, is still running, so
			// the progress is shown without starting another.
			updateViewStateAndPost(viewState.copy(
				showDescription = false,
				showApplyButton = false,
				showFields = newFields.isNotEmpty(),
				fields = newFields,
				showProgress = true,
				showError = false,
				showSelector = false,
				showPriceResult = false
			))
		}
	}

	/**
	 * Shows the price slider at newIndex and sets the apply button to Sell. For 5 price points,
	 * valuesCount is 4, and indexes 0 and 4 highlight the price and make the hint clickable. An
	 * out-of-range index gives a null point, and then the price text is empty unless a custom
	 * price is set.
	 */
	private fun moveToPriceResultState(newIndex: Int, fields: List<AdapterItem>? = null) {
		recognitionInfo?.also { r ->
			val point = r.prices.getOrNull(newIndex)
			val isFirstOrLast = newIndex == 0 || newIndex == r.prices.size - 1
			val newFields = fields ?: viewState.fields
			// A Sell action already in place is kept rather than replaced with a new one.
			if (applyButtonAction !is Action.Sell) {
				applyButtonAction = Action.Sell()
			}
			updateViewStateAndPost(viewState.copy(
				showDescription = false,
				showPositiveButton = false,
				showNegativeButton = false,
				showApplyButton = true,
				applyButtonText = resourceProvider.getString(R.string.recognition_sell),
				showFields = newFields?.isNotEmpty() ?: false,
				fields = newFields,
				showProgress = false,
				showError = false,
				showSelector = false,
				showPriceResult = true,
				valuesCount = r.prices.size - 1,
				currentPosition = newIndex,
				hintText = if (isFirstOrLast) {
					resourceProvider.getString(R.string.recognition_tap_to_edit)
				} else {
					resourceProvider.getString(R.string.recognition_description)
				},
				hintClickable = isFirstOrLast,
				priceText = customPriceString ?: point?.priceFormatted ?: "",
				priceHighlighted = isFirstOrLast,
				dateText = point?.periodFormatted
			))
		}
	}

	/**
	 * Builds one bubble per value, then adds a not-in-list row when the server sent only part of
	 * the values, and a skip row when publishing does not need the attribute.
	 */
	private fun generateSelectorItems(field: Attribute): List<AdapterItem> {
		val items = field.values.map { value ->
			SelectableBubbleItem(value.value.orEmpty(), false, ValueSelectData(field.slug, value)) as AdapterItem
		}.toMutableList()

		if (!field.isFullValues) {
			Action.ShowAllValues(field.slug).also {
				items.add(
					ActionAdapterItem(getStringDescription(it), it)
				)
			}
		}

		if (!field.isRequiredForPublish) {
			Action.Skip(field.slug).also {
				items.add(
					ActionAdapterItem(getStringDescription(it), it)
				)
			}
		}

		return items
	}

	//Actions
	private fun handleAction(action: Action) {
		// Runs a button or row command; Sell reports which kind of price was chosen and then
		// publishes.
		when(action) {
			is Action.RetryScan -> {
				recognitionAnalytics.clickRescan(rescanSource, featureImage?.id)
				postEvent(RecognitionServiceEvent.RepickPhoto())
			}
			is Action.Confirm -> {
				subcategories?.also {
					setSelectedSubcategory(it.firstOrNull())
					selectedSubcategory?.also { sS ->
						recognitionAnalytics.clickSingleSubcategotyConfirm(sS.id, featureImage?.id)
					}
				}
				moveToSubcategorySelectedState()
			}
			is Action.Sell -> {
				// The analytics code is 2 for a typed price, 0 when the slider sits on the
				// server's selected point, and 1 for any other position or when there is no price
				// info.
				val action = when {
					customPrice != null -> 2 // manual
					else -> {
						recognitionInfo?.run {
							val selectedIndex = this.prices?.indexOfFirst { p -> p.isSelected }
							if (selectedIndex == viewState.currentPosition) {
								0 // default
							} else {
								1 // another
							}
						} ?: 1
					}
				}
				recognitionAnalytics.sellClick(currentPrice(), viewState.dateText ?: "", action, featureImage?.id)
				publish()
			}
			is Action.ShowAllValues -> {
				recognitionAnalytics.clickNotInTheList(featureImage?.id)
				// The field definitions are loaded once per subcategory, and loadFields opens the
				// list after a successful load.
				if (fieldItems == null) {
					loadFields(action.slug)
				} else {
					openFullValues(action.slug)
				}
			}
			is Action.ActionJson -> action.actionJson?.let { postEvent(BaseRouteEvent.RouteJsonAction(it)) }
			is Action.OpenAmPublish -> {
				recognitionAnalytics.clickPublishAuto(featureImage?.id)
				postEvent(RecognitionRouteEvent.OpenAmRuPublish())
			}
			is Action.Skip -> {
				recognitionAnalytics.skipClick(featureImage?.id)
				// Skipping stores a placeholder value, so the attribute counts as answered and the
				// flow moves on.
				val value = Value(
					NOT_SPECIFIED_VALUE_ID,
					resourceProvider.getString(R.string.recognition_not_indicated),
					false
				)
				handleValuePicked(action.slug, value)
			}
		}
	}

	//Logic
	private fun getNextFieldToSelect(): Attribute? {
		// Returns the first attribute, in the subcategory's order, with no entry in
		// selectedValues; if none is left or no subcategory is selected, it returns null.
		selectedSubcategory?.also {
			it.attributes.forEach { attr ->
				if (!selectedValues.containsKey(attr.slug)) {
					return attr
				}
			}
		}
		return null
	}

	/**
	 * Labels for action rows; OpenAmPublish and ActionJson get an empty string.
	 */
	private fun getStringDescription(action: Action): String {
		return when(action) {
			is Action.RetryScan -> resourceProvider.getString(R.string.recognition_scan_again)
			is Action.Confirm -> resourceProvider.getString(R.string.recognition_all_ok)
			is Action.Sell -> resourceProvider.getString(R.string.recognition_sell)
			is Action.ShowAllValues -> resourceProvider.getString(R.string.recognition_not_on_the_list)
			is Action.Skip -> resourceProvider.getString(R.string.recognition_skip)
			else -> ""
		}
	}

	/**
	 * Publishes with the current price, or hands off to the publish screen, depending on the
	 * cached A/B publication mode. It needs price info, a selected subcategory and an image, and
	 * without them it only hides the fullscreen progress.
	 */
	private fun publish() {
		// A new attempt, such as the one after phone verification, cancels any publish that is
		// still pending.
		publishProductDisposable?.dispose()
		val recognitionInfo = recognitionInfo
		val selectedSubcategory = selectedSubcategory
		val featureImage = featureImage
		// Locals keep the three nullable fields smart-castable inside the callbacks.
		if (recognitionInfo != null && selectedSubcategory != null && featureImage != null) {
            val testInfo = abConfigProvider.provideAbTestConfigCached()
            val mode = testInfo.tests.recognitionPublicationMode
			// Skipped attributes are filtered out of the selected values before they are sent.
			val publishInfo = ProductPublishInfo(
				recognitionInfo.product.name,
				"",
				selectedSubcategory.id,
				listOf(featureImage),
				currentPrice(),
				null,
				selectedValues.filterValues { it.id != NOT_SPECIFIED_VALUE_ID }
			)
            // 1 and 2 publish right away (1 shows a success popup, 2 opens editing), 3 opens the publish screen
            if (mode == 1 || mode == 2) {
                updateViewStateAndPost(viewState.copy(
                    showFullscreenProgress = true
                ))
                // On success the product is stored first, so GoToEditClick and the limit and edit
                // routes can use it.
                publishProductDisposable = productPublishInteractor.publishProduct(publishInfo)
                    .transform(schedulersFactory)
                    .subscribe({
                        product = it
                        // A product over the limit is routed to the limit screen instead of the
                        // success popup or editing.
                        if (it.isInLimit) {
                            postEvent(
                                RecognitionRouteEvent.OpenProductLimit(it)
                            )
                        } else {
                            updateViewStateAndPost(viewState.copy(
                                showFullscreenProgress = false
                            ))
							when (mode) {
								1 -> {
									recognitionAnalytics.showProductPublishedPopup(featureImage.id)
									postEvent(
										RecognitionBottomSheetServiceEvent.ShowSuccessPublicationDialog(it)
									)
								}
								else -> postEvent(
									RecognitionRouteEvent.OpenProductEdit(
										it
									)
								)
							}
                        }
                    }, {
                        // An unverified phone triggers the verification route, and the
                        // PhoneVerified event then calls publish again.
                        if (it is ProductPublishInteractor.UserPhoneNotVerifiedException) {
                            postEvent(BaseRouteEvent.VerifyUserPhone())
                        } else {
                            updateViewStateAndPost(viewState.copy(
                                showFullscreenProgress = false
                            ))
                            postEvent(YServiceEvent.ShowToast(it.getMessageType(resourceProvider)))
                        }
                    })

            } else if (mode == 3) {
                postEvent(
                    RecognitionRouteEvent.OpenProductPublish(
                        publishInfo
					)
				)
			}
		} else {
			// Leaves any fullscreen progress that was shown before this call from staying visible.
			updateViewStateAndPost(viewState.copy(
				showFullscreenProgress = false
			))
		}
	}

	/**
	 * Opens the full value list for slug if the loaded field items contain it; otherwise nothing
	 * happens.
	 */
	private fun openFullValues(slug: String) {
		fieldItems?.also {
			it.firstOrNull { f -> f.slug == slug }?.also { fi ->
				recognitionAnalytics.showSlugAllValues(featureImage?.id)
				postEvent(
					BaseRouteEvent.SelectFieldValue(fi, FieldsItemsLoader.Presentation.CREATE)
				)
			}
		}
	}

	/**
	 * Loads the field definitions for the selected subcategory under a fullscreen progress, and on
	 * success opens the value list for slugToOpen; on failure it shows a toast.
	 */
	private fun loadFields(slugToOpen: String?) {
		selectedSubcategory?.also {
			updateViewStateAndPost(viewState.copy(
				showFullscreenProgress = true
			))
			loadFieldsDisposable?.dispose()
			// The subcategory id is passed as a number and also as its string form.
			loadFieldsDisposable = fieldItemsLoader.loadFieldItems(
				it.id,
				FieldsItemsLoader.Presentation.CREATE,
				it.id.toString()
			)
				.transform(schedulersFactory)
				.subscribe({
					fieldItems = it
					updateViewStateAndPost(viewState.copy(
						showFullscreenProgress = false
					))
					slugToOpen?.also { s -> openFullValues(s) }
				}, {
					updateViewStateAndPost(viewState.copy(
						showFullscreenProgress = false
					))
					postEvent(YServiceEvent.ShowToast(it.getMessageType(resourceProvider)))
				})
		}
	}

	/**
	 * Stores the value for slug, drops stale price info when a price-affecting value changed, and
	 * then moves to the next unanswered attribute or to pricing.
	 */
	private fun handleValuePicked(slug: String, value: Value) {
		val currentValue = selectedValues[slug]
		// Removing before re-inserting puts slug at the end of the insertion order, so back undoes
		// the most recent pick.
		if (selectedValues.containsKey(slug)) {
			selectedValues.remove(slug)
		}

		selectedValues[slug] = value

		// Re-picking the same value keeps the current price info and any typed price.
		if (currentValue != value) {
			val attribute = attributesMap[slug]
			if (attribute?.isRequiredForPrice == true) {
				resetRecognitionInfo()
				recognizePriceIfCan()
			}
		}
		// The next attribute comes from the updated selectedValues, so picking the last missing
		// value leads to pricing.
		val nextFieldToSelect = getNextFieldToSelect()
		if (nextFieldToSelect == null) {
			moveToRecognizePriceState(updatedField = ValueSelectData(slug, value))
		} else {
			moveToSelectValueState(nextFieldToSelect.slug, addedId = slug)
		}
	}

	/**
	 * Called by back with the newest slug: it forgets the value, removes that chip and reopens the
	 * attribute's selector.
	 */
	private fun removeSelectedValue(slug: String) {
		selectedValues.remove(slug)
		val attribute = attributesMap[slug]
		// A slug with no attribute in the map has no selector to reopen, so the flow falls back to
		// pricing.
		if (attribute == null) {
			moveToRecognizePriceState()
		} else {
			moveToSelectValueState(
				attribute.slug,
				removedId = slug
			)
		}
	}

	/**
	 * Starts a price request early, while the user is still picking values, once every attribute
	 * with isRequiredForPrice has a value. It does nothing if price info already exists.
	 */
	private fun recognizePriceIfCan() {
		selectedSubcategory?.also {
			if (recognitionInfo == null) {
				var canRecognize = true

				// A skipped value counts as present here, even though calculatePrice leaves it out
				// of the request.
				it.attributes.forEach { attr ->
					if (attr.isRequiredForPrice && !selectedValues.containsKey(attr.slug)) {
						canRecognize = false
					}
				}

				if (canRecognize) {
					calculatePrice()
				}
			}
		}
	}

	/**
	 * Requests the price range for the selected subcategory and image, sending each real picked
	 * value id as a single-element list keyed by slug.
	 */
	private fun calculatePrice() {
		getPriceDisposable?.dispose()
		selectedSubcategory?.also { selectedSubcategory ->
			val attributesMap = mutableMapOf<String, List<Long>>()
			// Attributes with no value or a skipped value are left out of the request.
			selectedSubcategory.attributes.forEach { attr ->
				val selected = selectedValues[attr.slug]
				if (selected != null && selected.id != NOT_SPECIFIED_VALUE_ID) {
					attributesMap[attr.slug] = listOf(selected.id)
				}
			}

			getPriceDisposable = recognitionRepository.determinePrice(featureImage?.id, selectedSubcategory.id, attributesMap)
				.transform(schedulersFactory)
				.subscribe({
					recognitionInfo = it
					// While the selector is on screen the result is only stored; it is shown
					// later, when the flow reaches moveToRecognizePriceState.
					if (!viewState.showSelector) {
						recognitionAnalytics.showAllSlugsSelected(featureImage?.id)
						moveToRecognizePriceState()
					}
				}, {
					// Errors that arrive while the selector is showing are dropped, and the empty
					// price info then triggers a new request on the next move to pricing.
					if (!viewState.showSelector) {
						recognitionAnalytics.priceCalculationError(featureImage?.id)
						moveToRecognizePriceState(error = it)
					}
				})
		}
	}

	private fun showChangePriceDialog() {
		postEvent(
			RecognitionBottomSheetServiceEvent.ShowChagnePriceDialog(
				currentPrice()
			)
		)
	}

	/**
	 * A typed price belongs to the old price range, so it is cleared along with it.
	 */
	private fun resetRecognitionInfo() {
		recognitionInfo = null
		customPrice = null
		customPriceString = null
	}

	/**
	 * Clears everything tied to the previous photo before a new recognition, including the running
	 * price request.
	 */
	private fun resetFieldFlow() {
		getPriceDisposable?.dispose()
		subcategories = null
		setSelectedSubcategory(null)
		featureImage = null
		fieldItems = null
		product = null
		selectedValues.clear()
		resetRecognitionInfo()
	}

	/**
	 * Rebuilds attributesMap to match, so lookups by slug only see the new subcategory's
	 * attributes.
	 */
	private fun setSelectedSubcategory(subcategory: Subcategory?) {
		selectedSubcategory = subcategory
		attributesMap.clear()
		subcategory?.also {
			it.attributes.forEach { attr ->
				attributesMap[attr.slug] = attr
			}
		}
	}

	/**
	 * Maps a typed price to a slider index. With prices 100, 200 and 300, a typed 150 gives 1 and
	 * 400 gives 2; without a typed price the result is 0.
	 */
	private fun findNearestPriceIndex(): Int {
		customPrice?.also {
			recognitionInfo?.run {
				// Returns the first point whose price is at or above the typed price, which relies
				// on the points being in ascending order.
				this.prices.forEachIndexed { index, point ->
					if (it <= point.price) {
						return index
					}
				}
			}
			// A typed price above every point snaps to the last index, and with no price info the
			// result is 0.
			return recognitionInfo?.prices?.size?.minus(1) ?: 0
		}
		return 0
	}

	/**
	 * A typed price wins; otherwise it uses the price at the slider position, and 0 when there is
	 * no price info.
	 */
	private fun currentPrice(): Long {
		return customPrice ?: recognitionInfo?.prices?.get(viewState.currentPosition)?.price ?: 0
	}

	/**
	 * Builds a chip labelled with the value text, prefixed with the attribute title when the
	 * attribute wants prefixes or the value was skipped. For example, a title of "Color" and a
	 * value of "Red" give "Color red". A null value gives an empty text.
	 */
	private fun createFieldItem(slug: String, value: Value?, selected: Boolean): FieldAdapterItem {
		val fieldVal = value?.value ?: ""
		val attr = attributesMap[slug]
		return if (attr != null) {
			val fieldName = if (attr.isPrefixValues || (value?.id == NOT_SPECIFIED_VALUE_ID)) {
				attr.title + " " + fieldVal.decapitalize(locale)
			} else {
				fieldVal
			}
			FieldAdapterItem(slug, fieldName, selected)
		} else {
			FieldAdapterItem(slug, fieldVal, selected)
		}
	}

	/**
	 * Posts only when the state actually changes, so repeated transitions to the same state send
	 * nothing.
	 */
	private fun updateViewStateAndPost(newState: RecognitionBottomSheetViewState) {
		if (newState != viewState) {
			viewState = newState
			postViewState()
		}
	}

	/**
	 * Re-sends the current state even when it is unchanged; the Create event uses this so a new
	 * subscriber gets a state.
	 */
	private fun postViewState() {
		viewStatePublisher.onNext(viewState)
	}
}
