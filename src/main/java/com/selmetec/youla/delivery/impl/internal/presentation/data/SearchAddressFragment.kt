/*
 * Runs an address search screen. Typed text is debounced, cleaned of emojis and edge whitespace,
 * then sent to the view model, whose predictions fill a list. Tapping a prediction shows a
 * full-screen loader and asks the view model to search places for it. Views and the text
 * subscription are set up in onCreateView, the view model and the other subscriptions in
 * onActivityCreated, and tag-matched screen data in onStart. The text subscription reads viewModel
 * only after a 300 ms debounce, by which point onActivityCreated has set it.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.presentation.data.adapter.PlacesAdapter
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.vdurmont.emoji.EmojiParser
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class SearchAddressFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeliveryDataViewModel>

    private lateinit var viewModel: DeliveryDataViewModel
    private lateinit var adapter: PlacesAdapter
    private lateinit var searchAppBar: TitleSearchAppBar
    private lateinit var searchEt: EditText
    private lateinit var clearSearchIv: View
    private lateinit var recyclerView: RecyclerView

    /**
     * Subscriptions stored under these keys can be cleared one by one in onDestroyView.
     * Subscriptions added with += are not cleared there.
     */
    private val screenDataDisposableKey = "disposable_key_screen_data"
    private val loadingDisposableKey = "disposable_key_loading"

    // Trims control/space characters at both ends and strips emojis from the query
    private fun Editable?.normalizeQuery(): String {
        return if (this == null) {
            ""
        } else {
            val chars = EmojiParser.removeAllEmojis(this.toString())
            // The predicate drops every character up to the space code at both ends. For example,
            // "\tMain St 😀 \n" becomes "Main St  \n" after emoji removal and "Main St" after
            // trimming.
            chars.trim { it <= ' ' }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_search_address, container, false)
        setupViews(root)
        return root
    }

    private fun initViewModel() {
        // The view model is requested against the host activity rather than this fragment.
        viewModel = ViewModelRequest(viewModelFactory, DeliveryDataViewModel::class.java)
                .of(requireActivity())
    }

    private fun setupViews(rootView: View) {
        searchAppBar = rootView.findViewById(R.id.app_bar)
        searchAppBar.update(TitleSearchAppBarModel(
                mode = TitleSearchAppBarType.FilledSearchInputEditable,
                hint = getString(R.string.search_address)
        ))
        searchAppBar.unlockElevation()
        // handleUiEvent uses viewModel, which is assigned only later, in onActivityCreated.
        disposables += searchAppBar.clicks().subscribe(::handleUiEvent)
        // The query field and clear button are found inside the app bar by core-module ids.
        searchEt = searchAppBar.findViewById(com.selmetec.youla.core.R.id.query_et)
        clearSearchIv = searchAppBar.findViewById(com.selmetec.youla.core.R.id.clear_search_iv)
        recyclerView = rootView.findViewById(R.id.search_result_rv)
        searchAppBar.applyInsets(
            sides = InsetsSides.TOP_ONLY,
        )
        // The bottom side takes system bar, cutout and keyboard insets, so the list can stay clear
        // of the on-screen keyboard.
        recyclerView.applyInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )
        subscribeTextChanges()
    }

    private fun handleUiEvent(event: UIEvent){
        viewModel.handleEvent(event)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        adapter = PlacesAdapter(requireActivity().layoutInflater)
        disposables += viewModel.searchResultObservable().subscribe(::updateSearchResults)
        disposables[loadingDisposableKey] = viewModel.loadingObservable()
                .subscribe(::showLoading)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        // Tapping a prediction in the list starts a place search for it.
        disposables += adapter.clickObservable().subscribe(::searchPlaces)
        searchEt.showKeyboard()
    }

    private fun searchPlaces(prediction: Prediction) {
        // The loader appears at once. showLoading later sets it from the view model's loading
        // events.
        showFullScreenLoading()
        viewModel.searchPlaces(prediction)
    }

    private fun updateSearchResults(result: List<Prediction>) {
        adapter.setDataSet(result)
    }

    private fun showLoading(loading: LegacyYUIEvent.Loading) {
        showFullScreenLoading(loading.isLoading)
    }

    override fun onStart() {
        super.onStart()
        // Screen data for other types is ignored. When the router adds this fragment, its tag is
        // TYPE_SEARCH.
        disposables[screenDataDisposableKey] = viewModel
                .screenDataEvent()
                .filter { screenData -> screenData.type == tag }
                .subscribe(::applyScreenData)
        // The !! throws if the fragment was added without a tag.
        viewModel.switchToCurrentType(tag!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearDisposable(screenDataDisposableKey)
        clearDisposable(loadingDisposableKey)
        // The view model's data for this tag is dropped along with the view.
        viewModel.removeDataByTag(tag!!)
    }

    private fun applyScreenData(screenData: DeliveryScreenData) {
        // Setting the text fires an after-text-change event, so applying screen data also starts a
        // new search once the debounce passes.
        searchEt.setText(screenData.title)
        searchEt.showKeyboard()
        searchEt.setCursorEndPosition()
    }

    private fun subscribeTextChanges() {
        disposables += searchEt
                .afterTextChangeEvents()
                .debounce(300, TimeUnit.MILLISECONDS, schedulersFactory.computation)
                .observeOn(schedulersFactory.main)
                .subscribe {
                    val s = it.editable.normalizeQuery()
                    viewModel.search(s)
                }
    }
}
