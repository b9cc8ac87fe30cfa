/*
 * Shows a PhotoItem's photos as a two-column grid inside the form row. Taps on single photos are
 * forwarded to the listener as an album click. The click position is paired with the row's own
 * adapter position. Row-level click listeners are ignored.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.design.view.recycler.itemdecorator.GridSpacingItemDecoration;
import com.selmetec.youla.utils.ItemClickSupport;
import com.selmetec.youla.features.dynamic.presentation.model.PhotoItem;

public class PhotoItemViewHolder extends AbsDynamicViewHolder {

    private final ImageLoader imageLoader;

    private RecyclerView photosRecycler;
    private PhotosAdapter photosAdapter;

    public PhotoItemViewHolder(View itemView, ImageLoader imageLoader, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
        this.imageLoader = imageLoader;

        // photosRecycler must already be found by bind here. ItemClickSupport then routes taps on
        // grid cells to onPhotoClick.
        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(photosRecycler);
        itemClickSupport.setOnItemClickListener((recyclerView, position, v) -> onPhotoClick(listener, recyclerView, position, v));
    }

    private void bindPhotos(PhotoItem photoItem) {
        // The grid is set up once, on the first bind. Later binds set a new adapter with the
        // new item's photo list on it.
        if (photosAdapter == null) {
            photosAdapter = new PhotosAdapter(photoItem.getPhotosList(), imageLoader);
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            int spacingInPixels =
                    itemView.getContext().getResources().getDimensionPixelSize(R.dimen.photos_list_item_space);
            RecyclerView.ItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, spacingInPixels, true, 0);
            photosRecycler.setHasFixedSize(true);
            photosRecycler.setLayoutManager(layoutManager);
            // The decoration is added only on this first pass. Adding it again on every rebind
            // would stack spacing on the same RecyclerView.
            photosRecycler.addItemDecoration(gridSpacingItemDecoration);
            photosRecycler.setAdapter(photosAdapter);
        } else {
            photosAdapter = new PhotosAdapter(photoItem.getPhotosList(), imageLoader);
            photosRecycler.setAdapter(photosAdapter);
        }

    }

    private void onPhotoClick(DynamicAdapter.OnItemActionListener listener, RecyclerView recyclerView, int position, View v) {
        // Sends the row position in the outer list and the tapped photo index. For example, row 3
        // and photo 1 give onAlbumClick(3, 1).
        listener.onAlbumClick(getAdapterPosition(), position);
    }

    @Override
    public void bind(View itemView) {
        photosRecycler = itemView.findViewById(R.id.photos);
    }

    @Override
    public void showData(Object data) {
        if (data instanceof PhotoItem) {
            PhotoItem photoItem = (PhotoItem) data;
            bindPhotos(photoItem);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        //nothing
    }

}
