/*
 * Shows a PhotoAdapterItem's Uri in an ImageView through Picasso, scaled to fit and
 * centre-cropped, with a placeholder image if loading fails. The row ignores click listeners.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.view.View;
import android.widget.ImageView;

import com.selmetec.youla.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PhotoAdapterViewHolder extends AbsDynamicViewHolder {

    private ImageView photo;

    public PhotoAdapterViewHolder(View itemView, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);
    }

    @Override
    public void showData(Object object) {
        // The cast assumes this holder is only bound to PhotoAdapterItem; any other object throws
        // ClassCastException.
        PhotoAdapterItem photoItem = (PhotoAdapterItem) object;
        RequestCreator creator = Picasso.with(itemView.getContext()).load(photoItem.getUri());
        creator.error(R.drawable.image_placeholder);
        creator.fit();
        creator.centerCrop();
        creator.into(photo);
    }

    @Override
    public void bind(View itemView) {
        photo = (ImageView) itemView.findViewById(R.id.photo);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {}
}
