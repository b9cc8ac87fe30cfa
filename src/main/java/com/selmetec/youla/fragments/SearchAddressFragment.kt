/*
 * Shows an address search screen: text typed into the app bar's query field has its emoji removed
 * and is trimmed, and after a 300 ms pause in typing it is passed to DeliveryDataViewModel.search,
 * whose result lists fill a PlacesAdapter. Tapping a result shows a full-screen loading state and
 * calls searchPlaces with that prediction. The view model is obtained with the hosting activity,
 * and this fragment's tag is used to filter incoming screen data on start and to remove its data
 * when the view is destroyed. Views are bound in onCreateView, before onActivityCreated sets up
 * the view model, adapter and list.
 */
package com.selmetec.youla.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.PlacesAdapter
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryScreenData
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.views.TitleSearchAppBar
import com.selmetec.youla.vm.DeliveryDataViewModel
import com.vdurmont.emoji.EmojiParser

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SearchAddressFragment : YFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeliveryDataViewModel>

    /**
     * Set in onActivityCreated, after initViews has already subscribed to clicks and text changes;
     * those lambdas read it only when they emit.
     */
    private lateinit var viewModel: DeliveryDataViewModel
    private lateinit var searchAppBar: TitleSearchAppBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PlacesAdapter
    private lateinit var searchEt: EditText
    private lateinit var clearSearchView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_search_address, container, false)
        initViews(root)
        return root
    }

    override fun onStart() {
        super.onStart()
        // Only screen data whose type equals this fragment's tag is applied; events for any other
        // tag are ignored.
        addDisposable(DISPOSABLE_KEY_SCREEN_DATA, viewModel.screenDataEvent()
            .filter { it.type == tag }
            .subscribe { setScreenData(it) }
        )
        // The subscription above is made before this call, so any screen data the call emits for
        // this tag can already be received.
        viewModel.switchToCurrentType(tag!!)
    }

    /**
     * Fills the query with the stored title, opens the keyboard and moves the cursor after the
     * last character, so further typing continues at the end.
     */
    private fun setScreenData(screenData: DeliveryScreenData) {
        searchEt.setText(screenData.title)
        searchEt.showKeyboard()
        searchEt.setCursorEndPosition()
    }

    private fun initViewModel() {
        viewModel = ViewModelRequest(viewModelFactory, DeliveryDataViewModel::class.java)
            .of(activity!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only these three keyed subscriptions are cleared here; the view model's data for this
        // tag is dropped as well.
        clearDisposable(DISPOSABLE_KEY_SCREEN_DATA)
        clearDisposable(DISPOSABLE_KEY_LOADING)
        clearDisposable(DISPOSABLE_KEY_CLICKS)
        viewModel.removeDataByTag(tag!!)
    }

    private fun initViews(rootView: View) {
        searchAppBar = rootView.findViewById(R.id.app_bar)
        searchAppBar.update(TitleSearchAppBarModel(
            16,
            hint = getString(R.string.search_address)
        ))
        searchAppBar.unlockElevation()
        // Every app bar click event is passed unchanged to the view model's handleEvent.
        addDisposable(DISPOSABLE_KEY_CLICKS, searchAppBar.clicks()
            .subscribe { viewModel.handleEvent(it) })
        searchEt = searchAppBar.findViewById(R.id.query_et)
        clearSearchView = searchAppBar.findViewById(R.id.clear_search_iv)
        recyclerView = rootView.findViewById(R.id.search_result_rv)
        addTextChangeListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        adapter = PlacesAdapter(activity!!.layoutInflater)
        val activity = activity as YActivity
        // observeOn moves list delivery to the main thread before setDataSet updates the adapter.
        addDisposable(viewModel.searchResultObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> adapter.setDataSet(list) })
        addDisposable(DISPOSABLE_KEY_LOADING, viewModel.loadingObservable()
            .subscribe { youiEvent -> youiEvent.show(activity) }
        )
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        addDisposable(adapter
            .clickObservable()
            .subscribe { prediction ->
                activity.showFullScreenLoading()
                viewModel.searchPlaces(prediction)
            })
        searchEt.requestFocus()
        searchEt.showKeyboard()
    }

    private fun addTextChangeListener() {
        // Only the last edit in a burst is searched: typing "Mos" with under 300 ms between keys
        // gives a single search for "Mos".
        addDisposable(searchEt.afterTextChangeEvents().debounce(300, TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()).subscribe { event: YUIEvent.AfterTextChange ->
            viewModel.search(getStringWithoutEmoji(event.editable))
        })
    }

    private fun getStringWithoutEmoji(editable: Editable?): String {
        if (editable == null) return ""
        // Removes emojis before trimming, so " Moscow 😀" becomes "Moscow". A null editable
        // gives "".
        val withoutEmoji = EmojiParser.removeAllEmojis(editable.toString())
        // The predicate drops every leading or trailing character whose code is at or below the
        // space, so control characters are removed as well.
        return withoutEmoji.trim { it <= ' ' }
    }

    private val DISPOSABLE_KEY_SCREEN_DATA = "disposable_key_screen_data"
    private val DISPOSABLE_KEY_LOADING = "disposable_key_loading"
    private val DISPOSABLE_KEY_CLICKS = "disposable_key_clicks"
}
