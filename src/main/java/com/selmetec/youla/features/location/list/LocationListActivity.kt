/*
 * A searchable address list is shown and the chosen place is returned. Typing is passed through
 * TextChangeNotifier back into search: a blank query shows the cached city list, and any other
 * query goes to the geo suggest interactor. The interactor's results are shown only while the
 * field has text. A click turns the GeoObject into an ExtendedLocation, either by the mapper or,
 * when the object has no coordinates, by geocoding, and then finishes the screen with that
 * location.
 */
package com.selmetec.youla.features.location.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.location.geo_access.WelcomeScreenAnalytics
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor
import com.selmetec.youla.location.geo.api.data.GeoCodingRequest
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.location.geo.api.di.GeoObjectGeoSuggest
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.Lazy
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import javax.inject.Inject

/**
 * Address and city choice. It opens on the list of cities and searches addresses as the user
 * types; the chosen place comes back as RESULT_OK with the ExtendedLocation under
 * "y_extra_key_loaction". Leaving through the toolbar sets no result.
 */
class LocationListActivity : BaseActivity(), HasAndroidInjector, TextChangeNotifier.TextChangeListener {

    @Inject
    lateinit var featureLocationMapper: GeoObjectToExtendedLocationMapper

    /**
     * dagger.Lazy gives the same instance on every get, so onDestroy disposes the interactor that
     * search fed.
     */
    @Inject
    @field:GeoObjectGeoSuggest
    lateinit var suggestLoadInteractorLazy: Lazy<GeoSuggestLoadInteractor<List<GeoObject>>>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var mWelcomeScreenAnalytics: WelcomeScreenAnalytics

    @Inject
    lateinit var youlaGeoApi: YoulaGeoApi

    @Inject
    lateinit var geoCoderInteractor: GeoCoderInteractor

    private val textChangeNotifier = TextChangeNotifier()
    private val adapter = GeoObjectAdapter(::onGeoObjectClick)
    /**
     * The loaded cities are cached so that clearing the query can show them again without a new
     * request.
     */
    private var cities: List<GeoObject> = emptyList()

    private lateinit var searchTv: TextView
    private lateinit var clearAddressImageView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_list)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.choose_location)
            setNavigationOnClickListener {
                mWelcomeScreenAnalytics.clickSelectGeoBack()
                finish()
            }
        }

        searchTv = findViewById(R.id.search_tv)
        clearAddressImageView = findViewById(R.id.clearAddressImageView)
        findViewById<RecyclerView>(R.id.values_rv).apply {
            layoutManager = LinearLayoutManager(this@LocationListActivity)
            adapter = this@LocationListActivity.adapter
        }

        // Every edit toggles the clear button and goes through the notifier. The notifier calls
        // onTextChange, because this activity registers as its listener.
        searchTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                clearAddressImageView.visibility = if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
                textChangeNotifier.notifyListeners(editable?.toString().orEmpty())
            }
        })
        // Enter or the search action runs the search at once. Returning true consumes every editor
        // action, including the ones that do not match.
        searchTv.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchTv.text?.toString().orEmpty())
            }
            true
        }
        // Clearing the text fires the watcher, which runs search on a blank query and restores the
        // cities.
        clearAddressImageView.setOnClickListener { searchTv.text = "" }
        // Moves the initial focus away from the search field.
        findViewById<View>(R.id.rootLinearLayout)?.requestFocus()

        textChangeNotifier.addListener(this)

        // The non-blank check drops suggestions that arrive after the field was cleared, so they
        // cannot replace the city list.
        disposables += suggestLoadInteractorLazy.get().result()
            .observeOn(schedulersFactory.main)
            .subscribe { result ->
                // A failed search keeps what the list shows.
                if (result.isSuccess() && searchTv.text.isNotBlank()) adapter.setItems(result.data())
            }

        // When the user is already typing, the loaded cities are only cached and not shown.
        disposables += youlaGeoApi.getCities(emptyMap())
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ list ->
                cities = list
                if (searchTv.text.isBlank()) adapter.setItems(list)
            }, ::displayLoadingError)

        // The open event is logged only on the first creation, not after the activity is
        // recreated.
        if (savedInstanceState == null) {
            mWelcomeScreenAnalytics.openScreenSelectGeo()
        }
    }

    override fun onDestroy() {
        textChangeNotifier.removeListener(this)
        suggestLoadInteractorLazy.get().dispose()
        super.onDestroy()
    }

    override fun onTextChange(text: String) {
        search(text)
    }

    /**
     * Runs the search again with the notifier's last text, or with an empty query if there is
     * none.
     */
    override fun forceChange() {
        search(textChangeNotifier.text.orEmpty())
    }

    private fun search(query: String) {
        if (query.isBlank()) {
            // An empty query brings the city list back.
            adapter.setItems(cities)
        } else {
            suggestLoadInteractorLazy.get().search(query, NO_LOCATION, false)
        }
    }

    private fun onGeoObjectClick(geoObject: GeoObject, index: Int) {
        val coords = geoObject.coords
        // A place without coordinates is reported with 0.0 for both latitude and longitude.
        mWelcomeScreenAnalytics.clickSelectGeoItem(
            geoObject.id,
            coords?.lat ?: 0.0,
            coords?.lng ?: 0.0,
            index,
            geoObject.isNearest
        )
        // Without coordinates (a search suggestion) the place is found by its geoproxy reference,
        // which the suggestion carries as its id.
        val location: Single<ExtendedLocation> = if (coords == null) {
            geoCoderInteractor.locationByGeoCodingRequest(GeoCodingRequest.GeoProxy(geoObject.id))
        } else {
            Single.fromCallable { featureLocationMapper.apply(geoObject) }
        }
        // The full-screen loader covers the lookup and is hidden both on success and on error.
        disposables += location
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { showFullScreenLoading(true) }
            .doFinally { showFullScreenLoading(false) }
            .subscribe(::finishWithLocation, ::displayLoadingError)
    }

    private fun finishWithLocation(location: ExtendedLocation) {
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_LOCATION, location))
        finish()
    }

    /**
     * Rows show the place's name and, under it, the name with its region.
     */
    private class GeoObjectAdapter(
        private val onClick: (GeoObject, Int) -> Unit
    ) : RecyclerView.Adapter<GeoObjectAdapter.Holder>() {

        private var items: List<GeoObject> = emptyList()

        fun setItems(items: List<GeoObject>) {
            this.items = items
            // Every row is rebound, because the list is replaced as a whole.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)
            )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.name
            holder.subtitle.text = item.fullName
            // The subtitle is hidden when it would only repeat the name.
            holder.subtitle.visibility = if (item.fullName == item.name) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                // The position is read at click time, so the click uses the current list. A row
                // that is being removed reports NO_POSITION and is ignored.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) onClick(items[index], index)
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val subtitle: TextView = view.findViewById(android.R.id.text2)
        }
    }

    private companion object {
        /**
         * The caller has to read the result with exactly this key.
         */
        const val KEY_LOCATION = "y_extra_key_loaction"

        /**
         * The screen has no location of its own to bias the search with.
         */
        val NO_LOCATION = Location(0.0, 0.0)
    }
}
