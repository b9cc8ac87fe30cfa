/*
 * Shows photo groups in a RecyclerView, one cell per Photos entry. onBindViewHolder picks one of
 * two layouts. A group with photos shows its first photo as the cover through Picasso, plus its
 * title and photo count. An empty group shows only its title on a dark background.
 * onCreateViewHolder sets each new cell's height from its measured width once the view has been
 * laid out.
 */
package com.selmetec.youla.adapters.gallery;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder>{
	
	private List<Photos> photosList = new ArrayList<>();
	private Picasso mPicasso;

	public PhotosAdapter(List<Photos> photosList, Picasso picasso){
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.photosList = photosList == null ? new ArrayList<Photos>() : photosList;
		this.mPicasso = picasso;
    }
	
	public Photos get(int position){
		return photosList.get(position);
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		ImageView img;
		TextView type;
		TextView typeEmpty;
		TextView count;
		RelativeLayout mItem;
		int blackColor;

		ViewHolder(View itemView) {
			super(itemView);

			// The color is resolved once per holder, so setEnabledBackground does no resource
			// lookup on each bind.
			blackColor = ContextCompat.getColor(itemView.getContext(), R.color.black6);

			img = (ImageView) itemView.findViewById(R.id.image);
			type = (TextView) itemView.findViewById(R.id.category);
			count = (TextView) itemView.findViewById(R.id.count);
			mItem = (RelativeLayout) itemView.findViewById(R.id.item);
			typeEmpty = (TextView) itemView.findViewById(R.id.category_empty);
		}

		/** Paints the item background black when shown, transparent otherwise. */
		void setEnabledBackground(boolean show){
			itemView.setBackgroundColor(show ? blackColor : Color.TRANSPARENT);
		}
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photos_item, parent, false);
		// The measured width is only known after a layout pass, so the height is set in this
		// callback. The listener removes itself first, so each item view is resized only once.
		itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int sdk = android.os.Build.VERSION.SDK_INT;
                // API levels up to 15 only have the older removeGlobalOnLayoutListener name;
                // removeOnGlobalLayoutListener exists from API 16.
                if (sdk > 15) {
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
				ViewGroup.LayoutParams params = itemView.getLayoutParams();
				// The height is width divided by 1.33, roughly a 4:3 landscape cell. For example,
				// a width of 400 px gives 400/1.33 ≈ 300.75, which the int cast truncates to 300.
				params.height = (int) (itemView.getMeasuredWidth()/1.33);
				itemView.setLayoutParams(params);
            }
        });
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder vh, int position) {
		final Photos photo = get(position);
		// Both branches set every visibility and the background because holders are recycled. A
		// holder last bound to an empty group must get its image, count and title back.
		if (photo.getPhotos().isEmpty()) {
			vh.count.setVisibility(View.GONE);
			vh.img.setVisibility(View.GONE);
			vh.type.setVisibility(View.GONE);
			vh.typeEmpty.setVisibility(View.VISIBLE);
			vh.setEnabledBackground(true);
			vh.typeEmpty.setText(photo.getTitle());
		}
		else {
			vh.count.setVisibility(View.VISIBLE);
			vh.img.setVisibility(View.VISIBLE);
			vh.type.setVisibility(View.VISIBLE);
			vh.typeEmpty.setVisibility(View.GONE);
			// The first photo is the cover, while the count shows the whole group's size; a group
			// of 5 photos shows "5".
			final Photo cover = photo.getPhotos().get(0);
			vh.setEnabledBackground(false);
			vh.type.setText(photo.getTitle());
			vh.count.setText(String.valueOf(photo.getPhotos().size()));
			// fit() resizes the image to the ImageView's bounds and centerCrop() fills them,
			// cropping the overflow. Picasso defers a fit() request until the view has a size.
			RequestCreator requestCreator = mPicasso.load(cover.getUri());
			requestCreator.fit();
			requestCreator.centerCrop();
			requestCreator.into(vh.img);
		}
	}




	@Override
	public int getItemCount() {
		return photosList.size();
	}
}
