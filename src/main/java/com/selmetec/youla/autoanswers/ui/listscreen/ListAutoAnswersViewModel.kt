/*
 * Drives a paged list of auto answers shown under a fixed info header, turning UI events into
 * loads, deletions, navigation and new view states. accept dispatches each event. Loads fetch
 * options and then a page on the work scheduler, and the results are appended on the main
 * scheduler to two parallel lists: items (domain values) and adapterItems (rendered rows), which
 * stay index-aligned. Every posted state is rebuilt as header rows followed by adapterItems, so a
 * UI position equals the item index plus headerItems.size. Results from the create or edit screen
 * arrive as a Bundle and add, replace or delete entries by id.
 */
package com.selmetec.youla.autoanswers.ui.listscreen

import android.os.Bundle
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.data.AutoAnswerDeletedContainer
import com.selmetec.youla.autoanswers.domain.AutoAnswerAdapterItemMapper
import com.selmetec.youla.autoanswers.domain.AutoAnswerItemValues
import com.selmetec.youla.autoanswers.domain.AutoAnswerOptions
import com.selmetec.youla.autoanswers.domain.AutoAnswerOptionsResult
import com.selmetec.youla.autoanswers.domain.AutoAnswerOptionsValues
import com.selmetec.youla.autoanswers.domain.AutoAnswerValuesResult
import com.selmetec.youla.autoanswers.domain.AutoAnswersInteractor
import com.selmetec.youla.autoanswers.ui.AutoAnswersRouteEvent
import com.selmetec.youla.autoanswers.ui.AutoAnswersServiceEvent
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.autoanswers.ui.listscreen.adapter.ListAutoAnswerInfoItem
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ListAutoAnswersViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val interactor: AutoAnswersInteractor,
    private val resourceProvider: ResourceProvider,
    private val adapterItemMapper: AutoAnswerAdapterItemMapper
) : BaseVm<ListAutoAnswersViewState>() {

    /**
     * Offset of the last requested page, plus one per locally added item and minus one per
     * deleted item; LoadMore asks for this plus PAGE_SIZE.
     */
    private var loadedCount = 0
    /**
     * Set by Init and forwarded in every OpenCreateScreen route event.
     */
    private var requestKey: String = ""
    /**
     * Domain values in display order; index i here matches adapterItems[i] and adapter position i
     * + headerItems.size.
     */
    private var items = mutableListOf<AutoAnswerItemValues>()
    /**
     * Rendered rows parallel to items; its emptiness, not the header's, decides the first load and
     * isEmptyItems.
     */
    private var adapterItems = mutableListOf<AdapterItem>()
    /**
     * Built once at construction; its size of one is the shift between adapter positions and item
     * indices, so adapter position 3 maps to items[2].
     */
    private val headerItems = listOf<AdapterItem>(
        ListAutoAnswerInfoItem(
            text = resourceProvider.getString(R.string.list_auto_answers_first_item_title)
        )
    )
    private var options: AutoAnswerOptions = AutoAnswerOptions()
    /**
     * Cached from the last successful load and used to map items returned by the create screen; it
     * keeps the default instance until a load succeeds.
     */
    private var optionsValues: AutoAnswerOptionsValues = AutoAnswerOptionsValues()

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Back -> {
                navigateBack()
            }
            is BaseUiEvent.LoadMore -> {
                // Requests the page after the last one loaded: with loadedCount at 10 this asks
                // for offset 20.
                loadAutoAnswers(loadedCount + PAGE_SIZE)
            }
            is ListAutoAnswersUiEvent.Init -> {
                initialize(event.requestKey)
            }
            is ListAutoAnswersUiEvent.Click.CreateAutoAnswer -> {
                openCreateScreen(requestKey = requestKey)
            }
            is AutoAnswersUiEvent.ReturnResult -> {
                handleReturnResult(event.bundle)
            }
            is AutoAnswersUiEvent.Click.RecyclerViewItemMore -> {
                // Posts the adapter position as-is; openItemCreateScreen and onDeleteClick remove
                // the header shift, not this branch.
                postEvent(
                    AutoAnswersServiceEvent.ShowActionSheet(
                        itemPosition = event.position
                    )
                )
            }
            is AutoAnswersUiEvent.Click.RecyclerViewItem -> {
                openEditScreen(
                    requestKey = requestKey,
                    position = event.position
                )
            }
            is AutoAnswersUiEvent.ActionSheet.Edit -> {
                openEditScreen(
                    requestKey = requestKey,
                    position = event.position
                )
            }
            is AutoAnswersUiEvent.ActionSheet.Duplicate -> {
                openDuplicateScreen(
                    requestKey = requestKey,
                    position = event.position
                )
            }
            is AutoAnswersUiEvent.ActionSheet.Delete -> {
                // Deletion waits for confirmation: only Click.Delete calls the interactor.
                postEvent(
                    AutoAnswersServiceEvent.ShowDeletePopup(
                        itemPosition = event.position
                    )
                )
            }
            is AutoAnswersUiEvent.Click.Delete -> {
                onDeleteClick(itemPosition = event.itemPosition)
            }
        }
    }

    private fun initialize(requestKey: String) {
        this.requestKey = requestKey
        // A repeated Init with rows already loaded only refreshes requestKey, which avoids loading
        // the first page twice.
        if (adapterItems.isEmpty()) {
            postEvent(Loading(true))
            loadAutoAnswers(offset = 0)
        }
    }

    private fun loadAutoAnswers(offset: Int) {
        // Options are fetched before every page because getList takes them as arguments; this
        // subscription is stored under a different key from deletion.
        disposables[PROCESS_AUTO_ANSWER] = interactor.getOptions()
            .flatMap { fetchAutoAnswerPage(offset, it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterTerminate {
                // Runs after onSuccess or onError, so Loading(false) follows the new state or
                // error, even for LoadMore, which never posted Loading(true).
                hideLoading()
            }.subscribeBy(
                onError = ::onLoadError,
                onSuccess = { onOptionsLoaded(offset, it) }
            )
    }

    private fun fetchAutoAnswerPage(
        offset: Int,
        options: AutoAnswerOptionsResult
    ): Single<Pair<AutoAnswerOptionsResult, AutoAnswerValuesResult>> {
        // Pairs the page with the options used to request it, so onOptionsLoaded caches both
        // together.
        return interactor.getList(
            options = options.options,
            optionsValues = options.optionsValues,
            offset = offset,
            limit = PAGE_SIZE
        ).map { options to it }
    }

    private fun openEditScreen(requestKey: String, position: Int) {
        openItemCreateScreen(
            position = position,
            withEdit = true,
            resultKey = RESULT_EDITED_ITEM,
            requestKey = requestKey,
        )
    }

    private fun openDuplicateScreen(requestKey: String, position: Int) {
        // Reuses the existing values but opens in create mode and returns under
        // RESULT_ADDED_NEW_ITEM, so the copy is inserted as a new row.
        openItemCreateScreen(
            position = position,
            withEdit = false,
            resultKey = RESULT_ADDED_NEW_ITEM,
            requestKey = requestKey,
        )
    }

    private fun onDeleteResult(position: Int, container: AutoAnswerDeletedContainer) {
        // Containers with errors and items no longer present (index -1) leave the list untouched;
        // otherwise both lists drop the same index.
        if (!container.hasErrors && position >= 0) {
            items.removeAt(position)
            adapterItems.removeAt(position)
            loadedCount--
            postViewState(
                ListAutoAnswersViewState(
                    buildAdapterItems().toList(),
                    isEmptyItems = adapterItems.isEmpty()
                )
            )
        }
    }

    // Delete errors are ignored
    private fun ignoreDeleteError(error: Throwable) {

    }

    private fun deleteAutoAnswer(position: Int) {
        // position indexes items, not the adapter; the item is captured now so its id survives
        // list changes while the request runs.
        val item = items[position]
        disposables[PROCESS_AUTO_ANSWER_DELETE] = interactor.delete(item.id)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribeBy(
                onError = ::ignoreDeleteError,
                onSuccess = { onDeleteResult(items.indexOfFirst { i -> i.id == item.id }, it) }
            )
    }

    private fun openCreateScreen(
        requestKey: String
    ) {
        postEvent(
            AutoAnswersRouteEvent.OpenCreateScreen(
                requestKey = requestKey,
                resultKeyForCreate = RESULT_ADDED_NEW_ITEM,
                resultKeyForDelete = RESULT_DELETED_ITEM,
            )
        )
    }

    private fun openItemCreateScreen(
        position: Int,
        withEdit: Boolean,
        resultKey: String,
        requestKey: String,
    ) {
        // adapter positions are shifted by the header items
        val item: AutoAnswerItemValues = items[position - headerItems.size]
        postEvent(
            AutoAnswersRouteEvent.OpenCreateScreen(
                requestKey = requestKey,
                resultKeyForCreate = resultKey,
                resultKeyForDelete = RESULT_DELETED_ITEM,
                itemValues = item,
                isEdit = withEdit,
            )
        )
    }

    private fun navigateBack() {
        postEvent(BaseRouteEvent.Back())
    }

    private fun onLoadError(error: Throwable) {
        postEvent(Error(error))
    }

    private fun hideLoading() {
        postEvent(Loading(false))
    }

    private fun onOptionsLoaded(offset: Int, pair: Pair<AutoAnswerOptionsResult, AutoAnswerValuesResult>) {
        val (options, result) = pair
        // Records this page's offset (0 for the first load, 10 after one LoadMore) and appends the
        // page after the existing rows.
        loadedCount = offset
        this.options = options.options
        this.optionsValues = options.optionsValues
        items.addAll(result.items)
        adapterItems.addAll(result.adapterItems)
        postViewState(
            ListAutoAnswersViewState(
                buildAdapterItems(),
                isEmptyItems = adapterItems.isEmpty()
            )
        )
    }

    private fun handleReturnResult(bundle: Bundle) {
        // One bundle may carry added, edited and deleted results; each key is checked on its own,
        // in this order.
        val resultAddedNewItem: AutoAnswerItemValues? = bundle.getParcelable(RESULT_ADDED_NEW_ITEM)
        if (resultAddedNewItem != null) {
            // A new item goes to the top of both lists and raises loadedCount, so later page
            // offsets account for it.
            loadedCount++
            items.add(0, resultAddedNewItem)
            // Mapped with the optionsValues cached from the last load, since no fresh options are
            // fetched here.
            adapterItems.add(0, adapterItemMapper.map(resultAddedNewItem, optionsValues))
            postViewState(ListAutoAnswersViewState(items = buildAdapterItems().toList(), isEmptyItems = false))
        }

        val resultEditedItem: AutoAnswerItemValues? = bundle.getParcelable(RESULT_EDITED_ITEM)
        if (resultEditedItem != null) {
            val itemValues = items.firstOrNull { it.id == resultEditedItem.id }
            // An edited item whose id is not loaded is ignored; otherwise both lists are replaced
            // at the same index, which keeps them aligned.
            if (itemValues != null) {
                val index = items.indexOf(itemValues)
                items[index] = resultEditedItem
                adapterItems[index] = adapterItemMapper.map(resultEditedItem, optionsValues)
                postViewState(ListAutoAnswersViewState(items = buildAdapterItems().toList(), isEmptyItems = false))
            }
        }

        val resultDeletedItem: AutoAnswerItemValues? = bundle.getParcelable(RESULT_DELETED_ITEM)
        if (resultDeletedItem != null) {
            val deletedIndex = items.indexOfFirst { it.id == resultDeletedItem.id }
            if (deletedIndex >= 0) {
                // deletedIndex is already an items index, so no header shift is applied, unlike in
                // onDeleteClick.
                deleteAutoAnswer(deletedIndex)
            }
        }
    }

    private fun buildAdapterItems(): List<AdapterItem> {
        // Builds a fresh list each time, so posted states never share the mutable adapterItems.
        return mutableListOf<AdapterItem>().apply {
            addAll(headerItems)
            addAll(adapterItems)
        }
    }

    private fun onDeleteClick(itemPosition: Int) {
        // Converts an adapter position to an items index: position 1, the first auto answer,
        // becomes 0.
        deleteAutoAnswer(itemPosition - headerItems.size)
    }
}
