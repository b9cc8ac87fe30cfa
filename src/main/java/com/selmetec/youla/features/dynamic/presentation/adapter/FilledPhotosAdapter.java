/*
 * Lists attached photos in a RecyclerView with their upload state, working directly on the list
 * held by the shared Photos model. Upload steps are addressed by file id: showStartUploading,
 * updateItemProgress, showSuccess and showError find the photo with indexOfFileId, set its fields
 * and rebind its row. Binding picks an overlay from those flags (a progress arc, an error icon, or
 * the count label with a remove button) and loads the image only once the view has a size. Removal
 * shifts the later rows, and their position-based count labels are refreshed.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.List;

import kotlin.Unit;

public class FilledPhotosAdapter extends RecyclerView.Adapter<FilledPhotosAdapter.PhotoViewHolder> {
    /**
     * Width-to-height ratio of each row: the row height is the width divided by this value.
     */
    public static final double IMG_SIZE_PROPORTION = 1.33d;

    /**
     * Shared model whose photo list is read and changed in place; every add, remove and update
     * here writes into it.
     */
    private final Photos photos;
    private final ImageLoader imageLoader;
    private OnPhotoClickListener callback;

    public FilledPhotosAdapter(Photos photos, ImageLoader imageLoader) {
        // Sets the model's view type so onCreateViewHolder always inflates the filled-photo
        // layout, whatever viewType RecyclerView passes.
        photos.setViewType(R.layout.layout_photos_filled_item);
        this.photos = photos;
        this.imageLoader = imageLoader;
    }

    /**
     * Linear search for the first photo whose file id equals the argument (TextUtils.equals, so
     * null matches null). It returns -1 when none does, and each caller then does nothing.
     */
    private int indexOfFileId(String fileId) {
        final List<Photo> list = photos.getPhotos();
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(list.get(i).getFileId(), fileId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends to the model's list and rebinds all rows.
     */
    public void add(List<Photo> list) {
        photos.getPhotos().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos.getPhotos().size();
    }

    public List<Photo> getPhotos() {
        return photos.getPhotos();
    }

    /**
     * After the removal, the range notify rebinds the rows from the cut index on, because each
     * row's count label is built from its position. For example, removing index 1 of four photos
     * makes the former third photo bind at position 1 with its count built from 2.
     */
    public void remove(String fileId) {
        int cutIndex = indexOfFileId(fileId);
        if (cutIndex != -1) {
            photos.getPhotos().remove(cutIndex);
            notifyItemRemoved(cutIndex);
            notifyItemRangeChanged(cutIndex, photos.getPhotos().size());
        }
    }

    /**
     * Returns the removed photo's file id, or null when the position is NO_POSITION or the removed
     * entry was null; it notifies the same way as remove.
     */
    public String removeAt(int adapterPosition) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            Photo cut = photos.getPhotos().remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            notifyItemRangeChanged(adapterPosition, photos.getPhotos().size());
            if (cut != null) {
                return cut.getFileId();
            }
        }
        return null;
    }

    public void setCallback(OnPhotoClickListener callback) {
        this.callback = callback;
    }

    public void showError(String fileId) {
        int showErrorIndex = indexOfFileId(fileId);
        if (showErrorIndex != -1) {
            Photo updatedPhoto = photos.getPhotos().get(showErrorIndex);

            updatedPhoto.setUploading(false);
            updatedPhoto.setUploaded(false);
            updatedPhoto.setHasError(true);

            notifyItemChanged(showErrorIndex);
        }
    }

    public void showStartUploading(String fileId) {
        int startUploadingIndex = indexOfFileId(fileId);
        if (startUploadingIndex != -1) {
            Photo updatedPhoto = photos.getPhotos().get(startUploadingIndex);

            updatedPhoto.setUploading(true);
            updatedPhoto.setUploaded(false);
            updatedPhoto.setHasError(false);

            notifyItemChanged(startUploadingIndex);
        }
    }

    /**
     * Moves the photo from the old file id to the new one and sets its uri from oldUri, so later
     * lookups by file id must use newFileId.
     */
    public void showSuccess(String oldFileId, String oldUri, String newFileId) {
        int uploadSuccessIndex = indexOfFileId(oldFileId);
        if (uploadSuccessIndex != -1) {
            Photo updatedPhoto = photos.getPhotos().get(uploadSuccessIndex);

            updatedPhoto.setUploading(false);
            updatedPhoto.setHasError(false);
            updatedPhoto.setUploaded(true);
            updatedPhoto.setUri(Uri.parse(oldUri));
            updatedPhoto.setFileId(newFileId);

            notifyItemChanged(uploadSuccessIndex);
        }
    }

    /**
     * Only stores the new percentage; the animation from the previous percentage runs on the
     * rebind.
     */
    public void updateItemProgress(String fileId, int progress) {
        int updateProgressIndex = indexOfFileId(fileId);
        if (updateProgressIndex != -1) {
            photos.getPhotos().get(updateProgressIndex).setCurrentUploadPercent(progress);
            notifyItemChanged(updateProgressIndex);
        }
    }

    /**
     * The id is a list position, not a file id; NO_POSITION is ignored.
     */
    public void updatePhoto(int id, Photo photo) {
        if (id != RecyclerView.NO_POSITION) {
            photos.getPhotos().set(id, photo);
            notifyItemChanged(id);
        }
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // The count label text comes from the 1-based position.
        String text = holder.itemView.getContext().getString(R.string.photos_filled_count_pattern, position + 1);
        holder.count.setText(text);

        final Photo photo = photos.getPhotos().get(position);

        if (photo.getUri() != null) {
            // Posted so the image loads after the view is laid out. A photo without a uri gets its
            // image cleared, so a reused view does not show an old picture.
            holder.image.post(() -> bindPhotoWhenSized(holder, photo));
        } else {
            holder.image.setImageDrawable(null);
        }

        if (!photo.isUploading()) { // not uploading
            // The error overlay appears only when the photo is not uploading, not uploaded and
            // flagged with an error; the remove button and count are hidden then.
            if (!photo.isUploaded() && photo.hasError()) { // error load
                holder.progressContainer.setVisibility(View.VISIBLE);
                holder.progressStatus.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
                holder.remove.setVisibility(View.GONE);
                holder.count.setVisibility(View.GONE);
                holder.progressStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                        R.drawable.mistake_upload));
            } else { // no failed upload
                holder.progressContainer.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
                holder.progressStatus.setVisibility(View.GONE);

                // Here hasError can be true only together with isUploaded, and that case still
                // hides the remove button and count.
                if (photo.hasError()) {
                    holder.remove.setVisibility(View.GONE);
                    holder.count.setVisibility(View.GONE);
                } else {
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.count.setVisibility(View.VISIBLE);
                }
            }

        } else { // uploading
            holder.progressContainer.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.VISIBLE);
            holder.progressStatus.setVisibility(View.GONE);
            holder.count.setVisibility(View.GONE);
            holder.remove.setVisibility(View.GONE);

            // Animates the arc from the percentage shown at the last bind to the current one, then
            // stores the current one as the start for the next bind. With previous 30 and current
            // 55 the arc goes from 30 to 55; a later bind at 70 goes from 55 to 70.
            animateProgress(holder.itemView.getContext(), holder.progress, photo.getPreviousUploadPercent(),
                    photo.getCurrentUploadPercent());
            photo.setPreviousUploadPercent(photo.getCurrentUploadPercent());
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(photos.getViewType(), parent, false);
        // Sets the row height from its measured width on the first layout, removing the listener
        // first so this runs only once. A width of 400 px gives (int)(400 / 1.33) = 300 px.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) (view.getMeasuredWidth() / IMG_SIZE_PROPORTION);
                view.setLayoutParams(layoutParams);
            }
        });
        return new PhotoViewHolder(view);
    }

    private Unit loadPhoto(Photo photo, PhotoViewHolder holder, Integer width, Integer height) {
        // By the time the size is known, the holder may have been recycled or the list changed. So
        // the load goes ahead only if the holder still sits at a valid position holding this same
        // Photo instance.
        final int boundPosition = holder.getAdapterPosition();
        if (boundPosition == RecyclerView.NO_POSITION || boundPosition >= getItemCount()
                || photos.getPhotos().get(boundPosition) != photo) {
            return Unit.INSTANCE;
        }
        // Loads the uri into the image, resized to the measured view size, with 4 dp rounded
        // corners and no animation. Returns Unit because it serves as a Kotlin function callback.
        final int cornerRadius = ScreenUtils.dpToPx(4);

        imageLoader.load(
                photo.getUri(),
                new ImageLoader.LoadTarget.ImageView(holder.image),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .cornersAll(cornerRadius)
                        .disableAnimation()
        );

        return Unit.INSTANCE;
    }

    private void bindPhotoWhenSized(PhotoViewHolder holder, Photo photo) {
        ViewKt.doWithSize(
                holder.image,
                (width, height) -> loadPhoto(photo, holder, width, height)
        );
    }

    /**
     * Resets the DecoView and deletes its series, then adds a fresh 0–100 series starting at the
     * previous value. It then queues an event that moves it to the new value over 100 ms with no
     * delay.
     */
    private void animateProgress(Context context, DecoView progressView, int prevProgress, int percent) {
        progressView.executeReset();
        progressView.deleteAll();

        float fromPosition = prevProgress;

        int seriesIndex = progressView.addSeries(new SeriesItem.Builder(
                ContextCompat.getColor(context, R.color.ui_accent))
                .setRange(0, 100, fromPosition)
                .setLineWidth(context.getResources().getDimension(R.dimen.progress_line_width))
                .setCapRounded(true)
                .build());

        float seriesItem = percent;

        progressView.addEvent(new DecoEvent.Builder(seriesItem)
                .setIndex(seriesIndex)
                .setDelay(0)
                .setDuration(100)
                .setColor(ContextCompat.getColor(context, R.color.ui_accent))
                .build());
    }

    /**
     * deletePhoto passes the removed photo's file id to onPhotoDelete; onPhotoClick gets the
     * adapter position.
     */
    public interface OnPhotoClickListener {
        void onPhotoDelete(String uri);

        void onPhotoClick(int position);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView count;
        FrameLayout progressContainer;
        DecoView progress;
        AppCompatImageView progressStatus;
        View remove;
        RelativeLayout item;

        PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            count = itemView.findViewById(R.id.count);
            progressContainer = itemView.findViewById(R.id.progress_container);
            progress = itemView.findViewById(R.id.progress);
            progressStatus = itemView.findViewById(R.id.progress_status);
            remove = itemView.findViewById(R.id.remove);
            item = itemView.findViewById(R.id.item);

            // Both listeners are set once per holder and read the current adapter position at
            // click time, so they follow recycling.
            remove.setOnClickListener(this::onRemoveClick);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onRemoveClick(View view) {
            deletePhoto();
        }

        private void onItemClick(View view) {
            if (callback != null) {
                callback.onPhotoClick(getAdapterPosition());
            }
        }

        /**
         * Removes the row first, then passes the removed file id to the callback; that id is null
         * when the holder had no position.
         */
        void deletePhoto() {
            String deletedPhotoFileId = removeAt(getAdapterPosition());
            if (callback != null) {
                callback.onPhotoDelete(deletedPhotoFileId);
            }
        }
    }
}
