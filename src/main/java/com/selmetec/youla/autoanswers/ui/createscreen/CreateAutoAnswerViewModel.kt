/*
 * Drives the create-or-edit auto answer form. The form's fields are kept as mutable state,
 * buildItems turns that state into adapter rows, and a fresh view state is posted after each
 * change. accept routes UI events, and Init must come first, because bindArguments stores the
 * result keys and loads the option lists that the selected positions index into. Pickers report
 * back through ReturnResult and time pickers through TimeSet, and Save validates the form before
 * calling create or update on the interactor. Results leave the screen as a Bundle under the
 * caller's request key.
 */
package com.selmetec.youla.autoanswers.ui.createscreen

import android.os.Bundle
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.domain.AutoAnswerContainerResult
import com.selmetec.youla.autoanswers.domain.AutoAnswerItemValues
import com.selmetec.youla.autoanswers.domain.AutoAnswerOptions
import com.selmetec.youla.autoanswers.domain.AutoAnswerOptionsValues
import com.selmetec.youla.autoanswers.domain.AutoAnswerTimeFormatMapper
import com.selmetec.youla.autoanswers.domain.AutoAnswersInteractor
import com.selmetec.youla.autoanswers.ui.AutoAnswersServiceEvent
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.autoanswers.ui.createscreen.adapter.CreateAutoAnswerItem
import com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldsBundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignResourcesR
import com.selmetec.youla.core.R as CoreR

class CreateAutoAnswerViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val interactor: AutoAnswersInteractor,
    private val timeFormatMapper: AutoAnswerTimeFormatMapper,
) : BaseVm<CreateAutoAnswerViewState>() {

    /**
     * Validation flags like this one are set by validate and drawn as error states by buildItems.
     * They are cleared when the matching picker opens or when resetValidationFlags runs.
     */
    private var categoriesInvalid: Boolean = false
        get() = field

    private var weekdaysInvalid: Boolean = false
        get() = field

    /**
     * The picked start and end times as numbers. validate and the end-time clamp in onTimeSet
     * compare these fields, not the strings.
     */
    private var startHour = 0
        get() = field

    private var startMinute = 0
        get() = field

    private var endHour = 0
        get() = field

    private var endMinute = 0
        get() = field

    private var timeRangeInvalid: Boolean = false
        get() = field

    /**
     * Set by any user edit and cleared only by resetForm. onBackPressed asks for confirmation only
     * when this and hasChanges are both true, so loading an existing item's values alone does not
     * trigger the popup.
     */
    private var hasEdits = false

    private var isEditMode: Boolean = false
        get() = field

    private var itemValues: AutoAnswerItemValues? = null
        get() = field

    private var messageMaxLength: Int = 0
        get() = field

    private var messageEmpty: Boolean = false
        get() = field

    private var eventsEmpty: Boolean = false
        get() = field

    private var options: AutoAnswerOptions = AutoAnswerOptions()
        get() = field

    /**
     * Empty when creating; sendSaveRequest passes it to update only in edit mode.
     */
    private var itemId: String = ""
        get() = field

    private var title: String = ""
        get() = field

    private var resultKeyForCreate: String = ""
        get() = field

    private var resultKeyForDelete: String = ""
        get() = field

    private var requestKey: String = ""
        get() = field

    private var messageText: String = ""
        get() = field

    /**
     * Positions into eventsValues. The category and weekday sets below likewise hold positions
     * into categories and weekDays, not ids.
     */
    private var selectedEvents = mutableSetOf<Int>()

    private var eventsValues: List<String> = emptyList()
        get() = field

    private var selectedCategories = mutableSetOf<Int>()

    private var categories: List<AutoAnswerOptionsValues.Category> = emptyList()
        get() = field

    private var selectedWeekdays = mutableSetOf<Int>()

    private var weekDays: List<String> = emptyList()
        get() = field

    private var weekDaysShort: List<String> = emptyList()
        get() = field

    /**
     * The 24-hour text shown in the time row. The matching Display fields hold the 12-hour form
     * that is sent in the save request.
     */
    private var startTime24 = "00:00"

    private var startTimeDisplay = "AM"

    private var endTime24 = "00:00"

    private var endTimeDisplay = "AM"

    /**
     * Stores the launch arguments, then loads the options. On subscribe the form is reset and an
     * empty state is posted, so every Init starts from a blank form before the existing item's
     * values are applied on success.
     */
    private fun bindArguments(arg: CreateAutoAnswerParcelable) {
        requestKey = arg.requestKey
        resultKeyForCreate = arg.resultKeyForCreate
        resultKeyForDelete = arg.resultKeyForDelete
        isEditMode = arg.isEdit
        itemValues = arg.itemValues
        itemId = arg.itemValues?.id ?: ""
        title = if (isEditMode)
            resourceProvider.getString(R.string.create_auto_answer_title_edit)
        else
            resourceProvider.getString(R.string.create_auto_answer_title_add)

        disposables.set(
            "get_options",
            interactor.getOptions()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    resetForm()
                    resetValidationFlags()
                    postViewState(CreateAutoAnswerViewState(title, buildItems()))
                    postEvent(Loading(true))
                }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribeBy(
                    onError = { postEvent(Error(it)) },
                    onSuccess = { it ->
                        options = it.options
                        messageText = arg.itemValues?.message ?: ""
                        messageMaxLength = it.options.messageMaxLength
                        eventsValues = it.optionsValues.eventsValues
                        categories = it.optionsValues.categoriesValues
                        weekDays = it.optionsValues.weekDaysValues
                        weekDaysShort = it.optionsValues.weekDaysShortValues
                        arg.itemValues?.startTime?.let { time12 ->
                            startTime24 = timeFormatMapper.map12To24(time12)
                            // Keeps the item's own 12-hour text for saving, while the 24-hour form
                            // feeds the numeric fields; for example, mapped text "14:30" gives
                            // startHour 14 and startMinute 30.
                            startTimeDisplay = time12
                            val parts = startTime24.split(":")
                            // Anything other than two colon-separated parts leaves hour and minute
                            // at the zeros set by resetForm, and a part that is not a number also
                            // falls back to 0.
                            if (parts.size == 2) {
                                startHour = parts.first().toIntOrNull() ?: 0
                                startMinute = parts.last().toIntOrNull() ?: 0
                            }
                        }
                        arg.itemValues?.endTime?.let { time12 ->
                            endTime24 = timeFormatMapper.map12To24(time12)
                            endTimeDisplay = time12
                            val parts = endTime24.split(":")
                            if (parts.size == 2) {
                                endHour = parts.first().toIntOrNull() ?: 0
                                endMinute = parts.last().toIntOrNull() ?: 0
                            }
                        }
                        if (arg.itemValues != null) {
                            // Positions are added to the sets that resetForm cleared on subscribe,
                            // so they index the option lists that were just loaded.
                            selectedEvents.addAll(arg.itemValues.selectedEventsPositions)
                            selectedCategories.addAll(arg.itemValues.selectedCategoriesPositions)
                            selectedWeekdays.addAll(arg.itemValues.selectedWeekdaysPositions)
                        }
                        postViewState(CreateAutoAnswerViewState(title, buildItems()))
                    }
                )
        )
    }

    /**
     * Clears the empty-message error as soon as the user types, but posts no view state; the
     * cleared flag shows on the next rebuild.
     */
    private fun onTextChanged(text: String) {
        hasEdits = true
        messageEmpty = false
        messageText = text
    }

    private fun onItemClicked(position: Int) {
        // Rebuilds the rows only to map the adapter position to an id. The order in buildItems is
        // message, event, category, weekdays, time, so position 1 opens the event picker, and the
        // message and time ids fall to the empty else branch.
        val item = buildItems()[position]
        when (item.id) {
            "select_auto_answer_event" -> {
                eventsEmpty = false
                // The sheet's result key equals the row id, and restoreSelections later reads the
                // chosen positions from that same key.
                postEvent(
                    CreateAutoAnswerServiceEvent.ShowMultiSelectBottomSheet(
                        resourceProvider.getString(R.string.create_auto_answer_event),
                        "select_auto_answer_event",
                        eventsValues.map { CreateAutoAnswerSelectFieldsBundle.Item(it) },
                        selectedEvents
                    )
                )
            }

            "select_auto_answer_category" -> {
                // Opening the picker clears the error highlight, which disappears once the next
                // view state is posted.
                categoriesInvalid = false
                postEvent(
                    CreateAutoAnswerServiceEvent.ShowMultiSelectBottomSheet(
                        resourceProvider.getString(R.string.create_auto_answer_category),
                        "select_auto_answer_category",
                        categories.map {
                            // Category rows carry an icon URL as well as the title, while the
                            // event and weekday rows pass text only.
                            CreateAutoAnswerSelectFieldsBundle.Item(
                                it.title,
                                it.iconUrl,
                            )
                        },
                        selectedCategories
                    )
                )
            }

            "select_auto_answer_weekdays" -> {
                weekdaysInvalid = false
                postEvent(
                    CreateAutoAnswerServiceEvent.ShowMultiSelectBottomSheet(
                        resourceProvider.getString(R.string.create_auto_answer_weekdays),
                        "select_auto_answer_weekdays",
                        weekDays.map { CreateAutoAnswerSelectFieldsBundle.Item(it) },
                        selectedWeekdays
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Each key present in the bundle replaces that whole selection and marks the form as edited.
     * Absent keys leave their selection unchanged, and a single view state is posted afterwards.
     */
    private fun restoreSelections(bundle: Bundle) {
        bundle.getIntArray("select_auto_answer_event")?.let {
            hasEdits = true
            selectedEvents.clear()
            it.forEach { selectedEvents.add(it) }
        }
        bundle.getIntArray("select_auto_answer_category")?.let {
            hasEdits = true
            selectedCategories.clear()
            it.forEach { selectedCategories.add(it) }
        }
        bundle.getIntArray("select_auto_answer_weekdays")?.let {
            hasEdits = true
            selectedWeekdays.clear()
            it.forEach { selectedWeekdays.add(it) }
        }
        postViewState(CreateAutoAnswerViewState(title, buildItems()))
    }

    private fun onTimeSet(event: AutoAnswersUiEvent.Click.TimeSet) {
        when (event) {
            is AutoAnswersUiEvent.Click.TimeSet.Start -> {
                hasEdits = true
                startHour = event.hour
                startMinute = event.minute
                // Zero-padded 24-hour text; for example, hour 9 and minute 5 give "09:05", which
                // is then mapped to the 12-hour form used for saving.
                startTime24 = String.format("%02d:%02d", startHour, startMinute)
                startTimeDisplay = timeFormatMapper.map24to12(startTime24)
            }

            is AutoAnswersUiEvent.Click.TimeSet.End -> {
                hasEdits = true
                // An end time before the start is clamped and reported to the user
                var pickedHour = event.hour
                val hourChanged = startHour > pickedHour
                // An end hour earlier than the start hour is replaced by the hour after the start,
                // capped at 23. For example, start 14 and picked 9 gives end 15, and start
                // 23 gives end 23.
                if (hourChanged) pickedHour = minOf(startHour + 1, 23)
                endHour = pickedHour

                var pickedMinute = event.minute
                // On the same hour, a minute at or before the start minute becomes 59; start 10:30
                // with a pick of 10:15 gives 10:59, and start 23:00 with a pick of 05:00 is
                // clamped to 23 and then to 23:59.
                val minuteChanged = endHour == startHour && startMinute >= pickedMinute
                if (minuteChanged) pickedMinute = 59
                endMinute = pickedMinute

                endTime24 = String.format("%02d:%02d", endHour, endMinute)
                endTimeDisplay = timeFormatMapper.map24to12(endTime24)

                // One toast covers either adjustment, and the clamped time is already stored and
                // gets shown by the view state posted below.
                if (hourChanged || minuteChanged) {
                    postEvent(
                        Toast(
                            resourceProvider.getString(R.string.create_auto_answer_error_time_end)
                        )
                    )
                }
            }
        }
        postViewState(CreateAutoAnswerViewState(title, buildItems()))
    }

    /**
     * True when any field holds content, whether it was loaded or typed; hasEdits separately
     * records whether the user changed anything.
     */
    private fun hasChanges(): Boolean = messageText.isNotBlank()
            || selectedCategories.isNotEmpty()
            || selectedEvents.isNotEmpty()
            || selectedWeekdays.isNotEmpty()

    private fun validate(): Boolean {
        messageEmpty = messageText.isBlank()
        categoriesInvalid = selectedCategories.isEmpty()
        eventsEmpty = selectedEvents.isEmpty()
        weekdaysInvalid = selectedWeekdays.isEmpty()
        // The start must be strictly earlier than the end, so 09:00 to 09:00 and 10:00 to 09:59
        // both fail.
        timeRangeInvalid = if (startHour > endHour) {
            true
        } else {
            startHour == endHour && startMinute >= endMinute
        }
        return !messageEmpty && !categoriesInvalid && !eventsEmpty && !weekdaysInvalid && !timeRangeInvalid
    }

    /**
     * Edit mode updates the item by itemId and otherwise creates a new one; both calls take the
     * loaded options.
     */
    private fun sendSaveRequest(request: AutoAnswersInteractor.SaveRequest): Single<AutoAnswerContainerResult> {
        return if (isEditMode)
            interactor.update(
                itemId,
                request,
                options,
            )
        else
            interactor.create(
                request,
                options,
            )
    }

    private fun resetValidationFlags() {
        messageEmpty = false
        categoriesInvalid = false
        eventsEmpty = false
        weekdaysInvalid = false
        timeRangeInvalid = false
    }

    /**
     * Returns every field to a blank form and clears hasEdits. It runs on each options load,
     * before existing values are applied.
     */
    private fun resetForm() {
        messageText = ""
        startHour = 0
        startMinute = 0
        endHour = 0
        endMinute = 0
        startTime24 = "00:00"
        startTimeDisplay = "00:00" + "AM"
        endTime24 = "00:00"
        endTimeDisplay = "00:00" + "AM"
        selectedEvents.clear()
        selectedCategories.clear()
        selectedWeekdays.clear()
        hasEdits = false
    }

    /**
     * Builds the five rows in the fixed order that onItemClicked relies on. Each picker row shows
     * a prompt when nothing is selected and otherwise the chosen labels joined with commas, and
     * each row carries its error flag.
     */
    private fun buildItems(): List<CreateAutoAnswerItem> {
        val list = mutableListOf<CreateAutoAnswerItem>()

        val messageItem = CreateAutoAnswerItem.Message(
            "insert_auto_answer_message",
            messageText,
            messageMaxLength,
            messageEmpty
        )
        list.add(messageItem)

        val selectedEventText = if (selectedEvents.isEmpty()) {
            resourceProvider.getString(R.string.create_auto_answer_event_choose)
        } else {
            // Selected positions are matched by index, so a position past the end of eventsValues
            // adds no label.
            eventsValues.filterIndexed { i, _ -> selectedEvents.contains(i) }.joinToString()
        }
        val selectEventItem = CreateAutoAnswerItem.Clickable(
            "select_auto_answer_event",
            selectedEventText,
            resourceProvider.getString(R.string.create_auto_answer_event),
            eventsEmpty,
        )
        list.add(selectEventItem)

        var selectedCategoryText = if (selectedCategories.isEmpty()) {
            resourceProvider.getString(R.string.create_auto_answer_category_choose)
        } else {
            categories.filterIndexed { i, _ -> selectedCategories.contains(i) }
                .joinToString { it.title }
        }
        // Selecting every category shows the all-categories text instead of the list. Because only
        // the counts are compared, this also happens when both sizes are 0, as before the options
        // have loaded.
        if (selectedCategories.size == categories.size) {
            selectedCategoryText =
                resourceProvider.getString(R.string.create_auto_answer_category_all)
        }

        val selectCategoryItem = CreateAutoAnswerItem.Clickable(
            "select_auto_answer_category",
            selectedCategoryText,
            resourceProvider.getString(R.string.create_auto_answer_category),
            categoriesInvalid,
            true,
            DesignResourcesR.drawable.ic_category_24,
            DesignResourcesR.color.icon_alternative
        )
        list.add(selectCategoryItem)

        var selectedWeekDay = if (selectedWeekdays.isEmpty()) {
            resourceProvider.getString(R.string.create_auto_answer_weekdays_choose)
        } else {
            weekDaysShort.filterIndexed { i, _ -> selectedWeekdays.contains(i) }.joinToString()
        }
        // takeIf swaps in the all-weekdays text when the count of selected days equals the number
        // of short day names.
        val selectWeekDaysItem = CreateAutoAnswerItem.Clickable(
            "select_auto_answer_weekdays",
            selectedWeekDay.takeIf { weekDaysShort.size != selectedWeekdays.size }
                ?: resourceProvider.getString(R.string.create_auto_answer_weekdays_all),
            resourceProvider.getString(R.string.create_auto_answer_weekdays),
            weekdaysInvalid,
            true,
            DesignResourcesR.drawable.ic_calendar_24,
            DesignResourcesR.color.icon_alternative
        )
        list.add(selectWeekDaysItem)

        // The time row reads as the from label plus startTime24, then the lowercased to label plus
        // endTime24.
        val from = resourceProvider.getString(CoreR.string.from)
        val to = resourceProvider.getString(CoreR.string.to).lowercase()
        val selectTimeItem = CreateAutoAnswerItem.Time(
            "select_auto_answer_time",
            "$from $startTime24",
            "$to $endTime24",
        )
        list.add(selectTimeItem)

        return list
    }

    /**
     * Asks for confirmation only when the form has content and the user changed something;
     * otherwise it leaves at once.
     */
    private fun onBackPressed() {
        if (hasChanges() && hasEdits) {
            postEvent(CreateAutoAnswerServiceEvent.ShowConfirmExitPopup())
        } else {
            postEvent(BaseRouteEvent.Back())
        }
    }

    /**
     * An invalid form is redrawn with its error flags, and only a bad time range also gets a
     * toast. A valid form is saved with the 12-hour display times. A returned errorMessage keeps
     * the user on the screen, while success sends any returned item back under resultKeyForCreate
     * and closes the screen.
     */
    private fun onSaveClicked() {
        if (!validate()) {
            if (timeRangeInvalid) {
                postEvent(
                    Toast(
                        resourceProvider.getString(R.string.create_auto_answer_error_time_end)
                    )
                )
            }
            postViewState(CreateAutoAnswerViewState(title, buildItems()))
            return
        }
        val saveRequest = AutoAnswersInteractor.SaveRequest(
            messageText,
            selectedCategories,
            selectedEvents,
            selectedWeekdays,
            startTimeDisplay,
            endTimeDisplay,
        )
        disposables.set(
            "add_auto_answer",
            sendSaveRequest(saveRequest)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribeBy(
                    onError = { postEvent(Error(it)) },
                    onSuccess = {
                        if (it.errorMessage != null) {
                            postEvent(CreateAutoAnswerServiceEvent.ShowSavedFailedError(it.errorMessage))
                        } else {
                            val createdItem = it.itemValues

                            // Without returned item values no result is sent, but the screen still
                            // closes.
                            if (createdItem != null) {
                                val bundle = Bundle().apply {
                                    putParcelable(resultKeyForCreate, createdItem)
                                }
                                postEvent(AutoAnswersServiceEvent.SendResult(requestKey, bundle))
                            }
                            postEvent(BaseRouteEvent.Back())
                        }
                    }
                )
        )
    }

    /**
     * Handles delete by returning the item values the screen was opened with under
     * resultKeyForDelete, then closing. In create mode those values are null.
     */
    private fun sendResult() {
        val bundle = Bundle().apply {
            putParcelable(resultKeyForDelete, itemValues)
        }
        postEvent(AutoAnswersServiceEvent.SendResult(requestKey, bundle))
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Routes each UI event to its handler. Exit closes without the confirmation check that Back
     * performs, and unmatched events are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Back -> {
                onBackPressed()
            }

            is AutoAnswersUiEvent.Click.Exit -> {
                postEvent(BaseRouteEvent.Back())
            }

            is AutoAnswersUiEvent.Init -> {
                bindArguments(event.arg)
            }

            is AutoAnswersUiEvent.Input.RecyclerViewItemTextChange -> {
                onTextChanged(event.text)
            }

            is AutoAnswersUiEvent.Click.RecyclerViewItem -> {
                onItemClicked(event.position)
            }

            is AutoAnswersUiEvent.Click.RecyclerViewItemTimeStart -> {
                postEvent(CreateAutoAnswerServiceEvent.TimeDialog.ShowForStart())
            }

            is AutoAnswersUiEvent.Click.RecyclerViewItemTimeEnd -> {
                postEvent(CreateAutoAnswerServiceEvent.TimeDialog.ShowForEnd())
            }

            is AutoAnswersUiEvent.Click.TimeSet -> onTimeSet(event)

            is AutoAnswersUiEvent.Click.Save -> onSaveClicked()

            is AutoAnswersUiEvent.ActionSheet.Delete -> sendResult()

            is AutoAnswersUiEvent.Click.MenuMore -> postEvent(AutoAnswersServiceEvent.ShowActionSheet())

            is AutoAnswersUiEvent.ReturnResult -> restoreSelections(event.bundle)

            else -> {}
        }
    }
}
