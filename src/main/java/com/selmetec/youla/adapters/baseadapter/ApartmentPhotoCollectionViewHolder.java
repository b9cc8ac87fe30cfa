/*
 * Renders the same name, description and check state as an apartment parameter row, plus a nested
 * grid of photo thumbnails. The grid is built from the item's photo list on every showData call
 * and hidden when that list is null or empty.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.ApartmentPhotoCollectionItem;
import com.selmetec.youla.features.dynamic.presentation.GridAutofitLayoutManager;

public class ApartmentPhotoCollectionViewHolder extends AbsDynamicViewHolder {
    TextView mTitle;
    TextView mDesc;
    RecyclerView mPhotoList;
    ImageView ivAccept;
    private DynamicAdapter mAdapter;

    public ApartmentPhotoCollectionViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void showData(Object object) {
        ApartmentPhotoCollectionItem item = (ApartmentPhotoCollectionItem) object;
        mTitle.setText(item.getName());
        mDesc.setText(TextUtils.isEmpty(item.getDesc()) ? itemView.getContext().getString(R.string.not_filled) : item.getDesc());
        if (item.isEnabled()) {
            ivAccept.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.check_green));
            mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
        } else {
            ivAccept.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.check_disabled));
            mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), item.isRequired() ? R.color.alert : R.color.primary_text));
        }
        if (item.getPhotoUrls() != null && !item.getPhotoUrls().isEmpty()) {
            mPhotoList.setVisibility(View.VISIBLE);
            // A new inner adapter and layout manager are created on each bind, so nothing from the
            // previously shown item carries over to a recycled holder.
            mAdapter = new DynamicAdapter();
            // With no listener, the inner holders' click callbacks skip forwarding, so taps on
            // thumbnails are not reported.
            mAdapter.setItemActionListener(null);
            // The grid sizes its columns from the adapter_photo_item_size dimension, with its
            // float pixel value cast to int.
            GridAutofitLayoutManager lLayout = new GridAutofitLayoutManager(mPhotoList.getContext(),
                    (int) mPhotoList.getContext().getResources().getDimension(R.dimen.adapter_photo_item_size));
            mPhotoList.setLayoutManager(lLayout);
            mPhotoList.setAdapter(mAdapter);
            // The list is known to be non-empty here, so updatePhotos does not take its early
            // return and fills the grid.
            mAdapter.updatePhotos(item.getPhotoUrls());
        } else {
            mPhotoList.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(View view) {
        mTitle = (TextView) view.findViewById(clearnet.android.R.id.title);
        mDesc = (TextView) view.findViewById(R.id.desc);
        mPhotoList = (RecyclerView) view.findViewById(R.id.photo_list);
        ivAccept = (ImageView) view.findViewById(R.id.iv_accept);
    }
}
