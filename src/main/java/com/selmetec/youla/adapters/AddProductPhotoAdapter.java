/*
 * Shows the photo grid of a product form as square tiles and drives per-tile upload progress.
 * setDataset diffs the new FeatureImage list against the old one. Binding sizes each tile to
 * itemSide and loads a network link or a local file through Picasso; a local file also registers
 * its holder in viewHolders under the string form of the File's hashCode. startUpload,
 * updateProgress, successUpload and errorUpload look a holder up by that same id, switch its
 * overlay views, and do nothing when no holder is registered. Touching a tile records in canMove
 * whether that tile may be moved, which isCanMove exposes.
 */
package com.selmetec.youla.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewpager.FeatureProductDiifUtils;
import com.selmetec.youla.utils.ImageTools;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTransform;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProductPhotoAdapter extends RecyclerView.Adapter<AddProductPhotoAdapter.ViewHolder>  {
	private Picasso picasso;
	private boolean canMove;
	private List<FeatureImage> dataset = new ArrayList<>();
	/**
	 * Maps an upload id to the holder currently showing that local file; the holder's entries are
	 * removed whenever it is rebound.
	 */
	private Map<String, ViewHolder> viewHolders = new HashMap<>();
	/**
	 * Width and height in pixels of every tile, also used as the requested size of network images.
	 */
	private int itemSide;
	private OnPhotoClickListener photoClickListener;

	public AddProductPhotoAdapter(Picasso picasso, int itemSide) {
		this.picasso = picasso;
		this.dataset = new ArrayList<>();
		this.itemSide = itemSide;
	}
	
	/**
	 * Reflects the tile touched last: true when it had a link at bind time or has finished
	 * uploading.
	 */
	public boolean isCanMove() {
		return canMove;
	}

	public void setPhotoClickListener(OnPhotoClickListener photoClickListener) {
		this.photoClickListener = photoClickListener;
	}

	/**
	 * The diff runs before the field is replaced so that it compares the old and new lists, then
	 * dispatches granular insert, remove, move and change notifications instead of a full refresh.
	 */
	public void setDataset(List<FeatureImage> dataset){
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeatureProductDiifUtils(this.dataset, dataset));
		this.dataset = dataset;
		diffResult.dispatchUpdatesTo(this);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_product_photo, parent, false);
		return new ViewHolder(root);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		FeatureImage item = dataset.get(position);
		// Drops any upload id still pointing at this holder from its previous item.
		while (viewHolders.values().remove(holder)) {
		}
		holder.itemView.setTag(item);
		ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
		layoutParams.width = layoutParams.height = itemSide;
		holder.itemView.setLayoutParams(layoutParams);
		if (photoClickListener != null) {
			// The position is looked up when tapped rather than captured at bind time, so it
			// follows later changes to the list.
			holder.itemView.setOnClickListener(v -> photoClickListener.onPhotoClick(dataset.indexOf(item), item));
		}
		// A tile without a link is an empty slot: the overlay is hidden, the image cleared and
		// moving disabled.
		if (TextUtils.isEmpty(item.link)) {
			holder.progressWrapper.setVisibility(View.GONE);
			holder.photoIv.setImageResource(android.R.color.transparent);
			holder.setTouchListener(false);
		} else {
			holder.setTouchListener(true);
			holder.loadPicassoImage(item, true);
		}
	}

	@Override
	public int getItemCount() {
		return dataset == null ? 0 : dataset.size();
	}

	public int getFreePhotosCount() {
		// Ten slots minus each entry with a non-empty link; a list of 12 entries with 3 linked
		// gives 10 - 3 = 7.
		int count = 10;
		if (dataset != null) {
			for (FeatureImage image : dataset) {
				if (!TextUtils.isEmpty(image.link)) {
					count--;
				}
			}
		}
		return count;
	}

	public int getRealtyFreePhotosCount() {
		// Same count with twenty slots, used for the realty form.
		int count = 20;
		if (dataset != null) {
			for (FeatureImage image : dataset) {
				if (!TextUtils.isEmpty(image.link)) {
					count--;
				}
			}
		}
		return count;
	}

	/**
	 * Returns the index of the first entry with an empty link, or 0 when every entry has a link or
	 * the list is empty.
	 */
	public int getFirstEmptyPhotoPosition(){
		int result = 0;
		for (int i = 0; i < dataset.size(); i++){
			if (TextUtils.isEmpty(dataset.get(i).link)) {
				result = i;
				break;
			}
		}
		return result;
	}

	public void startUpload(String uploadId) {
		ViewHolder holder = viewHolders.get(uploadId);
		if (holder != null) {
			holder.startUploading();
		}
	}

	public void updateProgress(String uploadId, int progress) {
		ViewHolder holder = viewHolders.get(uploadId);
		if (holder != null) {
			holder.updateProgress(progress);
		}
	}

	public void successUpload(String uploadId, FeatureImage image) {
		ViewHolder holder = viewHolders.get(uploadId);
		if (holder != null) {
			holder.successUpload();
		}
	}

	public void errorUpload(String uploadId) {
		ViewHolder holder = viewHolders.get(uploadId);
		if (holder != null) {
			holder.errorUpload();
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		final ImageView photoIv;
		View progressWrapper;
		CircularProgressView circularProgressView;
		View successView;
		View errorView;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setContentDescription(itemView.getContext().getString(R.string.add_photo));
			photoIv = (ImageView) itemView.findViewById(R.id.product_photo_iv);
			progressWrapper = itemView.findViewById(R.id.progress_wrapper);
			circularProgressView = (CircularProgressView) itemView.findViewById(R.id.circular_progress_view);
			successView = itemView.findViewById(R.id.success_view);
			errorView = itemView.findViewById(R.id.error_view);
		}

		/**
		 * Resets the progress ring to 0, hides any earlier success or error mark and disables
		 * moving while the upload runs.
		 */
		public void startUploading() {
			successView.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
			circularProgressView.setVisibility(View.VISIBLE);
			circularProgressView.stopAnimation();
			circularProgressView.setProgress(0);
			progressWrapper.setVisibility(View.VISIBLE);
			setTouchListener(false);
		}

		public void successUpload() {
			circularProgressView.setVisibility(View.GONE);
			successView.setVisibility(View.VISIBLE);
			// The success mark stays visible for one second before the whole overlay fades out.
			successView.postDelayed(() -> ViewUtils.fadeOut(progressWrapper), 1000);
			setTouchListener(true);
		}

		public void updateProgress(int progress) {
			circularProgressView.setProgress(progress);
		}

		public void errorUpload() {
			circularProgressView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		}

		/**
		 * The listener returns false, so the touch is not consumed and the tile's click handling
		 * still runs; its only effect is to record canMove on the adapter.
		 */
		public void setTouchListener(boolean canMove){
			itemView.setOnTouchListener((v, event) -> {
				AddProductPhotoAdapter.this.canMove = canMove;
				return false;
			});
		}

		void loadPicassoImage(FeatureImage featureImage, boolean useErrorCallback){
			// Network images are requested already resized to the tile side; local paths are
			// loaded from disk.
			if (featureImage.network) {
				String linkInlisEncode = featureImage.link;
				String imageUrl = ImageTools.getResizeImageUrl(linkInlisEncode, itemSide, itemSide);
				RequestCreator requestCreator = picasso.load(imageUrl);
				requestCreator.transform(new RoundedCornersTransform(ScreenUtils.dpToPx(2)));
				requestCreator.fit();
				requestCreator.centerCrop();
				requestCreator.into(photoIv, useErrorCallback ? new ErrorImageCallback(this, featureImage) : null);
			} else {
				final File file = new File(featureImage.link);
				// Registered even when the file does not exist yet, so upload events for it still
				// reach this tile.
				viewHolders.put(String.valueOf(file.hashCode()), this);
				if (file.exists()) {
					RequestCreator requestCreator = picasso.load(file);
					requestCreator.transform(new RoundedCornersTransform(ScreenUtils.dpToPx(2)));
					requestCreator.fit();
					requestCreator.centerCrop();
					// Skips Picasso's memory-cache lookup, so the file is decoded again on each
					// bind.
					requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
					requestCreator.into(photoIv, useErrorCallback ? new ErrorImageCallback(this, featureImage) : null);

				}
			}
		}
	}

	/**
	 * On a failed load it retries once without a callback, so a second failure ends the retries.
	 */
	private class ErrorImageCallback implements Callback{
		FeatureImage image;
		ViewHolder holder;

		public ErrorImageCallback(ViewHolder holder, FeatureImage image) {
			this.image = image;
			this.holder = holder;
		}

		@Override
		public void onSuccess() {

		}

		@Override
		public void onError() {
			holder.loadPicassoImage(image, false);
		}
	}

	public interface OnPhotoClickListener{
		void onPhotoClick(int position, FeatureImage image);
	}
}
