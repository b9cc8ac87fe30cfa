/*
 * Shows geographic suggestions from a ListGeoObjectsWithData and reports taps through
 * OnSuggestionClickListener. setData replaces the whole holder object and refreshes every row;
 * each row's GeoObject is stored as its view tag and read back on click. The provider type decides
 * whether the pin icon is visible, and the search value decides the isQueryEmpty flag passed to
 * the listener.
 */
package com.selmetec.youla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.geo.data.model.GeoObject;
import com.selmetec.youla.models.geo.ListGeoObjectsWithData;

public class GeoSuggestionAdapter extends RecyclerView.Adapter<GeoSuggestionAdapter.ViewHolder> {
    private ListGeoObjectsWithData data = new ListGeoObjectsWithData();
    private OnSuggestionClickListener listener;

    public void setData(ListGeoObjectsWithData geoObjectWithData){
        // Null becomes an empty holder, so later calls to getGeoObjects and getProviderType work
        // on a non-null object.
        data = geoObjectWithData == null ? new ListGeoObjectsWithData() : geoObjectWithData;
        notifyDataSetChanged();
    }

    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geo_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.locationNameTv.setText(data.getGeoObjects().get(position).getFullName());
        holder.itemView.setTag(data.getGeoObjects().get(position));
        // The pin is shown for any provider type other than 0, and hidden for 0.
        holder.pinImageView.setVisibility(data.getProviderType() != 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            GeoObject object = null;
            // The tag is read back from the clicked view rather than captured directly, and a
            // non-GeoObject tag leads to no callback.
            if (view.getTag() instanceof GeoObject){
                object = (GeoObject) view.getTag();
            }
            if (listener != null && object != null){
                // Reports a 1-based position, so the first row is sent as 1; isQueryEmpty is true
                // only for an empty search value, and a null one counts as not empty.
                listener.onSuggestionRowClick(object, "".equals(data.getSearchValue()), position + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.getGeoObjects().size();
    }

    /**
     * Exposes the current holder's provider type, the same value that controls the pin icon.
     */
    public int dataProviderType() {
        return data.getProviderType();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView locationNameTv;
        ImageView pinImageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            locationNameTv = itemView.findViewById(R.id.location_name_tv);
            pinImageView = itemView.findViewById(R.id.pin_image_view);
        }
    }

    public interface OnSuggestionClickListener {
        void onSuggestionRowClick(GeoObject geoObject, boolean isQueryEmpty, int position);
    }
}
