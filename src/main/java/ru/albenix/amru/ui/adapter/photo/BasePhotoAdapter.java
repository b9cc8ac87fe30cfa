/*
 * Shows a grid of attached photos and, when there are one to eleven photos, a trailing tile for
 * adding more. The adapter keeps the caller's list and changes it in place on add, delete, reorder
 * and bulk update. Each change sends the matching RecyclerView notifications, so the add tile
 * appears or disappears with the count. Binding shows each photo's upload state and loads the
 * image through the registry's Picasso instance. Clicks and reorders go out through one optional
 * OnActionPhotoListener, and drag steps arrive through ItemTouchListener.
 */
package ru.albenix.amru.ui.adapter.photo;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import ru.am.kutils.ContextKt;
import ru.am.kutils.ExtensionsKt;
import ru.am.kutils.Objects;
import ru.am.kutils.ViewExtKt;
import ru.am.kutils.adapter.BindRecyclerHolder;
import ru.am.kutils.sugar.Action;
import ru.am.kutils.sugar.AnimatorListenerKt;
import ru.albenix.amru.R;
import ru.albenix.amru.model.AttachPhoto;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.widgets.SquareRoundedImageView;

public class BasePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ItemTouchListener {

  private static final int PHOTO_ITEM_TYPE = 0;
  private static final int ADD_ITEM_TYPE = 1;

  /**
   * When the list reaches this size the add tile is no longer counted. The same limit is passed to
   * PhotoDiffCallback so both agree on positions.
   */
  public static final int MAX_PHOTO_COUNT = 12;

  /**
   * This is the constructor's list, not a copy: every change here is visible to the caller, and
   * getPhotos returns this same instance.
   */
  protected final List<AttachPhoto> photos;

  private OnActionPhotoListener actionPhotoListener;

  /**
   * Shared by every add tile; the listener is read at click time, so setting it after binding
   * still takes effect.
   */
  private final View.OnClickListener onAddPhotoListener = v -> {
    if (actionPhotoListener != null) actionPhotoListener.onClickAddPhoto();
  };

  public BasePhotoAdapter(List<AttachPhoto> photos) {
    this.photos = photos;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case ADD_ITEM_TYPE:
        return new AddPhotoHolder(inflater.inflate(R.layout.view_grid_photo_add, null));
      case PHOTO_ITEM_TYPE:
        return new PhotoHolder(inflater.inflate(R.layout.view_grid_photo, null));
      default:
        throw new IllegalArgumentException("There is no holder for type: " + viewType);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Only photo rows read from the list, since the add tile sits one past the last photo and has
    // no list entry.
    if (getItemViewType(position) == PHOTO_ITEM_TYPE) {
      PhotoHolder photoHolder = (PhotoHolder) holder;
      AttachPhoto photo = photos.get(position);

      // A recycled holder may still be running success animations from an earlier photo;
      // cancelling them first keeps them from overwriting the state set below.
      photoHolder.cleanUpAnimations();

      if (photo.isLoading()) {
        ViewExtKt.setVisible(photoHolder.statusContainer, true);
        ViewExtKt.setVisible(photoHolder.statusIcon, false);
        ViewExtKt.setVisible(photoHolder.progressView, true);

        // Determinate progress is shown only when status equals 3 and some percentage has arrived.
        // For example, status 3 with 40 shows 40 percent, while status 3 with 0 keeps spinning.
        if (photo.getStatus() == 3 && photo.getUploadingPercents() > 0) {
          if (photoHolder.progressView.isIndeterminate()) {
            photoHolder.progressView.setIndeterminate(false);
          }
          photoHolder.progressView.setProgress(photo.getUploadingPercents());
        } else if (!photoHolder.progressView.isIndeterminate()) {
          photoHolder.progressView.setIndeterminate(true);
        }
      } else if (photo.isSuccessfullyLoaded()) {
        ViewExtKt.setVisible(photoHolder.statusContainer, false);
      } else if (photo.isLoadingError()) {
        ViewExtKt.setVisible(photoHolder.statusContainer, true);
        ViewExtKt.setVisible(photoHolder.progressView, false);

        // The drawable is mutated before tinting so the red tint stays on this copy rather than
        // the shared drawable state.
        Drawable drawable = ContextKt.getDrawableCompat(photoHolder.itemView.getContext(),
            R.drawable.ic_refresh)
            .mutate();
        ExtensionsKt.tintCompat(drawable, ContextKt.getColorCompat(photoHolder.itemView.getContext(),
            R.color.red));
        photoHolder.statusIcon.setImageDrawable(drawable);
        ViewExtKt.setVisible(photoHolder.statusIcon, true);
      }

      // The index is looked up at click time, so after drags or deletions the listener gets the
      // photo's current place.
      photoHolder.itemView.setOnClickListener(v -> {
        if (actionPhotoListener != null) actionPhotoListener.onShowPopupMenu(photo,
            photos.indexOf(photo));
      });

      RequestCreator creator = Registry.registry()
          .getPicasso()
          .load(photo.getPathForShowing());
      creator.fit();
      creator.centerCrop();
      creator.into(photoHolder.photoView);
    } else if (getItemViewType(position) == ADD_ITEM_TYPE) {
      holder.itemView.setOnClickListener(onAddPhotoListener);
    }
  }

  @Override
  public int getItemCount() {
    // The add tile is counted only for one to eleven photos: 5 photos give 6 items, 12 give 12,
    // and an empty list gives 0, not even an add tile.
    return photos.size() + (photos.size() < MAX_PHOTO_COUNT && photos.size() > 0 ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    // Uses the same size condition as getItemCount, so with 12 photos position 11 is still a
    // photo.
    return (photos.size() > 0 && photos.size() < MAX_PHOTO_COUNT && position == (getItemCount() - 1))
        ? ADD_ITEM_TYPE
        : PHOTO_ITEM_TYPE;
  }

  /**
   * If the photo's row is on screen and tagged as a photo view, the action runs on a new holder
   * around that view, for example to animate it in place. Otherwise a normal rebind is requested.
   */
  public void updateCurrentItem(RecyclerView.LayoutManager layoutManager, AttachPhoto photo, Action<PhotoHolder> f) {
    View view = layoutManager.findViewByPosition(getItemPosition(photo));
    if (view != null && isViewPhotoContainer(view)) {
      f.apply(new PhotoHolder(view));
    } else {
      update(photo);
    }
  }

  private boolean isViewPhotoContainer(View view) {
    return Objects.equal(view.getTag(), "photo");
  }

  /**
   * The notifications follow the count: going from 1 photo to 0 removes position 0 and then the
   * add tile, which has shifted down to 0. Going from 12 to 11 brings the add tile back at 11.
   */
  public void delete(AttachPhoto photo) {
    int position = getItemPosition(photo);

    photos.remove(position);

    notifyItemRemoved(position);
    if (photos.size() == 0) {
      notifyItemRemoved(0);
    }
    if (photos.size() == (MAX_PHOTO_COUNT - 1)) {
      notifyItemInserted(MAX_PHOTO_COUNT - 1);
    }
  }

  /**
   * Going from 0 to 1 photos inserts the photo at 0 and the newly shown add tile at 1. Going from
   * 11 to 12 inserts at 11 and removes the add tile, which was pushed to 12.
   */
  public void addPhoto(AttachPhoto photo) {
    photos.add(photo);

    notifyItemInserted(photos.size() - 1);

    if (photos.size() == 1) {
      notifyItemInserted(1);
    }
    if (photos.size() == MAX_PHOTO_COUNT) {
      notifyItemRemoved(MAX_PHOTO_COUNT);
    }
  }

  public void update(AttachPhoto photo) {
    int position = getItemPosition(photo);
    if (position != -1) notifyItemChanged(position);
  }

  public int getItemPosition(AttachPhoto photo) {
    return photos.indexOf(photo);
  }

  public void update(List<AttachPhoto> newPhotos) {
    // The held list itself is skipped, because clearing it before addAll would empty it. The diff
    // must run before clear, since the callback reads this list directly.
    if (photos != newPhotos) {
      DiffUtil.Callback diffCallback = new PhotoDiffCallback(MAX_PHOTO_COUNT, this.photos, newPhotos);
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

      photos.clear();
      photos.addAll(newPhotos);

      diffResult.dispatchUpdatesTo(this);
    }
  }

  /**
   * Moves the photo to the front with the same swaps a drag uses, so the listener hears
   * onPhotosReordered.
   */
  public void changeMainPhoto(AttachPhoto photo) {
    int fromPosition = photos.indexOf(photo);
    if (fromPosition != -1) {
      int toPosition = 0;
      onItemMove(fromPosition, toPosition);
    }
  }

  public List<AttachPhoto> getPhotos() {
    return photos;
  }

  public List<String> getLocalPaths() {
    List<AttachPhoto> photos = getPhotos();
    List<String> newPhotos = new ArrayList<>(photos.size());
    for (AttachPhoto photo : photos) {
      if (photo.isLocal()) {
        newPhotos.add(photo.getPathForShowing());
      }
    }
    return newPhotos;
  }

  public List<AttachPhoto> getLocalPhotos() {
    List<AttachPhoto> photos = getPhotos();
    List<AttachPhoto> newPhotos = new ArrayList<>(photos.size());
    for (AttachPhoto photo : photos) {
      if (photo.isLocal()) {
        newPhotos.add(photo);
      }
    }
    return newPhotos;
  }

  /**
   * Adjacent swaps shift every item between the two positions by one, matching notifyItemMoved.
   * Moving from 3 to 0 swaps 3-2, 2-1 and 1-0, so old items 0 to 2 end up at 1 to 3.
   */
  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(photos, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(photos, i, i - 1);
      }
    }

    if (actionPhotoListener != null) actionPhotoListener.onPhotosReordered();
    notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onItemDropped(int fromPosition, int toPosition) {
    if (actionPhotoListener != null) actionPhotoListener.onPhotosReordered();
  }

  /**
   * updateCurrentItem also builds this holder around an on-screen view, so it only looks up its
   * child views and keeps no per-photo state.
   */
  public static final class PhotoHolder extends BindRecyclerHolder {
    public final SquareRoundedImageView photoView;

    public final FrameLayout statusContainer;
    public final ImageView statusIcon;
    public final CircularProgressView progressView;

    public PhotoHolder(View itemView) {
      super(itemView);

      photoView = (SquareRoundedImageView) bind(R.id.photoView);
      statusContainer = (FrameLayout) bind(R.id.fl_status);
      statusIcon = (ImageView) bind(R.id.iv_icon);
      progressView = (CircularProgressView) bind(R.id.cpv_progress);
    }

    private void cleanUpAnimations() {
      photoView.animate().cancel();
      statusContainer.animate().cancel();
      statusIcon.animate().cancel();
      progressView.animate().cancel();
    }

    /**
     * A percentage of 0 or below switches to an indeterminate spinner. Each setter runs only when
     * its value differs.
     */
    public void updateProgress(AttachPhoto photo) {
      int uploadingPercents = photo.getUploadingPercents();
      boolean isIndeterminate = uploadingPercents <= 0;
      if (progressView.isIndeterminate() != isIndeterminate)
        progressView.setIndeterminate(isIndeterminate);
      if (((int) progressView.getProgress()) != uploadingPercents)
        progressView.setProgress(uploadingPercents);
    }

    /**
     * Fades the progress out, grows a blue check from half size, then fades the whole status
     * overlay after a 300 ms delay.
     */
    public void animateSuccessPhotoUpload() {
      progressView
          .animate()
          .alpha(0f)
          .setListener(AnimatorListenerKt.animatorListener(animator -> {
            // A view reuses one ViewPropertyAnimator, so the listener is cleared before later
            // animations can fire it. Alpha is restored and the view hidden so it shows fully
            // opaque when made visible again.
            progressView.animate().setListener(null);
            progressView.setAlpha(1f);
            ViewExtKt.setVisible(progressView, false);

            return Unit.INSTANCE;
          }))
          .start();

      final Drawable drawable = ContextKt
          .getDrawableCompat(itemView.getContext(), R.drawable.amru_ic_check_green)
          .mutate();
      ExtensionsKt.tintCompat(drawable, ContextKt.getColorCompat(itemView.getContext(), R.color.blue));

      statusIcon.setImageDrawable(drawable);
      ViewExtKt.setVisible(statusIcon, true);

      statusIcon.setAlpha(0f);
      statusIcon.setScaleX(0.5f);
      statusIcon.setScaleY(0.5f);
      statusIcon.animate()
          .alpha(1f)
          .scaleX(1f)
          .scaleY(1f)
          .setListener(AnimatorListenerKt.animatorListener(animator -> {
            statusIcon.animate().setListener(null);
            statusIcon.setAlpha(1f);

            animateStatusContainerFading();

            return Unit.INSTANCE;
          }))
          .start();
    }

    /**
     * The container is hidden and its alpha reset to 1 so a later loading state shows it normally.
     */
    private void animateStatusContainerFading() {
      statusContainer
          .animate()
          .alpha(0f)
          .setStartDelay(300L)
          .setListener(AnimatorListenerKt.animatorListener(animator -> {
            statusContainer.animate().setListener(null);
            statusContainer.setAlpha(1f);
            ViewExtKt.setVisible(statusContainer, false);

            return Unit.INSTANCE;
          }));
    }
  }

  public static final class AddPhotoHolder extends BindRecyclerHolder {
    public AddPhotoHolder(View itemView) {
      super(itemView);
    }
  }

  public void setActionPhotoListener(OnActionPhotoListener listener) {
    this.actionPhotoListener = listener;
  }

  public interface OnActionPhotoListener {
    void onClickAddPhoto();
    void onShowPopupMenu(AttachPhoto photo, int position);
    void onPhotosReordered();
  }
}
