/*
 * Search-query screen for the store, where a text field in the app bar drives a list of
 * suggestions in a RecyclerView. Typing sends debounced StartSearch events, and the keyboard
 * search action sends a trimmed AcceptSearch. App-bar clicks and adapter events are merged into
 * the same StoreSearchQueryViewModel. Its states come back on the main scheduler, writing the
 * query into the field and the suggestions into the adapter. The view model and adapter are made
 * in onCreate, while views are bound and streams subscribed in onViewCreated before the Init event
 * is sent.
 */
package com.selmetec.youla.store.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.presentation.adapter.AdapterItemSuggestionCallback
import com.selmetec.youla.filters.presentation.adapter.SuggestionAdapter
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.store.presentation.view_model.StoreSearchQueryViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.beforeTextChangeEvents
import com.selmetec.youla.base.utils.ktx.click
import com.selmetec.youla.utils.ktx.editorActionEvents
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.TitleSearchAppBar
import io.reactivex.BackpressureStrategy
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StoreSearchQueryFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreSearchQueryViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    /** [Executor] для фоновой обработки списков. */
    @Inject lateinit var workExecutor: Executor
    private lateinit var viewModel: StoreSearchQueryViewModel
    private lateinit var appbarView: TitleSearchAppBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchQueryView: EditText
    private lateinit var searchClearView: View

    lateinit var adapter: SuggestionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity!! throws if the fragment is not attached when onCreate runs.
        viewModel = ViewModelRequest(viewModelFactory, StoreSearchQueryViewModel::class.java)
            .of(activity!!)

        val inflater = layoutInflater

        // With this executor, suggestion diffing runs on workExecutor rather than on the main
        // thread.
        val diffConfig = AsyncDifferConfig.Builder(AdapterItemSuggestionCallback())
            .setBackgroundThreadExecutor(workExecutor)
            .build()
        adapter = SuggestionAdapter(inflater, diffConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.store_search_query_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appbarView = view.findViewById(R.id.app_bar)
        recyclerView = view.findViewById(R.id.recycler_view)

        appbarView.update(TitleSearchAppBarModel(16))
        searchQueryView = appbarView.findViewById(R.id.query_et)
        searchClearView = appbarView.findViewById(R.id.clear_search_iv)
        appbarView.unlockElevation()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecorator(R.drawable.divider_horizontal))
        // Setting empty text also passes through the text-change streams, so a StartSearch("")
        // follows after the debounce.
        searchClearView.click {
            searchQueryView.setText("")
        }

        // This must run after the views above are found, because the subscriptions use them, and
        // before Init so the fragment is already listening.
        subscribe()

        // arguments!! requires arguments to be set, as createStoreSearchQueryFragment does with an
        // empty bundle.
        viewModel.accept(BaseUiEvent.Init(arguments!!))
    }

    private fun subscribe() {
        // LATEST keeps only the newest unprocessed click, and the merged stream of clicks and
        // adapter events is consumed by the view model.
        this += appbarView
            .clicks()
            .toFlowable(BackpressureStrategy.LATEST)
            .mergeWith(adapter.events)
            .subscribe(viewModel)

        // States are moved to the main scheduler before any view is touched.
        this += viewModel.states
            .observeOn(schedulersFactory.main)
            .subscribe { state ->
                state.doOnQuery { query ->
                    updateSearchQuery(query)
                }

                state.doIfSuggests { suggest ->
                    adapter.update(suggest)
                }
            }

        // Only HideKeyboard is handled, and other service events are ignored.
        this += viewModel.serviceEvents
            .subscribe { event ->
                when (event) {
                    is YServiceEvent.HideKeyboard -> searchQueryView.hideKeyboard()
                }
            }

        subscribeSearchQuery()
    }

    /**
     * The keyboard is hidden before super.onStop so it does not stay open after the screen leaves.
     */
    override fun onStop() {
        searchQueryView.hideKeyboard()
        super.onStop()
    }

    fun updateSearchQuery(query: String) {
        searchQueryView.setText(query)
        // Putting the cursor at query.length places it after the last character.
        searchQueryView.setSelection(query.length)
        searchQueryView.requestFocus()
        searchQueryView.showKeyboard()
    }

    private fun subscribeSearchQuery() {
        addDisposable(TAG_EDIT_TEXT_BEFORE, searchQueryView.beforeTextChangeEvents()
            .observeOn(schedulersFactory.main)
            .subscribe { change ->
                if (change.text.isEmpty()) {
                    adapter.clear()
                }
            })

        addDisposable(TAG_EDIT_TEXT_AFTER, searchQueryView.afterTextChangeEvents()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFactory.main)
            .subscribe { change ->
                viewModel.accept(StoreUIEvent.StartSearch(change.editable?.toString() ?: ""))
            })

        // Only the IME search action counts, and its text is trimmed, so "  shoes " is sent as
        // AcceptSearch("shoes"), unlike the untrimmed StartSearch.
        addDisposable(TAG_EDIT_ACTION, searchQueryView.editorActionEvents
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
            .observeOn(schedulersFactory.main)
            .subscribe { action ->
                val query = action.textView.text.trim().toString()
                viewModel.accept(StoreUIEvent.AcceptSearch(query))
            })
    }

    /**
     * Each tag keys its own subscription in addDisposable.
     */
    companion object {
        private const val TAG_EDIT_TEXT_BEFORE = "edit_text_before"
        private const val TAG_EDIT_TEXT_AFTER = "edit_text_after"
        private const val TAG_EDIT_ACTION = "edit_action"
    }
}
