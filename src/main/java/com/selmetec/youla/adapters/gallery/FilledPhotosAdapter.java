/*
 * Shows the photos already attached to a listing as a grid, each with its ordinal label, a remove
 * button and its upload state. The Photos object is shared with the caller: the constructor sets
 * its layout, and every change goes through photos.getPhotos(), so both sides mutate the same
 * list. The upload-status methods find a photo by file id, set its flags and redraw only that row.
 * onBindViewHolder reads those flags to choose between an animated progress ring, an error icon
 * and the normal state with its remove button. Tapping remove drops the row and passes the removed
 * file id to the callback.
 */
package com.selmetec.youla.adapters.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class FilledPhotosAdapter extends RecyclerView.Adapter<FilledPhotosAdapter.ItemHolder> {

	private Photos photos;
	private OnPhotoClickListener mCallback;
	private Picasso mPicasso;

	public FilledPhotosAdapter(Photos photos, Picasso picasso) {
		// onCreateViewHolder inflates this layout for every row and ignores its viewType argument.
		photos.setViewType(R.layout.layout_photos_filled_item);
		this.photos = photos;
		mPicasso = picasso;
	}

	public void add(List<Photo> newPhotos){
		photos.getPhotos().addAll(newPhotos);
		notifyDataSetChanged();
	}

	/**
	 * -1 is what getAdapterPosition returns for a holder that is no longer bound. Returning null
	 * in that case lets clickRemove still notify its callback. Otherwise the removed photo's file
	 * id is returned.
	 */
	public String removeAt(int position){
		if (position == -1){
			return null;
		}

		Photo photo = photos.getPhotos().remove(position);
		notifyItemRemoved(position);
		// Rows after the removed one shift up, so their one-based labels must be rebound. The item
		// count passed is the new list size, which covers at least every row from this position to
		// the end.
		notifyItemRangeChanged(position, photos.getPhotos().size());
		return photo != null
				? photo.getFileId()
				: null;
	}

	public Photo getPhotoById(String fileId) {
		for (Photo photo : photos.getPhotos()) {
			if (TextUtils.equals(photo.getFileId(), fileId)) {
				return photo;
			}
		}

		return null;
	}

	public List<Photo> getPhotos(){
		return photos.getPhotos();
	}

	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(photos.getViewType(), parent, false);
		// The row's width is known only after layout. The listener removes itself on its first
		// call, so the height is set once per created view, to width divided by 1.33. For example,
		// 400px wide gives 300px tall, since 300.75 is truncated. Builds above API 15 use
		// removeOnGlobalLayoutListener; older builds only have the deprecated name.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				layoutParams.height =(int) (view.getMeasuredWidth() / 1.33);
				view.setLayoutParams(layoutParams);
			}
		});
		return new ItemHolder(view);
	}

	/**
	 * Only the current percent is stored here. onBindViewHolder animates from the previous percent
	 * to this one.
	 */
	public void updateItemProgress(String fileId, int progress){
		int position = getPositionById(fileId);
		if (position == -1) return;

		photos.getPhotos().get(position).setCurrentUploadPercent(progress);
		notifyItemChanged(position);
	}

	public void showStartUploading(String fileId) {
		int position = getPositionById(fileId);
		if (position == -1) return;

		Photo photo = photos.getPhotos().get(position);
		photo.setUploading(true);
		photo.setUploaded(false);
		photo.setHasError(false);

		notifyItemChanged(position);
	}

	public void showError(String fileId) {
		int position = getPositionById(fileId);
		if (position == -1) return;

		Photo photo = photos.getPhotos().get(position);
		photo.setUploading(false);
		photo.setUploaded(false);
		photo.setHasError(true);

		notifyItemChanged(position);
	}

	/**
	 * The file id is replaced by imageId. Later calls that look up this photo must use imageId,
	 * because the old file id no longer matches.
	 */
	public void showSuccess(String fileId, String uri, String imageId) {
		int position = getPositionById(fileId);
		if (position == -1) return;

		Photo photo = photos.getPhotos().get(position);
		photo.setUploading(false);
		photo.setHasError(false);
		photo.setUploaded(true);
		photo.setUri(Uri.parse(uri));
		photo.setFileId(imageId);

		notifyItemChanged(position);
	}

	public void remove(String fileId) {
		int position = getPositionById(fileId);
		if (position == -1) return;

		photos.getPhotos().remove(position);
		notifyItemRemoved(position);
		notifyItemRangeChanged(position, photos.getPhotos().size());
	}

	public void setCallback(OnPhotoClickListener callback) {
		mCallback = callback;
	}

	/**
	 * -1 is ignored. Any other out-of-range position makes List.set throw.
	 */
	public void updatePhoto(int position, Photo newPhoto) {
		if (position == -1) return;
		photos.getPhotos().set(position, newPhoto);
		notifyItemChanged(position);
	}

	/**
	 * Linear scan that returns the first match. TextUtils.equals treats two nulls as equal, so a
	 * null id matches the first photo that has no file id.
	 */
	private int getPositionById(String id) {
		List<Photo> photos = this.photos.getPhotos();
		for (int i = 0, c = photos.size(); i < c; i++) {
			if (TextUtils.equals(photos.get(i).getFileId(), id)) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		// The label is one-based, so the row at position 0 reads as photo 1.
		String text = holder.itemView.getContext().getString(
				R.string.photos_filled_count_pattern,
				position + 1);
		holder.count.setText(text);

		Photo photo = photos.getPhotos().get(position);

		RequestCreator requestCreator = mPicasso.load(photo.getUri());
		requestCreator.fit();
		requestCreator.centerCrop();
		requestCreator.into(holder.img);

		// The uploading flag is checked before the error flag. The remove button and label stay
		// hidden while an upload runs.
		if (photo.isUploading()) {
			holder.mProgressContainer.setVisibility(View.VISIBLE);
			holder.mProgress.setVisibility(View.VISIBLE);
			holder.mProgressStatus.setVisibility(View.GONE);

			holder.count.setVisibility(View.GONE);
			holder.mRemove.setVisibility(View.GONE);
			updateProgressView(holder.itemView.getContext(), holder.mProgress, photo.getPreviousUploadPercent(), photo.getCurrentUploadPercent());
			// Saving the current percent as the previous one makes the next bind animate only the
			// new part. For example, after a bind at 30, an update to 60 animates from 30 to 60.
			photo.setPreviousUploadPercent(photo.getCurrentUploadPercent());
		} else if (!photo.isUploaded() && photo.hasError()) {
			holder.mProgressContainer.setVisibility(View.VISIBLE);
			holder.mProgressStatus.setVisibility(View.VISIBLE);
			holder.mProgress.setVisibility(View.GONE);

			holder.mRemove.setVisibility(View.GONE);
			holder.count.setVisibility(View.GONE);

			holder.mProgressStatus.
					setImageDrawable(
								ContextCompat.getDrawable(
										holder.itemView.getContext(),
										R.drawable.mistake_upload));
		}
		else {
			holder.mProgressContainer.setVisibility(View.GONE);
			holder.mProgress.setVisibility(View.GONE);
			holder.mProgressStatus.setVisibility(View.GONE);

			// On this branch a set error flag means the photo is also marked uploaded. Remove and
			// the label stay hidden in that case as well.
			if (photo.hasError()) {
				holder.mRemove.setVisibility(View.GONE);
				holder.count.setVisibility(View.GONE);
			} else {
				holder.mRemove.setVisibility(View.VISIBLE);
				holder.count.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	public int getItemCount() {
		return photos.getPhotos().size();
	}

	private void updateProgressView(Context context, DecoView progress, int previousUploadPercent, int currentUploadPercent) {
		// A recycled DecoView still holds the series and events of its last bind. Clearing both
		// prevents rings from stacking.
		progress.executeReset();
		progress.deleteAll();
		// The series covers 0 to 100 and starts drawn at the previous percent. The event then
		// moves it to the current percent over 100ms.
		SeriesItem seriesItem = new SeriesItem.Builder(ContextCompat.getColor(context, R.color.accent))
				.setRange(0f, 100f, previousUploadPercent)
				.setLineWidth(context.getResources().getDimension(R.dimen.progress_line_width))
				.setCapRounded(true)
				.build();
		final int seriesIndex = progress.addSeries(seriesItem);
		DecoEvent progressEvent = new DecoEvent.Builder(currentUploadPercent)
				.setIndex(seriesIndex)
				.setDelay(0)
				.setDuration(100)
				.setColor(ContextCompat.getColor(context, R.color.accent))
				.build();
		progress.addEvent(progressEvent);
	}

	class ItemHolder extends RecyclerView.ViewHolder {
		ImageView img;
		TextView count;
		FrameLayout mProgressContainer;
		DecoView mProgress;
		AppCompatImageView mProgressStatus;
		View mRemove;
		RelativeLayout mItem;

		ItemHolder(View itemView) {
			super(itemView);

			img = (ImageView) itemView.findViewById(R.id.img);
			count = (TextView) itemView.findViewById(R.id.count);
			mProgressContainer = (FrameLayout) itemView.findViewById(R.id.upload_progress_container);
			mProgress = (DecoView) itemView.findViewById(R.id.upload_progress);
			mProgressStatus = (AppCompatImageView) itemView.findViewById(R.id.upload_progress_status);
			mRemove = itemView.findViewById(R.id.remove);
			mItem = (RelativeLayout) itemView.findViewById(R.id.item);

			mRemove.setOnClickListener(v -> clickRemove());
			// getAdapterPosition is read at tap time and can be -1 if the holder was just unbound.
			itemView.setOnClickListener(view -> {
				if (mCallback != null) {
					mCallback.onPhotoClick(getAdapterPosition());
				}
			});
		}

		/**
		 * removeAt returns null for an unbound holder, and onPhotoDelete then receives null.
		 */
		void clickRemove(){
			String itemFileId = removeAt(getAdapterPosition());
			if (mCallback != null) {
				mCallback.onPhotoDelete(itemFileId);
			}
		}
	}

	public interface OnPhotoClickListener {

		void onPhotoClick(int position);

		void onPhotoDelete(String itemFileId);

	}

}
