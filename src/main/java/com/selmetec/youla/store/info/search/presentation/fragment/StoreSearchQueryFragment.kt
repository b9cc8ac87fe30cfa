/*
 * Shows a store search box in the app bar with a suggestion list below it. User input goes into a
 * view model, and the fragment renders the states that come back. onCreate gets the view model and
 * builds an adapter whose list diffing runs on the injected executor. onViewCreated binds the
 * views and then calls subscribe(), which wires the streams. App bar clicks and adapter events go
 * to the view model. View states come back on the main scheduler and either set the query text or
 * replace the suggestions. Typing is debounced into StartSearch events, and the keyboard search
 * action sends a trimmed AcceptSearch.
 */
package com.selmetec.youla.store.info.search.presentation.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.click
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchQueryViewModel
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchQueryViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.suggests.presentation.SuggestionAdapter
import com.selmetec.youla.suggests.presentation.SuggestionItem
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.beforeTextChangeEvents
import com.selmetec.youla.utils.ktx.editorActionEvents
import io.reactivex.BackpressureStrategy
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StoreSearchQueryFragment : BaseFragment(R.layout.store_search_query_fragment), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreSearchQueryViewModel>

    /**
     * Passed to AsyncDifferConfig as the background executor, so suggestion list diffs are
     * computed off the main thread.
     */
    @Inject
    lateinit var workExecutor: Executor

    private lateinit var viewModel: StoreSearchQueryViewModel
    private lateinit var adapter: SuggestionAdapter

    private lateinit var appBarView: TitleSearchAppBar
    private lateinit var searchQueryView: EditText
    private lateinit var searchClearView: View
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onViewCreated, because subscribe() and the Init event there
        // both use viewModel.
        viewModel =
            ViewModelRequest(viewModelFactory, StoreSearchQueryViewModel::class.java).of(
                requireActivity()
            )
        // The adapter is built here so it exists before recyclerView is attached to it;
        // SuggestionItem.ItemCallback decides which items and contents count as unchanged.
        adapter =
            SuggestionAdapter(
                layoutInflater, AsyncDifferConfig.Builder(SuggestionItem.ItemCallback)
                    .setBackgroundThreadExecutor(workExecutor)
                    .build()
            )
    }

    override fun onStop() {
        // Hides the soft keyboard whenever the fragment stops, so it does not stay open after the
        // screen is left.
        searchQueryView.hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        appBarView = view.findViewById(R.id.app_bar)
        recyclerView = view.findViewById(R.id.recycler_view)
        // The hint comes from the fragment arguments and is null when the key was stored without a
        // value.
        appBarView.update(
            TitleSearchAppBarModel(
                mode = TitleSearchAppBarType.FilledSearchInputEditable,
                hint = arguments?.getString(SEARCH_PLACEHOLDER_ARG_KEY)
            )
        )
        // These ids come from the core module's R because the input and clear views are looked up
        // inside TitleSearchAppBar, not in this fragment's layout.
        searchQueryView = appBarView.findViewById(com.selmetec.youla.core.R.id.query_et)
        searchClearView = appBarView.findViewById(com.selmetec.youla.core.R.id.clear_search_iv)
        appBarView.unlockElevation()
        recyclerView.apply {
            adapter = this@StoreSearchQueryFragment.adapter
            addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(requireContext().getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_divider))
                    .setStartPadding(16.dpToPx)
                    .build()
            )
        }

        // setText("") changes the field's text, so the text-change subscriptions in
        // bindSearchInputEvents see it the same way as typed input.
        searchClearView.click { searchQueryView.setText("") }
        // The top inset goes to the app bar and the bottom inset to the list, so each edge is
        // padded by only one view.
        appBarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        // Must run after the views and adapter are bound, since every stream in subscribe() uses
        // them.
        subscribe()
        // Init is sent only when arguments exist; createStoreSearchQueryFragment always sets them.
        arguments?.let { viewModel.accept(BaseUiEvent.Init(it)) }
    }

    private fun subscribe() {
        // Clicks become a Flowable that keeps only the latest item under backpressure, and are
        // merged with adapter events so that one subscription feeds the view model as subscriber.
        disposables +=
            appBarView.clicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .mergeWith(adapter.events)
                .subscribe(viewModel)

        viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe { handleViewState(it) }
            .let { disposables += it }

        viewModel.getServiceEvents()
            .subscribe { onServiceEvent(it) }
            .let { disposables += it }

        bindSearchInputEvents()
    }

    private fun onServiceEvent(event: ServiceEvent) {
        // Only HideSoftKeyboard is handled; any other ServiceEvent is ignored.
        when (event) {
            is HideSoftKeyboard -> searchQueryView.hideKeyboard()
        }
    }

    private fun handleViewState(viewState: StoreSearchQueryViewState) {
        with(viewState) {
            doOnQuery(::applySearchQuery)
            doIfSuggests(::updateSuggests)
        }
    }

    private fun updateSuggests(items: List<SuggestionItem>) {
        adapter.update(items)
    }

    private fun applySearchQuery(query: String) {
        searchQueryView.setText(query)
        // Puts the cursor at the end of the text: for "bag", the selection is 3.
        searchQueryView.setSelection(query.length)
        searchQueryView.requestFocus()
        searchQueryView.showKeyboard()
    }

    private fun bindSearchInputEvents() {
        // Each input subscription is stored in disposables under its own key.
        disposables.set(
            EDIT_TEXT_BEFORE_DISPOSE_KEY,
            searchQueryView.beforeTextChangeEvents()
                .observeOn(schedulersFactory.main)
                .subscribe {
                    // Clears the list when the text in a before-change event is empty.
                    if (it.text.isEmpty()) {
                        adapter.setItems(emptyList())
                    }
                }
        )

        disposables.set(
            EDIT_TEXT_AFTER_DISPOSE_KEY,
            searchQueryView.afterTextChangeEvents()
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(schedulersFactory.main)
                .subscribe {
                    viewModel.accept(StoreUIEvent.StartSearch(query = it.editable?.toString() ?: ""))
                }
        )

        disposables.set(
            EDIT_ACTION_DISPOSE_KEY,
            searchQueryView.editorActionEvents
                .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
                .observeOn(schedulersFactory.main)
                .subscribe {
                    // удаление пробелов по краям строки, затем отправка
                    val s = it.textView.text
                    // The cutoff char <= ' ' also strips tabs, newlines and other control
                    // characters, so "  bag\n" becomes "bag".
                    s.trim { char -> char <= ' ' }.toString().let { query ->
                        viewModel.accept(StoreUIEvent.AcceptSearch(query = query))
                    }
                }
        )
    }

    companion object {
        /**
         * Keys for the three input subscriptions in bindSearchInputEvents.
         */
        private const val EDIT_TEXT_BEFORE_DISPOSE_KEY = "edit_text_before_dispose_key"
        private const val EDIT_TEXT_AFTER_DISPOSE_KEY = "edit_text_after_dispose_key"
        private const val EDIT_ACTION_DISPOSE_KEY = "edit_action_dispose_key"
    }
}
