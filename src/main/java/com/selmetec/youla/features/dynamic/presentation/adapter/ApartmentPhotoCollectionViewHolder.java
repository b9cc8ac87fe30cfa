/*
 * Shows a photo-collection row styled like a parameter group, with a nested grid of photo
 * thumbnails below it. The grid is driven by its own DynamicAdapter. Each bind builds a new inner
 * adapter and layout manager and fills them from the item's photo entries. The grid is hidden when
 * there are no photos.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.features.dynamic.presentation.GridAutofitLayoutManager;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentPhotoCollectionItem;

public class ApartmentPhotoCollectionViewHolder extends AbsDynamicViewHolder {
    TextView titleView;
    TextView descView;
    RecyclerView photoList;
    ImageView acceptIcon;
    /**
     * Assigned only after super() returns, so it is still null while bind runs from the base
     * constructor; only showData uses it.
     */
    private final ImageLoader imageLoader;
    /**
     * Replaced on every bind that has photos, so it keeps no state from one bind to the next.
     */
    private DynamicAdapter photoAdapter;

    public ApartmentPhotoCollectionViewHolder(View itemView, ImageLoader imageLoader, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(View itemView) {
        titleView = itemView.findViewById(R.id.title);
        descView = itemView.findViewById(R.id.desc);
        photoList = itemView.findViewById(R.id.photo_list);
        acceptIcon = itemView.findViewById(R.id.accept);
    }

    @Override
    public void showData(Object item) {
        final ApartmentPhotoCollectionItem apartmentPhotoCollectionItem = (ApartmentPhotoCollectionItem) item;
        titleView.setText(apartmentPhotoCollectionItem.getName());
        descView.setText(TextUtils.isEmpty(apartmentPhotoCollectionItem.getDesc()) ? itemView.getContext().getString(R.string.default_select_hint) : apartmentPhotoCollectionItem.getDesc());
        if (apartmentPhotoCollectionItem.isEnabled()) {
            acceptIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), com.selmetec.youla.base.design_resources.R.drawable.ic_done_24_color));
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_combination_text));
        } else {
            acceptIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.check_disabled));
            // A disabled required collection shows its title in the error text colour; a disabled
            // optional one keeps the normal colour.
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), apartmentPhotoCollectionItem.isRequired() ? R.color.text_combination_error_text : R.color.text_combination_text));
        }
        // Null and empty photo lists both hide the grid. The previous inner adapter stays
        // attached, just invisible.
        if (apartmentPhotoCollectionItem.getPhotoUrls() == null || apartmentPhotoCollectionItem.getPhotoUrls().isEmpty()) {
            photoList.setVisibility(View.GONE);
        } else {
            photoList.setVisibility(View.VISIBLE);
            photoAdapter = new DynamicAdapter(imageLoader);
            // Must come before setAdapter, because the adapter hands its listener to each holder
            // when the holder is created. Thumbnails therefore get a null listener, and the base
            // holder drops their clicks.
            photoAdapter.setItemActionListener(null);
            // The size comes from the photo-item dimension, turned into whole pixels by the int
            // cast.
            GridAutofitLayoutManager gridLayoutManager = new GridAutofitLayoutManager(photoList.getContext(), (int) photoList.getContext().getResources().getDimension(R.dimen.adapter_photo_item_size));
            photoList.setLayoutManager(gridLayoutManager);
            photoList.setAdapter(photoAdapter);
            photoAdapter.updatePhotos(apartmentPhotoCollectionItem.getPhotoUrls());

        }
    }
}
