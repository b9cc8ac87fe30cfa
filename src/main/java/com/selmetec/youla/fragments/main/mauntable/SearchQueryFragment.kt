/*
 * Builds the search query screen in code, with a single-line EditText above a RecyclerView of
 * suggestions. Every text change goes into a BehaviorSubject. While the screen is mounted, that
 * stream is debounced and each query goes to the view model on the work executor, and the results
 * reach the adapter on the main thread. A tapped suggestion, or the typed text on the search key,
 * goes to the view model as a SuggestionItemMeta. mount replays the current text, so suggestions
 * appear without typing.
 */
package com.selmetec.youla.fragments.main.mauntable

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.feed.factory.MainViewModelContainer
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.filters.domain.model.SuggestionItemMeta
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The query, possibly null, goes into the arguments under SEARCH_DATA; onCreateView prefills the
 * input from it.
 */
fun createSearchQueryFragment(searchQuery: String?) =
        SearchQueryFragment().apply {
                arguments = Bundle().apply {
                    putString(YIntent.ExtraKeys.SEARCH_DATA, searchQuery)
                }
            }

/**
 * The search query screen of the search tab. Typed text loads suggestions through the shared
 * CategorySearchVm; a chosen suggestion, or the typed text itself on the keyboard's search action,
 * is saved and applied by the view model, which then routes to the search results. The screen
 * is never kept in FragmentsContainer's stacks.
 */
class SearchQueryFragment : MauntableFragment() {

    @Inject
    lateinit var vmContainer: MainViewModelContainer
    @Inject
    lateinit var workExecutor: Executor
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Keeps the latest text, so a subscription made in mount receives it at once; together with
     * the push at the end of mount, the debounce folds both into one request.
     */
    private val queries: BehaviorSubject<String> = BehaviorSubject.create()
    private val adapter = SuggestionsAdapter { item -> finishSearch(item.meta) }
    private var queryEt: EditText? = null
    /**
     * Key of the suggestions subscription, so unmount disposes exactly that one.
     */
    private val suggestionsKey = "search_query_suggestions"

    init {
        isCached = false
    }

    override fun containerIndex(): Int = 5000

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val input = EditText(context).apply {
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The argument wins; without it the view model's previous search is used. Because the
            // text is set before the watcher is added, the prefill is not pushed here.
            setText(arguments?.getString(YIntent.ExtraKeys.SEARCH_DATA)
                ?: vmContainer.categorySearchVm.initialSearchData().prevSearch)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Pushes the whole text on every change, or an empty string when there is none.
                override fun afterTextChanged(s: Editable?) = queries.onNext(s?.toString().orEmpty())
            })
            setOnEditorActionListener { view, actionId, _ ->
                val text = view.text?.toString().orEmpty().trim()
                // Only the search action with non-blank trimmed text is handled; returning false
                // leaves other actions to default handling. For example, "  sofa " becomes "sofa",
                // sent as a SearchSuggestion with hasSuggestion = false.
                if (actionId != EditorInfo.IME_ACTION_SEARCH || text.isEmpty()) return@setOnEditorActionListener false
                finishSearch(SuggestionItemMeta(item = SearchSuggestion(text), title = text, hasSuggestion = false))
                true
            }
        }
        queryEt = input
        val suggestions = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchQueryFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 lets the list take all the height left below the input.
            addView(suggestions, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun mount() {
        val vm = vmContainer.categorySearchVm
        // Only text left unchanged for 300 ms is sent. switchMapSingle drops the pending request
        // when newer text arrives, and errors are logged and turned into an empty list so the
        // stream keeps running.
        addDisposable(suggestionsKey, queries
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.from(workExecutor))
            .switchMapSingle { query ->
                vm.searchQuery(query).subscribeOn(Schedulers.from(workExecutor))
                    .doOnError(Timber::e)
                    .onErrorReturnItem(emptyList())
            }
            .observeOn(schedulersFactory.main)
            .subscribe({ items ->
                adapter.items = items
                // The whole list is replaced, so every row is rebound.
                adapter.notifyDataSetChanged()
            }, Timber::e))
        // Uses the current input text, or the argument when no view exists yet.
        queries.onNext(queryEt?.text?.toString() ?: arguments?.getString(YIntent.ExtraKeys.SEARCH_DATA).orEmpty())
    }

    override fun unmount() {
        // Stops suggestion loading while not mounted; the subject still keeps the latest text.
        clearDisposable(suggestionsKey)
    }

    override fun onDestroyView() {
        // Drops the view reference; a later finishSearch then passes null as the text.
        queryEt = null
        super.onDestroyView()
    }

    private fun finishSearch(meta: SuggestionItemMeta) {
        // Passes the raw, untrimmed input text along with the chosen meta.
        vmContainer.categorySearchVm.notifySearchFinished(queryEt?.text?.toString(), meta)
    }

    /**
     * Rows use the platform simple_list_item_1 layout, whose root is cast to TextView.
     */
    private class SuggestionsAdapter(
        private val onClick: (SuggestionItem) -> Unit
    ) : RecyclerView.Adapter<SuggestionsAdapter.Holder>() {

        var items: List<SuggestionItem> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            // The listener is set on each bind, so a recycled row reports its current item.
            holder.title.setOnClickListener { onClick(item) }
        }

        class Holder(val title: TextView) : RecyclerView.ViewHolder(title)
    }
}
