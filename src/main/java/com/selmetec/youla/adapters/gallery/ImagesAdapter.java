/*
 * Grid for the photo picker. Position 0 is a fixed camera tile, and adapter position p shows
 * images[p-1]. togglePickAt keeps three pick records in step: each ImageEntry's isPicked flag and
 * index, the PickerManager singleton's list of picked images, and mPickedPhotosCount, which blocks
 * new non-saved picks once it equals 20. The badge number on each picked cell is that entry's
 * position in the shared list plus one. togglePickAt uses the RecyclerView captured in
 * onAttachedToRecyclerView, so the adapter must be attached first.
 */
package com.selmetec.youla.adapters.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.gallery.picker.ImageEntry;
import com.selmetec.youla.activities.gallery.picker.PickerManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ItemViewHolder> {
	private static final int VIEW_TYPE_CAMERA = 100;
	private static final int VIEW_TYPE_IMAGE = 200;

	private List<ImageEntry> images = new ArrayList<>();
	private RecyclerView recyclerView;
	private PickerManager pickerManager = PickerManager.getInstance();
	/**
	 * Seeded by the caller. Only changes whose fromSaved is false adjust it.
	 */
	private int mPickedPhotosCount;

	public ImagesAdapter(int pickedPhotosCount) {
		mPickedPhotosCount = pickedPhotosCount;
	}

	public void set(List<ImageEntry> images) {
		this.images = images;
		notifyDataSetChanged();
	}

	public void togglePickAt(int position, boolean fromSaved) {
		final ImageEntry entry = getAt(position);
		final ItemViewHolder holder = (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
		List<ImageEntry> idArray = pickerManager.getPickImages();
		entry.isPicked = !entry.isPicked;
		boolean isPicked = entry.isPicked;

		if (isPicked) {
			// isPicked has already been flipped to true, and this reverts it when the pick is
			// refused. That happens for a normal pick once the count equals 20, or for a saved
			// pick while the shared list is non-empty. Nothing else changes in either case.
			if (mPickedPhotosCount == 20 && !fromSaved
					|| (fromSaved && !idArray.isEmpty())
					) {
				entry.isPicked = false;
			} else {
				if (!fromSaved) mPickedPhotosCount++;
				if (!fromSaved || idArray.isEmpty()) {
					idArray.add(entry);
					// The index is the entry's place in the shared list, so the third pick shows
					// "3" on its badge.
					entry.setIndex(pickerManager.getPickImages().indexOf(entry));
					if (holder != null) holder.checkEnable(true);
				}
			}
		} else {
			if (!fromSaved) mPickedPhotosCount--;
			pickerManager.getPickImages().remove(entry);
			// After a removal, later picks move up in the shared list, so every picked entry's
			// index is recomputed. Visible holders are relabelled at once, and off-screen rows
			// pick up the new index when they are next bound. The loop starts at 1 to skip the
			// camera tile.
			for (int i = 1; i < getItemCount(); i++) {
				if (getAt(i).isPicked) {
					getAt(i).setIndex(pickerManager.getPickImages().indexOf(getAt(i)));
					ItemViewHolder itemHolder = (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
					if (itemHolder != null) {
						itemHolder.checkEnable(true);
					}
				}
			}
			if (holder != null) holder.checkEnable(false);
		}
	}

	public ImageEntry getAt(int position) {
		// Subtracting one skips the camera tile, so callers must pass a position of 1 or more.
		// Position 0 makes images.get(-1) throw.
		return images.get(position - 1);
	}

	public int getPickedPhotosCount() {
		return mPickedPhotosCount;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_photos_picker_images_item, parent, false);
		return new ItemViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		Context context = holder.itemView.getContext();
		switch (getItemViewType(position)) {
			case VIEW_TYPE_CAMERA: {
				holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.black54));
				holder.check.setVisibility(View.GONE);
				// The camera icon is shrunk to wrap content and centred. RecyclerView pools
				// holders by view type, so this holder is only rebound as a camera tile.
				RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(holder.img.getLayoutParams());
				emptyParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				emptyParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
				emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				holder.img.setLayoutParams(emptyParams);
				holder.img.setImageResource(R.drawable.ic_camera_white);

				break;
			}
			case VIEW_TYPE_IMAGE: {
				ImageEntry entry = getAt(position);
				RequestCreator requestCreator = Picasso.with(context).load(new File(entry.path));
				requestCreator.fit();
				requestCreator.centerCrop();
				requestCreator.into(holder.img);
				holder.checkEnable(entry.isPicked);
				break;
			}
		}
	}

	@Override
	public int getItemCount() {
		// One extra row for the camera tile, so an empty list still shows the camera.
		return images.size() + 1;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recyclerView = recyclerView;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0
				? VIEW_TYPE_CAMERA
				: VIEW_TYPE_IMAGE;
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {
		ImageView img;
		TextView check;

		ItemViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img);
			check = (TextView) itemView.findViewById(R.id.check);
		}

		/**
		 * The number comes from the index of the entry at this holder's current adapter position,
		 * so the holder must be bound to an image position when this is called.
		 */
		void checkEnable(boolean isEnable) {
			if (isEnable) {
				check.setSelected(true);
				check.setText(String.valueOf(getAt(getAdapterPosition()).getIndex() + 1));
			} else {
				check.setSelected(false);
				check.setText("");
			}
		}
	}
}
