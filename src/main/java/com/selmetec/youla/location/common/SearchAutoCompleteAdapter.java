/*
 * Autocomplete adapter for location search built on PlacesAutoCompleteAdapter. It overrides the
 * two hooks that create the row view holder, which binds each prediction as an address, and pick
 * the row layout.
 */
package com.selmetec.youla.location.common;

import android.content.Context;
import android.view.View;

import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.Location;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import java.util.List;

public class SearchAutoCompleteAdapter extends PlacesAutoCompleteAdapter {
    public SearchAutoCompleteAdapter(Context context,
                                     SchedulersFactory schedulersFactory,
                                     Location currentLocation,
                                     GeoSuggestLoadInteractor<List<Prediction>> presenter) {
        // Passes null as the base adapter's third argument and forwards the context, schedulers,
        // current location and suggest interactor unchanged.
        super(context, schedulersFactory, null, currentLocation, presenter);
    }

    @Override
    public PlacesPredictionVh createViewHolder(View itemView) {
        return new PlacesAddressVh(itemView);
    }

    @Override
    public int getItemResId() {
        return R.layout.list_item_address_autocomplete;
    }
}
