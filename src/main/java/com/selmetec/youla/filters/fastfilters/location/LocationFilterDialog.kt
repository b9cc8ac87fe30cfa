/*
 * Dialog fragment in which the user picks a location and, optionally, a radius from a horizontal
 * row of selectable bubbles. The constructor seeds the location and items, and the selected index
 * is taken from the first item marked selected. prepareViews geocodes the starting location for
 * display, fills the list and listens for bubble taps that move the selection. Tapping the wrapper
 * opens ChooseLocationActivity, and onActivityResult stores the picked location. buildResult packs
 * the current location and the selected item's data into the result, and onDestroyView drops view
 * references and subscriptions.
 */
package com.selmetec.youla.filters.fastfilters.location

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selmetec.youla.R
import com.selmetec.youla.activities.location.ChooseLocationActivity
import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.adapters.viewholders.SelectableBubbleViewHolder
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.filters.presentation.adapter.RangeAdapter
import com.selmetec.youla.filters.presentation.fragment.BaseFilterDialog
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor
import com.selmetec.youla.geo.domain.mapper.AddressMapper
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LocationFilterDialog(
        title: String,
        rangeItems: List<SelectableBubbleItem>,
        location: ExtendedLocation?) :
        BaseFilterDialog(title, false),
        Injectable {
    @Inject
    lateinit var geoCoderInteractor: GeoCoderInteractor
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var addressMapper: AddressMapper
    private lateinit var range_rv: RecyclerView
    private var location_tv: TextView? = null
    private lateinit var wrapper: View
    private var selectableBubbleItems: List<SelectableBubbleItem>
    private var adapter: RangeAdapter? = null
    private var extendedLocation: ExtendedLocation?
    private var geocoderDisposable: Disposable? = null
    private var clicksDisposable: Disposable? = null

    /**
     * Used to start ChooseLocationActivity and matched again in onActivityResult.
     */
    private val REQUEST_CODE_LOCATION = 31514
    private var selectIndex: Int = 0

    init {
        extendedLocation = location
        selectableBubbleItems = rangeItems

        // If no item is selected this is -1; buildResult then gets null from getOrNull, so the
        // radius is left unchanged by the receiver.
        selectIndex = selectableBubbleItems.indexOfFirst { it.selected }
    }

    /**
     * The framework recreates fragments through a no-argument constructor; this one gives an empty
     * title, no range items and no location.
     */
    constructor() : this("", emptyList(), null)

    /**
     * The selected item's data is read as a nullable Int. For example, with selectIndex 2 and that
     * item's data 10, the range is 10.
     */
    override fun buildResult(): FilterDialogResult {
        return FilterDialogResult.LocationRangeResut(
                location = extendedLocation,
                range = selectableBubbleItems.getOrNull(selectIndex)?.data as Int?)
    }

    override fun handleReset() {}

    override fun handleInvalid() {}

    override fun isValid(): Boolean {
        return true
    }

    override fun isDefault(): Boolean {
        return true
    }

    /**
     * Nulling the adapter makes the tap handler's adapter calls no-ops, and disposing both
     * subscriptions stops late callbacks from touching released views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        location_tv = null
        clicksDisposable?.dispose()
        geocoderDisposable?.dispose()
    }

    override fun getLayoutRes(): Int {
        return R.layout.filters_location_dialog
    }

    override fun showKeyboard() {
        //no - op
    }

    /**
     * Only a successful result with a non-null location replaces the stored one; a cancel keeps
     * the previous location. The picked location is rendered directly, without another geocoder
     * call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_LOCATION -> if (resultCode == Activity.RESULT_OK) {
                val extendedLocation = ChooseLocationActivity.getLocationFromIntent(data)

                if (extendedLocation != null) {
                    this.extendedLocation = extendedLocation
                    renderLocation(this.extendedLocation)
                }
            }
        }
    }

    override fun prepareViews(root: View) {
        location_tv = root.findViewById(R.id.location_tv)
        range_rv = root.findViewById(R.id.range_rv)
        wrapper = root.findViewById(R.id.wrapper)

        // A null starting location is geocoded as ExtendedLocation.DEFAULT_INSTANCE.
        renderLocationViaGeocoder(extendedLocation)

        val inflater = LayoutInflater.from(context)
        val adapter = RangeAdapter(inflater)

        range_rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        range_rv.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        context?.let {
            val shapeDrawable = ContextCompat.getDrawable(it, R.drawable.divider_8_vertical)
            shapeDrawable?.let { dividerItemDecoration.setDrawable(it) }
        }
        range_rv.addItemDecoration(dividerItemDecoration)
        (range_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter.setItems(selectableBubbleItems)
        adapter.notifyDataSetChanged()
        clicksDisposable = adapter.events.subscribe { uiEvent ->
            if (uiEvent is SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent) {
                // Tapping the bubble that is already selected does nothing. Example: selectIndex 1
                // and tap 3 gives item 1 unselected, item 3 selected and the rest unchanged.
                if (selectIndex != uiEvent.pos) {
                    selectableBubbleItems = selectableBubbleItems.mapIndexed { index, item ->
                        when (index) {
                            selectIndex -> {
                                item.copy(selected = false)
                            }
                            uiEvent.pos -> {
                                item.copy(selected = true)
                            }
                            else -> item
                        }
                    }

                    // The old position is refreshed before selectIndex is overwritten; swapping
                    // these steps would refresh the new position twice and leave the old bubble
                    // looking selected.
                    this@LocationFilterDialog.adapter?.setItems(selectableBubbleItems)
                    this@LocationFilterDialog.adapter?.notifyItemChanged(selectIndex)
                    this@LocationFilterDialog.adapter?.notifyItemChanged(uiEvent.pos)
                    selectIndex = uiEvent.pos
                    range_rv.smoothScrollToPosition(selectIndex)
                    // Reports the changed value to the base dialog.
                    onFilterValueChanged()
                }
            }
        }

        range_rv.scrollToPosition(selectIndex)
        this.adapter = adapter
        // The row is hidden when there are no items, as when the feed is not filterable.
        range_rv.visibility = if (selectableBubbleItems.isEmpty()) View.GONE else View.VISIBLE

        // The current location is passed so the chooser opens on it.
        wrapper.setOnClickListener { ChooseLocationActivity.start(this, context, extendedLocation, REQUEST_CODE_LOCATION, false) }
    }

    private fun renderLocationViaGeocoder(location: ExtendedLocation?) {
        // The placeholder is shown while geocoding, and any earlier request is disposed so an
        // older answer cannot overwrite a newer one.
        location_tv?.setText(R.string.getting_address);

        if (geocoderDisposable != null) geocoderDisposable!!.dispose()

        geocoderDisposable = geoCoderInteractor
                .locationByGeo(location ?: ExtendedLocation.DEFAULT_INSTANCE)
                .transform(schedulersFactory)
                .subscribe(
                        { location -> renderLocation(location) },
                        { throwable -> location_tv?.setText(R.string.cant_get_address) })
    }

    private fun renderLocation(location: ExtendedLocation?) {
        val addressString = location?.let { myLocation -> addressMapper.fullAddress(myLocation) }
        // A null location or an empty address shows the "next to you" text.
        location_tv?.text = if (addressString.isNullOrEmpty()) getString(R.string.next_to_you) else addressString
    }
}
