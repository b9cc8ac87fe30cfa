/*
 * Specializes PlacesAutoCompleteAdapter for address search. It passes null as the second
 * constructor argument along with the location, and supplies its own row layout and
 * PlacesAddressVh holders.
 */
package com.selmetec.youla.adapters;

import android.content.Context;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewholders.PlacesAddressVh;
import com.selmetec.youla.adapters.viewholders.PlacesPredictionVh;
import com.selmetec.youla.location.Location;

public class SearchAutoCompleteAdapter extends PlacesAutoCompleteAdapter {

    public SearchAutoCompleteAdapter(Context context, Location location) {
        super(context, null, location);
    }

    @Override
    public PlacesPredictionVh createViewHolder(View root) {
        return new PlacesAddressVh(root);
    }

    @Override
    public int getItemResId() {
        return R.layout.list_item_address_autocomplete;
    }
}
