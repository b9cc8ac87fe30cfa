/*
 * Shows a PhotoItem's photos as a two-column grid inside one row of a dynamic list. The grid's
 * layout manager and spacing are set up once per holder, and each showData call gives the grid a
 * new PhotosAdapter for the new item. A tap on a photo reaches the listener's onAlbumClick with
 * the row's adapter position and the photo's position in the grid.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.adapters.gallery.PhotosAdapter;
import com.selmetec.youla.models.dynamic.PhotoItem;
import com.selmetec.youla.utils.GridSpacingItemDecoration;
import com.selmetec.youla.utils.ItemClickSupport;
import com.squareup.picasso.Picasso;

public class PhotoItemViewHolder extends AbsDynamicViewHolder{
    RecyclerView mPhotos;
    private PhotosAdapter mAdapter;

    public PhotoItemViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
        // mPhotos must already be set here, since click support is attached to it. The support
        // stays on the same RecyclerView across rebinds, so one listener serves every item this
        // holder shows.
        ItemClickSupport.addTo(mPhotos).setOnItemClickListener((recyclerView, position, v) ->
                listener.onAlbumClick(getAdapterPosition(), position));
    }

    @Override
    public void showData(Object object) {
        // Any other object leaves the grid as it was.
        if (object instanceof PhotoItem) {
            initRecyclerView((PhotoItem) object);
        }
    }

    @Override
    public void bind(View itemView) {
        mPhotos = (RecyclerView)itemView.findViewById(R.id.rv_photos);
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
    }

    /**
     * Setup runs only on the first call for this holder. Later calls build a new adapter with the
     * new item's photo list and set it on the existing grid.
     */
    private void initRecyclerView(PhotoItem photoItem) {
        if(mAdapter == null) {
            Picasso picasso = Picasso.with(itemView.getContext());
            mAdapter = new PhotosAdapter(photoItem.getPhotosList(), picasso);
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            // Kept equal to the GridLayoutManager's span count of 2 so that the decoration and the
            // layout agree on the number of columns.
            int spanCount = 2; // 2 columns
            int spacingDp = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.photos_list_item_space);
            boolean includeEdge = false;
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, spacingDp, includeEdge, 0);
            mPhotos.setHasFixedSize(true);
            mPhotos.setLayoutManager(layoutManager);
            mPhotos.addItemDecoration(itemDecoration);
            mPhotos.setAdapter(mAdapter);
        } else {
            // Only the adapter is swapped here, because adding the decoration again would stack a
            // second set of spacing on the same grid.
            mAdapter = new PhotosAdapter(photoItem.getPhotosList(), Picasso.with(itemView.getContext()));
            mPhotos.setAdapter(mAdapter);
        }
    }
}
