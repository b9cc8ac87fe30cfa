/*
 * Tells DiffUtil how the photo grid changes between two lists. Each list counts as its photos plus
 * the trailing add tile that BasePhotoAdapter shows for one up to maxPhotoSize minus one photos.
 */
package ru.albenix.amru.ui.adapter.photo;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import ru.am.kutils.Objects;
import ru.albenix.amru.model.AttachPhoto;

public class PhotoDiffCallback extends DiffUtil.Callback {

  private final List<AttachPhoto> source;
  private final List<AttachPhoto> target;

  private final int maxPhotoSize;

  public PhotoDiffCallback(int maxPhotoSize, List<AttachPhoto> source, List<AttachPhoto> target) {
    this.maxPhotoSize = maxPhotoSize;
    this.source = source;
    this.target = target;
  }

  /**
   * Follows the same rule as the adapter's getItemCount, so positions line up: 3 photos with a
   * limit of 12 give 4 rows.
   */
  @Override
  public int getOldListSize() {
    return source.size() + (!source.isEmpty() && source.size() < maxPhotoSize ? 1 : 0);
  }

  @Override
  public int getNewListSize() {
    return target.size() + (!target.isEmpty() && target.size() < maxPhotoSize ? 1 : 0);
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // The add tile matches only another add tile, never a photo.
    if (isItemAddPhoto(source, oldItemPosition) || isItemAddPhoto(target, newItemPosition)) {
      return isItemAddPhoto(source, oldItemPosition) && isItemAddPhoto(target, newItemPosition);
    } else {
      return Objects.equal(source.get(oldItemPosition), target.get(newItemPosition));
    }
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    if (isItemAddPhoto(source, oldItemPosition) || isItemAddPhoto(target, newItemPosition)) {
      return isItemAddPhoto(source, oldItemPosition) && isItemAddPhoto(target, newItemPosition);
    } else {
      // Equal photos still count as changed when their loading or loading-error flag differs, so
      // upload state changes cause a rebind.
      return Objects.equal(source.get(oldItemPosition), target.get(newItemPosition))
          && !(source.get(oldItemPosition).isLoading() != target.get(newItemPosition).isLoading()
          || source.get(oldItemPosition).isLoadingError() != target.get(newItemPosition).isLoadingError());
    }
  }

  /**
   * The add tile sits just past the last photo, for example at position 3 for 3 photos.
   */
  private boolean isItemAddPhoto(List<AttachPhoto> source, int position) {
    return source.size() > 0 && source.size() < maxPhotoSize && position == source.size();
  }

}
