/*
 * Search input screen that turns typed text into suggestions and finished searches for
 * CategorySearchVm. onViewCreated finds the app bar views and builds the suggestion list. It then
 * applies the initial text and hint, and only after that attaches the text and editor-action
 * subscriptions. Typed text is debounced and stripped of emojis before the view model's
 * searchQuery fills the suggestion adapter. A search action on the keyboard, or a click on a
 * non-suggest suggestion, ends in notifySearchFinished. setSearchText detaches the text-change
 * subscriptions before it rewrites the field, so those rewrites start no new suggestion query.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.analitycs.api.utils.JsonBuilder
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.suggests.presentation.SuggestionAdapter
import com.selmetec.youla.suggests.presentation.SuggestionItem
import com.selmetec.youla.suggests.presentation.SuggestionUIEvent
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.beforeTextChangeEvents
import com.selmetec.youla.utils.ktx.editorActionEvents
import com.vdurmont.emoji.EmojiParser
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Stores the query under the argument key that initialSearchScreenData reads. A null query leaves
 * the view model's own prevSearch in place.
 */
fun createSearchQueryFragment(searchQuery: String?): Fragment {
    return SearchQueryFragment().apply {
        arguments = Bundle().apply {
            putString("y_extra_key_search_data", searchQuery)
        }
    }
}

class SearchQueryFragment : BaseFragment(R.layout.fragment_search_query), Injectable {

    /**
     * Keys into the base fragment's disposables. Each text stream, and the running suggestion
     * request, gets its own slot so it can be replaced or cleared on its own.
     */
    private val beforeTextChangedKey by uniqueLazyKey("before_text_changed_")
    private val afterTextChangedKey by uniqueLazyKey("after_text_changed_")
    private val searchKey by uniqueLazyKey("search_")


    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var pixelAnalytics: PixelAnalytics

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var yExecutors: YExecutors

    @Inject
    lateinit var categorySearchVmFactory: ViewModelFactory<CategorySearchVm>
    private lateinit var categorySearchVm: CategorySearchVm

    private lateinit var titleSearchAppBar: TitleSearchAppBar
    private lateinit var searchResultRv: RecyclerView
    private lateinit var searchEt: EditText
    private lateinit var clearView: View
    private lateinit var backView: View

    private lateinit var suggestionAdapter: SuggestionAdapter

    /**
     * Only the keyboard's search action counts. The text is trimmed, an emoji-only query becomes
     * empty, and the blank filter then drops it. A query that mixes text and emojis is submitted
     * with its emojis kept.
     */
    private fun subscribeEditorActions() {
        addDisposable(
            searchEt.editorActionEvents
                .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
                .map {
                    // Trimming with char <= ' ' removes spaces and ASCII control characters at
                    // both ends, so two leading spaces and a trailing tab around "bike" leave
                    // "bike".
                    val query = it.textView.text.trim { char -> char <= ' ' }.toString()
                    // A query made of emojis only is treated as empty
                    if (EmojiParser.removeAllEmojis(query).isNotEmpty()) query else ""
                }
                .filter { it.isNotBlank() }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { submitQuery(it) }
        )
    }


    /**
     * Both subscriptions are stored by key so clearSearchDisposables can detach them. The
     * before-change stream empties the suggestion list when the field was empty before the edit.
     * The after-change stream waits for a quiet period, strips emojis and asks the view model for
     * suggestions.
     */
    private fun subscribeTextChanges() {
        disposables.set(
            beforeTextChangedKey,
            searchEt.beforeTextChangeEvents()
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onNext = {
                        if (it.text.isEmpty()) {
                            suggestionAdapter.setItems(emptyList())
                        }
                    }
                )
        )
        // Debouncing means that quickly typing "sofa" sends one query for "sofa", 100 ms after the
        // last keystroke, instead of four queries. A null editable is still sent, as an empty
        // query.
        disposables.set(
            afterTextChangedKey,
            searchEt.afterTextChangeEvents()
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onNext = {
                        val editable = it.editable
                        val query: String = if (editable != null) {
                            // The text is trimmed first and then stripped of emojis, so an
                            // emoji-only entry is searched as an empty string.
                            EmojiParser.removeAllEmojis(editable.toString().trim { char -> char <= ' ' })
                        } else {
                            ""
                        }
                        disposables.set(
                            searchKey,
                            categorySearchVm.searchQuery(query)
                                .subscribeOn(schedulersFactory.work)
                                .observeOn(schedulersFactory.main)
                                .subscribe(
                                    {
                                        suggestionAdapter.update(it)
                                    }, { }
                                )
                        )

                    }
                )
        )
    }

    /**
     * Starts from the view model's initial data and overrides prevSearch only when the fragment
     * was created with a non-null query. The view model's hint is kept in every case.
     */
    private fun initialSearchScreenData(): SearchScreenData {
        val initialScreenData = categorySearchVm.initialSearchData()
        return arguments?.getString("y_extra_key_search_data")?.let {
            initialScreenData.copy(prevSearch = it)
        } ?: initialScreenData
    }

    /**
     * Only SearchClick is acted on; every other suggestion event passes through the when without
     * effect.
     */
    private fun handleSuggestionEvent(event: UIEvent) {
        when (event) {
            is SuggestionUIEvent.Click.SearchClick -> handleSearchClick(event)
        }
    }

    /**
     * Every search click first sends a VIEW_CATEGORY pixel with the suggestion's last category id
     * and the field's current text. A suggest click only copies the suggestion title into the
     * field and puts the cursor at the end. The text subscriptions are still attached at that
     * point, so this starts a fresh suggestion query. Any other click finishes the search through
     * trackSuggestionClick.
     */
    private fun handleSearchClick(event: SuggestionUIEvent.Click.SearchClick) {
        pixelAnalytics.sendEvent(
            VkPixelEvent(
                pixelSettings = pixelAnalytics.pixelAnalyticsSettings,
                pixelEventType = PixelEventType.VIEW_CATEGORY,
                categoryId = event.meta.lastCategoryId,
                searchString = searchEt.text.toString()
            )
        )
        if (event.isSuggestClick) {
            searchEt.setText(event.meta.title)
            searchEt.setSelection(searchEt.text.length)
        } else {
            trackSuggestionClick(event.meta)
        }
    }

    /**
     * Diffing runs on yExecutors.workerExecutor, not the main thread. The adapter and its event
     * subscription must exist before applySearchScreenData attaches the text streams, because
     * those streams call suggestionAdapter.
     */
    private fun setupSuggestionList() {
        suggestionAdapter = SuggestionAdapter(
            layoutInflater = layoutInflater,
            config = AsyncDifferConfig.Builder(SuggestionItem.ItemCallback)
                .setBackgroundThreadExecutor(yExecutors.workerExecutor)
                .build()
        )
        with(searchResultRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = suggestionAdapter
            addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_divider))
                    .setStartPadding(16.dpToPx)
                    .build()
            )
        }
        addDisposable(
            suggestionAdapter.events.subscribe {
                handleSuggestionEvent(it)
            }
        )

    }

    /**
     * The initial text is set before any text or editor subscription exists. The cursor goes to
     * the end of prevSearch, or to 0 when it is null.
     */
    private fun applySearchScreenData(it: SearchScreenData) {
        searchEt.setText(it.prevSearch)
        searchEt.hint = it.hint
        searchEt.setSelection(it.prevSearch?.length ?: 0)
        searchEt.requestFocus()
        searchEt.showKeyboard()

        subscribeEditorActions()
        subscribeTextChanges()
    }

    private fun notifySearchFinished(
        query: String,
        selected: SuggestionItem.Meta,
        isSuggest: Boolean
    ) {
        categorySearchVm.notifySearchFinished(query, selected, isSuggest)
    }

    /**
     * Clears only the two text-change streams. The editor-action subscription stays attached, so
     * the keyboard's search action still works after a text change made in code.
     */
    private fun clearSearchDisposables() {
        clearDisposable(beforeTextChangedKey)
        clearDisposable(afterTextChangedKey)
    }


    /**
     * Handles a typed search. The field is rewritten with the cleaned query, which detaches the
     * text streams first. The view model then gets a Meta built from the query itself, with
     * isSuggest false.
     */
    private fun submitQuery(query: String) {
        setSearchText(query)
        notifySearchFinished(
            query = query,
            selected = SuggestionItem.Meta(
                SearchSuggestion(text = query),
                query,
                query.isNotEmpty()
            ),
            isSuggest = false
        )
    }


    /**
     * setSearchText returns the text from before the rewrite, so queryText and searchText hold the
     * same typed text. Example: typing "red" and clicking "red shoes" sends search_text "red" and
     * suggested_text "red shoes". A null lastCategoryId is reported as "0".
     */
    private fun trackSuggestionClick(meta: SuggestionItem.Meta) {
        val queryText = searchEt.text.toString()
        val searchText = setSearchText(meta.title)
        notifySearchFinished(queryText, meta, true)
        tracker.queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_SEARCH_CLICK_SUGGEST,
            JsonBuilder()
                .append("search_text", searchText)
                .append("suggested_text", meta.title)
                .append(
                    "suggested_subcategory",
                    meta.lastCategoryId ?: "0"
                )
                .build()
        )
    }

    // Replaces the search text and returns the text it had before
    private fun setSearchText(origin: String?): String {
        // The text streams are detached first, so the setText below neither queues a suggestion
        // query nor clears the list. The cursor is moved to the end only when the new text is
        // non-empty.
        clearSearchDisposables()
        val currentText = searchEt.text.toString()
        searchEt.setText(origin)
        if (!origin.isNullOrEmpty()) {
            searchEt.setSelection(origin.length)
        }
        return currentText
    }

    /**
     * The view model is requested against the activity, as SearchTabCategoryFragment does. The
     * back callback is registered with this fragment as its lifecycle owner, so while active it
     * sends back presses to the view model instead of the default handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categorySearchVm = ViewModelRequest<CategorySearchVm>(
            categorySearchVmFactory,
            CategorySearchVm::class.java
        ).of(requireActivity())

        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                categorySearchVm.back()
            }
        })
    }

    /**
     * searchEt is lateinit and only assigned in onViewCreated, so the view check avoids touching
     * it when the fragment stops without a view.
     */
    override fun onStop() {
        super.onStop()
        if (view != null && searchEt.isFocused) {
            searchEt.hideKeyboard()
        }
    }

    /**
     * Order matters here: the views must be found before setupSuggestionList and
     * applySearchScreenData use them. The view model must already be set in onCreate, because
     * isIslandStyle is read here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleSearchAppBar = view.findViewById(R.id.app_bar)
        titleSearchAppBar.update(TitleSearchAppBarModel(TitleSearchAppBarType.FilledSearchInputEditable, islandStyle = categorySearchVm.isIslandStyle()))
        titleSearchAppBar.unlockElevation()

        titleSearchAppBar.applyInsets(sides = InsetsSides.TOP_ONLY)

        searchResultRv = view.findViewById(R.id.search_result_rv)
        searchEt = titleSearchAppBar.findViewById(com.selmetec.youla.core.R.id.query_et)
        clearView = titleSearchAppBar.findViewById(com.selmetec.youla.core.R.id.clear_search_iv)
        backView = titleSearchAppBar.findViewById(com.selmetec.youla.core.R.id.back_navigation_iv)

        // Clearing is a plain setText(""). While the text subscriptions are attached, this sends
        // an empty query through the debounced stream.
        clearView.setOnClickListener { searchEt.setText("") }
        setupSuggestionList()
        applySearchScreenData(initialSearchScreenData())
        backView.setOnClickListener {
            categorySearchVm.back()
        }
    }

}
